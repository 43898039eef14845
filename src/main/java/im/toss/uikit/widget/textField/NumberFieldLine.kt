/*
 * Wraps a NumberEditText in a single-line field with a label, subtext and a message line, and lets
 * that inner editor own touches and pressed/focused looks. XML attributes go through the same
 * public setters that code calls. While the editor is empty, the label and subtext are hidden to
 * leave room for the hint. The message line doubles as the error line: setMessage keeps the normal
 * text in the message view's tag so that clearing the error can bring it back.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import im.toss.uikit.R
import im.toss.uikit.widget.textView.Typography7
import kotlin.math.max
import kotlin.math.min

class NumberFieldLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.number_field_line, this, true)
        // The listener is registered before the attributes are applied, so a text attribute set
        // below already updates the label and subtext visibility.
        text.doAfterTextChanged { updateVisibility() }

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NumberFieldLine,
                0,
                0
            ).run {
                (0 until indexCount).map { i ->
                    getIndex(i)
                }.forEach { index ->
                    when (index) {
                        R.styleable.NumberFieldLine_numberFieldLineLabel -> {
                            // A missing string becomes "", and the setters treat "" as a value:
                            // for the error attribute that means no error.
                            setLabel(getString(index) ?: "")
                        }
                        R.styleable.NumberFieldLine_numberFieldLineHint -> {
                            setHint(getString(index) ?: "")
                        }
                        R.styleable.NumberFieldLine_numberFieldLineText -> {
                            setText(getString(index) ?: "")
                        }
                        R.styleable.NumberFieldLine_numberFieldLineSubtext -> {
                            setSubtext(getString(index) ?: "")
                        }
                        R.styleable.NumberFieldLine_numberFieldLineMessage -> {
                            setMessage(getString(index) ?: "")
                        }
                        R.styleable.NumberFieldLine_numberFieldLineError -> {
                            setError(getString(index) ?: "")
                        }
                    }
                }
                // The TypedArray is recycled only after every index has been read.
                recycle()
            }
        }
    }

    private fun updateVisibility() {
        // Both views use INVISIBLE rather than GONE, so they keep their space and the layout does
        // not jump when the first digit is typed.
        if (text.length() == 0) {
            label.visibility = View.INVISIBLE
            subtext.visibility = View.INVISIBLE
        } else {
            label.visibility = View.VISIBLE
            subtext.visibility = View.VISIBLE
        }
    }

    override fun childDrawableStateChanged(child: View) {
        // Only the editor's state changes are mirrored; other children changing state do not
        // redraw this container.
        if (child == text) {
            refreshDrawableState()
        }
    }

    // Every touch on the line is redirected to the inner text field
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The point is clamped to the editor: x goes no further right than its right edge and y no
        // higher than its top. For example, a tap at x=500 with text.right=300 is sent as x=300,
        // so taps on the label or subtext still reach the editor.
        val fakeEvent = MotionEvent.obtain(
            ev.downTime, ev.eventTime, ev.action,
            min(text.right.toFloat(), ev.x), max(text.top.toFloat(), ev.y),
            ev.metaState
        )
        return text.dispatchTouchEvent(fakeEvent)
    }

    /**
     * Each access calls findViewById again, and the !! throws if the inflated layout lacks the id.
     */
    val label: Typography7
        get() = findViewById<Typography7>(R.id.label)!!

    val message: Typography7
        get() = findViewById<Typography7>(R.id.message)!!

    val subtext: Typography7
        get() = findViewById<Typography7>(R.id.subtext)!!

    val text: NumberEditText
        get() = findViewById<NumberEditText>(R.id.text)!!

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Extra slots are reserved for the editor's states so that mergeDrawableStates has room to
        // copy them. The container's background then reflects states such as focus on the editor.
        val drawableState = super.onCreateDrawableState(extraSpace + text.drawableState.size)
        View.mergeDrawableStates(drawableState, text.drawableState)
        return drawableState
    }

    fun setError(error: String) {
        // An empty error restores the last setMessage text saved in the tag, or "" if there was
        // none, and clears the selected state.
        if (error.isEmpty()) {
            message.text = (message.tag as? String) ?: ""
            isSelected = false
        } else {
            message.text = error
            // The selected state marks the error, so drawable selectors on this view can show it.
            isSelected = true
        }
    }

    fun setHint(hint: String) {
        text.setSupportHint(hint)
    }

    fun setLabel(label: String) {
        this.label.text = label
        updateVisibility()
    }

    fun setMessage(message: String) {
        this.message.text = message
        // The tag keeps the normal message so that setError("") can restore it after an error has
        // replaced the text.
        this.message.tag = message
    }

    fun setSubtext(subtext: String) {
        this.subtext.text = subtext
    }

    fun setText(text: String) {
        this.text.setText(text)
    }

    fun setError(@StringRes resId: Int) {
        setError(context.getString(resId))
    }

    fun setHint(@StringRes resId: Int) {
        setHint(context.getString(resId))
    }

    fun setLabel(@StringRes resId: Int) {
        setLabel(context.getString(resId))
    }

    fun setMessage(@StringRes resId: Int) {
        setMessage(context.getString(resId))
    }

    fun setSubtext(@StringRes resId: Int) {
        setSubtext(context.getString(resId))
    }

    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }
}
