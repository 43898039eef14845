/*
 * Checks how WeedChecker marks text with WeedSpans, and how WeedScanner reads those spans back
 * from a laid-out TextView. marked() returns the single span as "covered text>replacement", and
 * gives null when there is no span or more than one. The word list is injected by writing the
 * private static weedList field, so each test sets it before marking. The second test clears it to
 * null, leaving only the punctuation rules for titles and descriptions.
 */
package im.toss.uikit.checker

import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import im.toss.uikit.WeedScanner
import im.toss.uikit.widget.textView.TextType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeedCheckerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The type passed selects which punctuation rule applies; null applies none of them.
     */
    private fun marked(text: String, type: TextType? = null): String? {
        val spanned: Spanned = WeedChecker.INSTANCE.getWeedSpannableString(context, text, type)
        val span = spanned.getSpans(0, spanned.length, WeedSpan::class.java).singleOrNull() ?: return null
        return "${spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))}>${span.replacement}"
    }

    @Test
    fun marksAListedWordAndTheScannerFindsIt() {
        // the list normally comes from the lint server; here it is the parsed JSON put in place
        val list = Gson().fromJson("""{"noun":[{"keyword":"login","correction":"sign in","exception":"login id"},
            {"keyword":"bad","correction":""}]}""", WeedList::class.java)
        // The receiver is null because the field is static; this replaces whatever list an earlier
        // test or load left.
        WeedChecker::class.java.getDeclaredField("weedList").apply { isAccessible = true }.set(null, list)

        assertEquals("login>sign in", marked("Please login now"))
        assertEquals(null, marked("Your login id")) // an overlapping exception allows it
        assertEquals(null, marked("bad news")) // entries without a correction are dropped

        val view = TextView(context).apply { text = WeedChecker.INSTANCE.getWeedSpannableString(context, "Please login now", null) }
        // The TextView is measured at an exact 400 px width with an unbounded height, so its text
        // has a layout in which the scanner can place the span.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 400, view.measuredHeight)
        val params = WeedScanner.Params()
        WeedScanner.INSTANCE.scanWeed(view, params)
        assertEquals(listOf("sign in"), params.replacements)
        // The one point found lies right of x 0, after the word "Please".
        assertTrue(params.points.single().x > 0)
    }

    @Test
    fun marksTheLastWordOfAPunctuatedTitleOrUnpunctuatedDescription() {
        WeedChecker::class.java.getDeclaredField("weedList").apply { isAccessible = true }.set(null, null)
        // A title that ends in a full stop has its last word, stop included, marked with the title
        // rule's message.
        assertEquals("now.>제목 뒤에는 마침표를 찍지 않아요.", marked("Pay now.", TextType.TITLE))
        // A description with no final full stop has its last word marked with the description
        // rule's message.
        assertEquals("보냈어요>설명 뒤에는 마침표를 찍어요.", marked("돈을 보냈어요", TextType.DESCRIPTION))
        // A title with no full stop gets no span.
        assertEquals(null, marked("Pay now", TextType.TITLE))
    }
}
