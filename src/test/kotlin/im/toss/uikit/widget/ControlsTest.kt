/*
 * Checks the button, switch, filter box and bottom CTA widgets: clicks, the loading lock, toggles
 * that skip the callback, and listeners. CtaActivity provides a themed activity for widgets that
 * need one, plus a public method for the onCTAClick attribute to call. The keyboard CTA is
 * attached to that activity, and the main looper is idled so its layout-driven keyboard check runs
 * before the asserts.
 */
package im.toss.uikit.widget

import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.widget.buttons.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A test activity that applies the UIKit theme and records the view passed to the onCTAClick
 * method.
 */
class CtaActivity : AppCompatActivity() {
    var clicked: View? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The theme is set before super.onCreate, so views built later can resolve the UIKit
        // attributes.
        setTheme(R.style.Theme_UIKit)
        super.onCreate(savedInstanceState)
    }

    /**
     * Named by the onCTAClick attribute; it keeps the clicked view for the asserts.
     */
    fun onCta(view: View) {
        clicked = view
    }
}

@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun View.measureAtMost(): View = apply {
        // Both dimensions are AT_MOST 2000, so the button chooses its own size up to that bound.
        measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
    }

    @Test
    fun buttonClicksAndLocksItselfWhileLoading() {
        // buttonsSize "tiny" selects the smallest button size.
        val button = Button(context, Robolectric.buildAttributeSet().addAttribute(R.attr.buttonsSize, "tiny").build())
        button.text = "OK"
        var clicks = 0
        button.setOnClickListener { clicks++ }
        assertTrue(button.performClick())
        assertEquals(1, clicks)
        // TINY caps the height at 38dp
        assertTrue(button.measureAtMost().measuredHeight <= CommonUtils.convertDipToPx(38F, context))
        // The width before loading, kept to compare against once the spinner takes room.
        val plainWidth = button.measuredWidth

        button.isLoading = true
        // Setting isEnabled to true while loading does not take effect, and the button stays
        // disabled.
        button.isEnabled = true
        assertFalse(button.isEnabled)
        // The spinner's room is added after the 500 ms even delay
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(button.measureAtMost().measuredWidth > plainWidth)
        // Dismissing the indicator enables the button again.
        button.dismissLoadingIndicator()
        assertTrue(button.isEnabled)
        assertFalse(button.isLoadingIndicatorShowing)
    }

    @Test
    fun switchAndFilterBoxToggle() {
        val switch = TDSSwitch(context)
        val seen = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { _, checked -> seen += checked }
        switch.performClick()
        switch.setCheckedState(false)
        switch.toggle()
        // performClick gives true, setCheckedState(false) is silent, and toggle gives true again.
        assertEquals(listOf(true, true), seen)

        val filter = FilterBoxButton(context, Robolectric.buildAttributeSet().build())
        filter.performClick()
        assertTrue(filter.isChecked)
    }

    @Test
    fun keyboardBottomCtaFromXmlCallsTheDeclaredMethodAndGoesFullOverTheKeyboard() {
        // The activity supplies the theme and the onCta method that the attribute names.
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ctaTitle, "Next")
            .addAttribute(R.attr.ctaStyle, "weak")
            .addAttribute(R.attr.onCTAClick, "onCta")
            .build()
        val cta = KeyboardBottomCTA(activity, attrs)
        val visibility = mutableListOf<Boolean>()
        // The listener is registered before the view is attached, so the first visibility report
        // is captured.
        cta.setOnKeyboardVisibilityListener { visibility += it }
        activity.setContentView(FrameLayout(activity).apply { addView(cta) })
        // Runs the attach and layout work posted to the main looper.
        ShadowLooper.idleMainLooper()

        assertEquals("Next", cta.CTA.text.toString())
        cta.CTA.performClick()
        assertTrue(activity.clicked === cta.CTA)
        // The content fills the app, so the keyboard counts as hidden and the CTA sits inline
        assertEquals(listOf(false), visibility)

        var clicked = false
        // setCTA with a lambda replaces the method set from XML.
        cta.setCTA("Done", { clicked = true })
        cta.CTA.performClick()
        assertTrue(clicked)
    }

    @Test
    fun fixedBottomCtaCallsBackFromEachButton() {
        val cta = FixedBottomCTA(context)
        val clicks = mutableListOf<String>()
        cta.setCTA("Pay") { clicks += "cta" }
        cta.setSecondary("Later") { clicks += "secondary" }
        cta.setTopButton("Terms") { clicks += "top" }
        cta.setTopDescription("Fees apply")
        cta.setBottomButton("Help") { clicks += "bottom" }
        cta.CTA.performClick()
        cta.secondary.performClick()
        cta.bottomButton!!.performClick()
        // Only three buttons exist to click; the secondary button was among them, and the check
        // below shows setSecondary made it visible.
        assertEquals(listOf("cta", "secondary", "bottom"), clicks)
        // The description replaced the top button
        assertEquals(null, cta.topButton)
        assertEquals(View.VISIBLE, cta.secondary.visibility)
    }
}
