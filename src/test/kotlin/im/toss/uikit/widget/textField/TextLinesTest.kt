package im.toss.uikit.widget.textField

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import im.toss.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextLinesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UIKit)

    @Test
    fun valueLineShowsItsValueWithLabelAndSubtextOnlyWhileSet() {
        val line = TextValueLine(context)
        line.setLabel("Bank")
        line.setSubtext("sub")
        assertEquals(View.INVISIBLE, line.label.visibility)

        line.setText("Savings")
        assertEquals("Savings", line.text.text.toString())
        assertEquals(View.VISIBLE, line.label.visibility)
        assertEquals(View.VISIBLE, line.subtext.visibility)
    }

    @Test
    fun textFieldLineShowsAnErrorAndClearingItBringsTheMessageBack() {
        val line = TextFieldLine(context)
        line.setMessage("6 to 12 letters")
        line.setError("Too short")
        assertEquals("Too short", line.error.toString())
        assertTrue(line.editText!!.isSelected)

        line.setError(null)
        assertEquals("6 to 12 letters", line.error.toString())
        assertFalse(line.editText!!.isSelected)
    }
}
