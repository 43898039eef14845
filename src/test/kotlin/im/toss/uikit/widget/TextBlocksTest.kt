/*
 * Checks that the post, top and footnote text blocks show their text, padding and default colours.
 * It also checks how the HTML, span, amount and animating-top views build and lay out text.
 * Colours come through Palette and sizes through dp(), so the expected values follow the test
 * device's density. Views are built in code or from Robolectric attribute sets, and some checks
 * idle the main looper or enable accessibility first so that the work under test has run or been
 * recorded.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.AnimatingTop
import im.toss.uikit.widget.textView.BottomInfo
import im.toss.uikit.widget.textView.HtmlTextView
import im.toss.uikit.widget.textView.InputAmountView
import im.toss.uikit.widget.textView.TdsSpanTextView
import im.toss.uikit.widget.textView.TdsSpanType
import im.toss.uikit.widget.textView.TdsURLSpan
import im.toss.uikit.widget.textView.post.Heading1
import im.toss.uikit.widget.textView.post.ListItem
import im.toss.uikit.widget.textView.post.ListItemSmall
import im.toss.uikit.widget.textView.post.Paragraph
import im.toss.uikit.widget.textView.post.ParagraphSmall
import im.toss.uikit.widget.textView.top.Top
import im.toss.uikit.widget.textView.top.Top02
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextBlocksTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Resolves the colour through Palette, the same call the views are compared against, so
     * resource-dependent values match.
     */
    private fun color(res: Int) = Palette.getColor(res, context.resources)
    /**
     * Converts by truncating toward zero; for example, 24 dp at density 2.625 gives 63 px.
     */
    private fun dp(v: Int) = (v * context.resources.displayMetrics.density).toInt()

    @Test
    fun postBlocksShowTextWithTheirBulletsPaddingAndColours() {
        val heading = Heading1(context).apply { text = "Title" }
        assertEquals("Title", heading.text.toString())
        // The padding is listed as left, top, right, bottom: 24, 16, 24 and 24 dp.
        assertEquals(listOf(dp(24), dp(16), dp(24), dp(24)), listOf(heading.paddingLeft, heading.paddingTop, heading.paddingRight, heading.paddingBottom))
        assertEquals(color(R.color.adaptiveGrey_700), Paragraph(context).currentTextColor)
        assertEquals(color(R.color.adaptiveGrey_700), ParagraphSmall(context).currentTextColor)

        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.liBullet, "1.").addAttribute(R.attr.liText, "First").build()
        val item = ListItem(context, attrs)
        assertEquals("1.", item.bulletView.text.toString())
        assertEquals("First", item.text.toString())
        // setOrder replaces the bullet with the number and a dot, so 3 gives "3.".
        item.setOrder(3)
        assertEquals("3.", item.bulletView.text.toString())

        val small = ListItemSmall(context)
        small.setText("Second")
        assertEquals("Second", small.text.toString())
        // With no bullet given, ListItemSmall shows its BULLET_DEFAULT text.
        assertEquals(ListItemSmall.BULLET_DEFAULT, small.bulletView.text.toString())
    }

    @Test
    fun topsAndFootnoteTakeTheirInsetsAndColours() {
        val top = Top(context)
        // Top's left inset is a spacer view that is 24 dp wide, not padding.
        assertEquals(dp(24), top.binding.spaceLeft.layoutParams.width)
        val top02 = Top02(context).apply { text = "Send\nmoney" }
        assertEquals("Send\nmoney", top02.text.toString())
        assertEquals(dp(24), top02.paddingTop)
        val info = BottomInfo(context).apply { text = "Note" }
        assertEquals(color(R.color.adaptiveGrey_500), info.currentTextColor)
        assertEquals(dp(24), info.paddingLeft)
    }

    @Test
    fun htmlAndSpanTextBuildStyledText() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.html, "<b>Bold</b> text").build()
        val html = HtmlTextView(context, attrs)
        // The tags are removed, leaving only the visible text.
        assertEquals("Bold text", html.text.toString())
        // Exactly one StyleSpan overlaps the first four characters, which hold the bold word.
        assertEquals(1, (html.text as Spanned).getSpans(0, 4, StyleSpan::class.java).size)

        // -2 is WRAP_CONTENT for both width and height.
        val span = TdsSpanTextView(context).apply { layoutParams = android.view.ViewGroup.LayoutParams(-2, -2) }
        span.setTextWithAsset(TdsSpanType.Text("Read "), TdsSpanType.Link("terms", "https://example.com/terms", R.color.blue_500, null))
        // The looper is idled before the text is read, so any work the view posted has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Read terms", span.text.toString())
        val link = (span.text as Spanned).getSpans(0, 10, TdsURLSpan::class.java).single()
        assertEquals("https://example.com/terms", link.url)
        // The link starts at index 5, right after the five characters of "Read ".
        assertEquals(5, (span.text as Spanned).getSpanStart(link))
    }

    @Test
    fun amountAndAnimatingTopLayOutTheirText() {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Enabling accessibility lets the shadow record the announcements the amount view sends.
        shadowOf(manager).setEnabled(true)
        val amount = InputAmountView(context)
        amount.setAmount(12345)
        amount.setAmount(12345)
        // The first is the 0 the view starts with; the same amount again says nothing.
        assertEquals(listOf("[0 원]", "[12345 원]"), shadowOf(manager).sentAccessibilityEvents.map { it.text.toString() })
        // A height spec of 0 is UNSPECIFIED, so the view picks its own height within 300 dp of
        // width.
        amount.measure(View.MeasureSpec.makeMeasureSpec(dp(300), View.MeasureSpec.EXACTLY), 0)
        amount.layout(0, 0, amount.measuredWidth, amount.measuredHeight)
        // The draw only has to finish without throwing; nothing it draws is checked.
        amount.draw(Canvas(Bitmap.createBitmap(dp(300), dp(48), Bitmap.Config.ARGB_8888)))

        val top = AnimatingTop(context)
        top.setText("Hello\nthere")
        // Both specs are 0, so the view is measured UNSPECIFIED in both directions.
        top.measure(0, 0)
        // Two lines at 30 dp each; dp() truncates before doubling, so the expected height is
        // exactly twice dp(30).
        assertEquals(2 * dp(30), top.measuredHeight)
    }
}
