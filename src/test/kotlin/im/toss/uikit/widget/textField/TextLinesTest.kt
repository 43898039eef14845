/*
 * Checks the text line widgets built in code under the UIKit theme. It covers when the label and
 * subtext are shown, how setError and the message share one slot, which typeface the edit text
 * gets from defaults, from a fontFamily attribute and for a child added later, and that each
 * layout inflates into its view binding.
 */
package im.toss.uikit.widget.textField

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.databinding.NumberFieldLineBinding
import im.toss.uikit.databinding.TextFieldBigRrnBinding
import im.toss.uikit.databinding.TextFieldLineBinding
import im.toss.uikit.databinding.TextValueLineBinding
import androidx.appcompat.view.ContextThemeWrapper
import im.toss.uikit.R
import im.toss.uikit.font.TDSFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextLinesTest {
    /**
     * The application is wrapped in the UIKit theme so the views can resolve their themed
     * attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UIKit)

    @Test
    fun valueLineShowsItsValueWithLabelAndSubtextOnlyWhileSet() {
        val line = TextValueLine(context)
        line.setLabel("Bank")
        line.setSubtext("sub")
        // INVISIBLE keeps the label's space in the layout while the line is still empty.
        assertEquals(View.INVISIBLE, line.label.visibility)

        line.setText("Savings")
        assertEquals("Savings", line.text.text.toString())
        assertEquals(View.VISIBLE, line.label.visibility)
        // Once text is set, the label and the subtext given earlier are expected to be visible.
        assertEquals(View.VISIBLE, line.subtext.visibility)
    }

    @Test
    fun textFieldLineShowsAnErrorAndClearingItBringsTheMessageBack() {
        val line = TextFieldLine(context)
        line.setMessage("6 to 12 letters")
        line.setError("Too short")
        // The error getter returns the error text while one is set, and the edit text is marked
        // selected.
        assertEquals("Too short", line.error.toString())
        assertTrue(line.editText!!.isSelected)

        line.setError(null)
        // A null error is expected to bring the message back through the same getter.
        assertEquals("6 to 12 letters", line.error.toString())
        assertFalse(line.editText!!.isSelected)
    }

    @Test
    fun textFieldLineEditsInTheLayoutsFont() {
        // assertSame needs the very same Typeface object, so toTypeface must return one shared
        // instance for each font.
        assertSame(TDSFont.MEDIUM.toTypeface(context), TextFieldLine(context).editText!!.typeface)
        // A fontFamily pointing at the bold font resource is expected to choose BOLD.
        val bold = Robolectric.buildAttributeSet().addAttribute(android.R.attr.fontFamily, "@font/toss_product_sans_bd").build()
        assertSame(TDSFont.BOLD.toTypeface(context), TextFieldLine(context, bold).editText!!.typeface)
        // as XML adds a layout's own edit text: after the layout is made
        val layout = TextFieldLineLayout(context, bold).apply { addView(EditText(context)) }
        // The edit text is added only after the layout has read its attributes, yet it is still
        // expected to get the bold font.
        assertSame(TDSFont.BOLD.toTypeface(context), layout.editText!!.typeface)
    }

    @Test
    fun eachLayoutGivesItsBindingEveryView() {
        // The two-argument inflate, which view binding generates for layouts whose root is a merge
        // tag, attaches the inflated views to the given parent, so each binding gets a fresh
        // ConstraintLayout.
        val inflater = LayoutInflater.from(context)
        // bind() throws for a missing id and its cast for a view of another type.
        NumberFieldLineBinding.inflate(inflater, ConstraintLayout(context))
        TextValueLineBinding.inflate(inflater, ConstraintLayout(context))
        TextFieldLineBinding.inflate(inflater, ConstraintLayout(context))
        TextFieldBigRrnBinding.inflate(inflater, ConstraintLayout(context))
    }
}
