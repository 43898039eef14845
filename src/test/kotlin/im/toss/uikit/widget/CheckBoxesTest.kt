/*
 * Checks that both check box types flip on click and report to their listener, while
 * setCheckedState changes the state without a callback. The second test also waits for the wiggle
 * animation to end and checks the margin set by the first layout.
 */
package im.toss.uikit.widget

import im.toss.uikit.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CheckBoxesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun checkBoxTogglesOnClickAndSetCheckedStateStaysSilent() {
        // The android:checked attribute makes the box start checked.
        val box = CheckBox(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true").build())
        assertTrue(box.isChecked)
        val seen = mutableListOf<Boolean>()
        box.setOnCheckedChangeListener { cb, checked -> assertTrue(cb === box); seen += checked }
        box.performClick()
        box.setCheckedState(true)
        box.setType(CheckBox.Type.CIRCLE_BIG_SECONDARY)
        box.performClick()
        // Both clicks turned the box off. The box goes true→false, setCheckedState(true) adds
        // nothing, then it goes true→false again.
        assertEquals(listOf(false, false), seen)
        assertFalse(box.isChecked)
    }

    @Test
    fun checkBoxV2TogglesWithWiggleAndListener() {
        val box = CheckBoxV2(context)
        val seen = mutableListOf<Boolean>()
        box.setOnCheckedChangeListener { _, checked -> seen += checked }
        box.performClick()
        assertTrue(box.isChecked)
        box.setCheckedState(false)
        box.performClick()
        // One second of looper time lets the wiggle end, so the scale is back to 1.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The first click gives true, setCheckedState(false) stays silent, and the second click
        // gives true again.
        assertEquals(listOf(true, true), seen)
        assertEquals(1F, box.getChildAt(0).scaleX, 0.001F)
        box.layout(0, 0, 100, 100) // the first layout turns the wrapper padding into the mark's margin
        assertEquals(CommonUtils.convertDipToPx(3F, context), (box.getChildAt(0).layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin)
    }
}
