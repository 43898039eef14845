package im.toss.uikit.widget.list

import android.graphics.Paint
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.list.agreements.v3.AgreementRowBig
import im.toss.uikit.widget.list.agreements.v3.AgreementRowMedium
import im.toss.uikit.widget.list.agreements.v3.AgreementRowSmall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgreementRowsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun v3RowsToggleOnTapAndIndentDropsTheBox() {
        val big = AgreementRowBig(context, Robolectric.buildAttributeSet().addAttribute(R.attr.border, "true").build())
        big.setTitle("All terms")
        val seen = mutableListOf<Boolean>()
        big.setOnCheckedChangeListener { _, checked -> seen += checked }
        big.performClick()
        assertTrue(big.isChecked)
        big.performClick()
        assertEquals(listOf(true, false), seen)
        assertEquals(View.VISIBLE, big.getBorder()!!.visibility)
        assertEquals("All terms", big.centerText!!.text.toString())

        val medium = AgreementRowMedium(context, Robolectric.buildAttributeSet().addAttribute(R.attr.indent, "true").build())
        medium.performClick()
        assertFalse(medium.isChecked)
        assertEquals(View.GONE, medium.checkBox.visibility)

        var opened = 0
        val small = AgreementRowSmall(context)
        small.setHref { opened++ }
        small.performClick()
        assertEquals(1, opened)
        assertTrue(small.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
    }
}
