/*
 * Tests the text-field widgets on a real activity whose content is a FrameLayout under the UIKit
 * theme. Views that need a window for focus, the soft keyboard or animation are attached to that
 * root. The main looper is advanced by hand: idle() moves the clock, and frame() forces a layout
 * pass so pre-draw work runs. Animated checks call these after each step before asserting the end
 * state.
 */
package im.toss.uikit.widget.textField

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.dsl.textField
import im.toss.uikit.dsl.textFieldSpinner
import im.toss.uikit.widget.FadingEdge
import im.toss.uikit.widget.TDSRecyclerView
import im.toss.uikit.widget.animateThis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextFieldsTest {
    /**
     * The activity is taken to resumed, and the themed wrapper around it is the context every
     * widget is built with.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.Theme_UIKit)
    /**
     * The root is the activity's content view, so anything added to it is attached to a window.
     */
    private val root = FrameLayout(context).also { activity.setContentView(it) }

    /**
     * Adds the view to the root and returns it, so it can be chained onto construction.
     */
    private fun <T : View> attached(view: T): T = view.also { root.addView(it) }
    /**
     * Advances the main looper's clock by the given time, one second by default, and runs every
     * posted task and animation frame due by then.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    // Robolectric draws no frame on an invalidate; a layout pass stands in for the frame that
    // typing or a show would draw, and the motions start on its pre-draw.
    private fun frame() {
        root.requestLayout()
        idle()
    }
    /**
     * Appends one character at a time, so text watchers see each keystroke rather than one
     * replacement of the whole text.
     */
    private fun EditText.type(input: String) = input.forEach { text.append(it) }

    @Test
    fun textFieldShowsLabelMessageAndErrorAndClears() {
        val field = root.textField { label.text = "Name" }
        assertEquals("Name", field.label.text.toString())
        field.setMessage("Your legal name")
        field.setError("Required")
        assertEquals("Required", field.message.text.toString())
        // An error replaces the message text and marks the underline as selected.
        assertTrue(field.findViewById<View>(R.id.underline).isSelected)
        // An empty error string restores the message and clears the selected state.
        field.setError("")
        assertEquals("Your legal name", field.message.text.toString())
        assertFalse(field.isSelected)
        field.editTextView.requestFocus()
        // Focusing the edit text is expected to add the focused state to the underline's drawable
        // state.
        assertTrue(field.findViewById<View>(R.id.underline).drawableState.contains(android.R.attr.state_focused))

        field.clearable = true
        // A clearable field with no text keeps the clear button GONE until text is typed.
        assertEquals(View.GONE, field.clearView.visibility)
        field.editTextView.type("Kim")
        assertEquals(View.VISIBLE, field.clearView.visibility)
        field.clearView.performClick()
        assertEquals("", field.editTextView.text.toString())
        // After the clear button empties the text, the button hides again.
        assertEquals(View.GONE, field.clearView.visibility)
    }

    @Test
    fun spinnerShowsItsValueInPlaceOfTheHint() {
        val spinner = root.textFieldSpinner {
            hint.text = "City"
            // Setting a title is expected to show it in place of the hint, so the hint is GONE.
            setTitle("Seoul")
        }
        assertEquals("Seoul", spinner.title.text.toString())
        assertEquals(View.VISIBLE, spinner.title.visibility)
        assertEquals(View.GONE, spinner.hint.visibility)
    }

    @Test
    fun searchFieldTakesInputAndItsSearchActionEndsEditing() {
        val search = attached(SearchField(context))
        // The keyboard is shown first so that the search action can be seen to hide it through the
        // shadow InputMethodManager.
        CommonUtils.showSoftInput(search.editTextView)
        search.editTextView.type("coffee")
        assertEquals("coffee", search.editTextView.text.toString())
        assertEquals(View.VISIBLE, search.clearView.visibility)
        search.editTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val imm = context.getSystemService(InputMethodManager::class.java)
        assertFalse(shadowOf(imm).isSoftInputVisible)

        val list = TDSRecyclerView(context)
        // Attaching the search field to a list is expected to give that list a fading edge at the
        // top.
        search.attach(list)
        assertEquals(FadingEdge.TOP, list.fadingEdgeType)
    }

    @Test
    fun textAreaTakesSeveralLines() {
        val area = attached(TextArea(context))
        area.editTextView.type("first\nsecond")
        assertEquals("first\nsecond", area.editTextView.text.toString())
        // A text area has at least four lines and the multi-line input flag, so a newline is kept
        // in the text.
        assertEquals(4, area.editTextView.minLines)
        assertTrue(area.editTextView.inputType and android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
    }

    @Test
    fun ocrFieldShowsItsClearButtonWhileFocusedWithTextAndClears() {
        val ocr = attached(OcrField(context))
        val edit = ocr.findViewById<EditText>(R.id.edit_text)
        val clear = ocr.findViewById<View>(R.id.clear)
        edit.requestFocus()
        // Each frame lets the focus and text changes run the clear button's motion before the next
        // step.
        frame()
        ocr.setText("1234")
        frame()
        assertEquals(View.VISIBLE, clear.visibility)
        // A scale of 1 means the clear button's show motion has run to its end.
        assertEquals(1f, clear.scaleX, 0.01f)
        clear.performClick()
        frame()
        assertEquals("", edit.text.toString())
        assertEquals(View.GONE, clear.visibility)
    }

    @Test
    fun bigFieldHideAndShowAnimationsShrinkAndGrowTheView() {
        val view = attached(View(context))
        view.animateThis(TextFieldBigHideAnimation(view)).addListener(TextFieldBigHideListener(view))
        // The hide motion needs only time to pass; at its end the view is GONE with scale 0.
        idle()
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.scaleX, 0.01f)
        view.animateThis(TextFieldBigShowAnimation(view)).addListener(TextFieldBigShowListener(view))
        // The show motion starts only on a pre-draw, so a frame is needed rather than just idle
        // time.
        frame()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1f, view.alpha, 0.01f)
    }
}
