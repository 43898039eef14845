package im.toss.uikit.widget.textField

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import im.toss.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberFieldTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UIKit)

    @Test
    fun typedDigitsShowGroupedWithPrefixAndSuffixAndReportTheNumber() {
        val line = NumberFieldLine(context)
        val field = line.text
        field.setPrefix("$")
        field.setSuffix("won")
        val reported = mutableListOf<Pair<String, Number>>()
        field.addNumberChangeListener { _, string, number -> reported += string to number }

        line.setLabel("Amount")
        assertEquals(View.INVISIBLE, line.label.visibility)
        "1234567".forEach { field.text!!.append(it) }
        assertEquals(View.VISIBLE, line.label.visibility)

        assertEquals("1,234,567", field.text.toString())
        assertEquals("1,234,567" to 1234567.0, reported.last())
        assertEquals(1234567.0, field.getNumber())
        // The prefix and suffix are drawn as images beside the text and spoken around it.
        assertEquals("$ 1,234,567 won", field.createAccessibilityNodeInfo().text.toString())

        // the hint hides while there is text and comes back once it is cleared
        line.setHint("Amount")
        assertEquals("", field.hint.toString())
        field.text!!.clear()
        assertEquals("Amount", field.hint.toString())
    }

    @Test
    fun formatterGroupsTheIntegerPartAndKeepsTheFractionAsTyped() {
        val formatter = NumberEditText.NumberFormatter()
        fun format(input: String) = NumberEditText.FilterResult().also {
            formatter.performFormat(SpannableStringBuilder(input), it)
        }.let { it.formatted to it.value }

        assertEquals("1,234.99" to 1234.99, format("1234.99"))
        assertEquals("1.23" to 1.23, format("1.2.3"))
        assertEquals("12." to 12.0, format("1,2."))
        assertEquals("0." to 0.0, format("."))
        assertEquals("" to 0, format(""))
        assertEquals(9, formatter.calculateMaxLength(7))

        // A max length given in digits is widened to hold the commas.
        val field = NumberEditText(context)
        field.filters = arrayOf(InputFilter.LengthFilter(7))
        field.setFormatter(formatter)
        assertEquals(9, (field.filters.single() as InputFilter.LengthFilter).max)
        // and only once, however often a formatter is set
        field.setFormatter(formatter)
        assertEquals(9, (field.filters.single() as InputFilter.LengthFilter).max)

        // ten million and more is written out, not in scientific notation
        val large = NumberEditText(context).apply { setFormatter(formatter); setNumber(12_345_678.0) }
        assertEquals(12_345_678.0, large.getNumber())
    }
}
