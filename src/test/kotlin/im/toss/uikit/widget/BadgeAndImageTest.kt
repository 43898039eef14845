/*
 * Checks the badge's theme colours and text size, the TextView badge extension and the image
 * view's placeholder handling. Colours are compared as resolved ints through Palette, so they
 * follow whatever the resources define. The badge extension finishes its work off the main thread,
 * so that test polls the main looper until the drawable appears.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import com.squareup.picasso.Picasso
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.setBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BadgeAndImageTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Resolves a colour resource to an int, to compare with view state.
     */
    private fun color(res: Int) = Palette.getColor(res, context.resources)

    @Test
    fun badgeShowsTextInItsThemeColoursAndSize() {
        // The attribute set carries android:text, so the constructor reads the label as it would
        // from XML.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "NEW").build()
        val badge = TDSBadge(context, attrs)
        assertEquals("NEW", badge.text.toString())
        // Default theme: blue fill, white text.
        assertEquals(color(R.color.white), badge.currentTextColor)
        assertEquals(color(R.color.blue_500), (badge.background as GradientDrawable).color!!.defaultColor)

        // RED with WEAK_ROUND switches to a light red fill with darker red text, and LARGE sets
        // 13sp text.
        badge.setTheme(TDSBadge.BadgeTheme(type = TDSBadge.Type.RED, style = TDSBadge.Style.WEAK_ROUND, size = TDSBadge.Size.LARGE))
        assertEquals(color(R.color.red_600), badge.currentTextColor)
        assertEquals(color(R.color.red_50), (badge.background as GradientDrawable).color!!.defaultColor)
        // textSize reports pixels, so 13sp is converted with the display metrics.
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics)
        assertEquals(large, badge.textSize, 0.01f)

        // setCustom changes only the text colour; the fill from the theme set above stays red_50.
        badge.setCustom(textColor = color(R.color.green_500))
        assertEquals(color(R.color.green_500), badge.currentTextColor)
        assertEquals(color(R.color.red_50), (badge.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun textViewSetBadgeDrawsTheBadgeBesideItsText() {
        val view = android.widget.TextView(context).apply { text = "Card" }
        view.setBadge("NEW", TDSBadge.BadgeTheme(TDSBadge.Type.RED))
        // The badge bitmap is scaled on the io scheduler and set on the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 s, idling the main looper each time so the posted drawable
        // can be applied.
        while (view.compoundDrawables[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        // The badge in the left compound slot is expected to be 19dp high, truncated to whole
        // pixels.
        val height = (19 * context.resources.displayMetrics.density).toInt()
        assertEquals(height, view.compoundDrawables[0]!!.bounds.height())
    }

    @Test
    fun imageViewShowsThePlaceholderWhileLoadingAndClearsOnNoUrl() {
        // As on a device, Picasso takes its context from its provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val view = TDSImageView(context)
        // Picasso applies the placeholder at once, before the load can finish, so drawable is not
        // null.
        view.setImage(Picasso.get().load("http://localhost:1/logo.png").placeholder(R.drawable.arrow))
        assertNotNull(view.drawable)
        // The cast selects the String overload, and a null URL clears the image.
        view.setImage(null as String?)
        assertNull(view.drawable)
    }
}
