/*
 * Checks each typography text view class, created by reflection, for its text size and its default
 * grey 900 colour. It also checks that layout attributes on Typography5 set the colour, the size,
 * a monospace span and a tracking-exclusion tag.
 */
package im.toss.uikit.widget

import android.content.Context
import android.text.Spanned
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.MonospaceSpan
import im.toss.uikit.widget.textView.Typography5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachTypographyShowsTextInItsSizeAndTheDefaultColour() {
        // Pairs each class name with the dimen suffix holding its size: seven Typography, twelve
        // SubTypography, and plain Typography sharing typography_5, 20 pairs in all.
        val sizes = (1..7).map { "Typography$it" to "typography_$it" } +
            (1..12).map { "SubTypography$it" to "sub_typography_$it" } + ("Typography" to "typography_5")
        for ((name, dimen) in sizes) {
            // The DSL creates them through their (Context) constructor, by reflection.
            val view = Class.forName("im.toss.uikit.widget.textView.$name")
                .getDeclaredConstructor(Context::class.java).newInstance(context) as BaseTextView
            view.text = "Hello"
            // Reads R.dimen.text_<suffix> by reflection, so Typography3 reads text_typography_3; a
            // class without a matching dimen makes getField throw.
            val size = context.resources.getDimension(R.dimen::class.java.getField("text_$dimen").getInt(null))
            // The class name is the assertion message, so a failure names the class that broke.
            assertEquals(name, "Hello", view.text.toString())
            assertEquals(name, size, view.textSize, 0.01f)
            assertEquals(name, Palette.getColor(R.color.adaptiveGrey_900, context.resources), view.currentTextColor)
        }
    }

    @Test
    fun layoutAttributesSetColourSizeMonospaceAndSensitive() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textColor, "@color/red_500")
            .addAttribute(android.R.attr.textSize, "12sp")
            .addAttribute(R.attr.monospace, "true")
            .addAttribute(R.attr.sensitive, "true")
            .addAttribute(android.R.attr.text, "1,000")
            .build()
        val view = Typography5(context, attrs)
        assertEquals("1,000", view.text.toString())
        assertEquals(Palette.getColor(R.color.red_500, context.resources), view.currentTextColor)
        // 12sp in pixels is 12 times the scaled density.
        assertEquals(12f * context.resources.displayMetrics.scaledDensity, view.textSize, 0.01f)
        // monospace=true puts one MonospaceSpan over the five characters of the text.
        assertEquals(1, (view.text as Spanned).getSpans(0, 5, MonospaceSpan::class.java).size)
        // sensitive=true tags the view under R.id.tracking_exclude with the value true.
        assertEquals(true, view.getTag(R.id.tracking_exclude))
    }
}
