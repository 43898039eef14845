/*
 * A ConstraintLayout row that shows a read-only value with a label, a subtext, a hint and a
 * message line that can switch to an error. XML attributes are read once in the constructor and
 * passed through the same public setters that callers use later. setMessage keeps the normal
 * message in the view's tag, so clearing an error can bring it back. The label and subtext are
 * hidden whenever the value text is empty.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.widget.textView.Typography3
import im.toss.uikit.widget.textView.Typography7

class TextValueLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each getter looks its child up again on every call and asserts that it exists. The getters
     * only work after init has inflated the layout.
     */
    val label: Typography7 get() = findViewById<Typography7>(R.id.label)!!
    val message: Typography7 get() = findViewById<Typography7>(R.id.message)!!
    val subtext: Typography7 get() = findViewById<Typography7>(R.id.subtext)!!
    val text: Typography3 get() = findViewById<Typography3>(R.id.text)!!

    init {
        // Attaching the inflated layout to this view adds its children here, where the getters
        // find them. This must run before any setter below.
        LayoutInflater.from(context)
            .inflate(R.layout.text_value_line, this, true)

        attrs?.let {
            val attr = context.theme.obtainStyledAttributes(
                it, R.styleable.TextValueLine, 0, 0
            )

            // The loop visits only the attributes present in XML. A present attribute whose string
            // is null is passed on as an empty string.
            attr.indexCount.takeIf { it > 0 }?.let { count ->
                (0 until count).forEach {
                    val index = attr.getIndex(it)
                    when (index) {
                        R.styleable.TextValueLine_textValueLineLabel -> {
                            setLabel(attr.getString(index) ?: "")
                        }
                        R.styleable.TextValueLine_textValueLineHint -> {
                            setHint(attr.getString(index) ?: "")
                        }
                        R.styleable.TextValueLine_textValueLineText -> {
                            setText(attr.getString(index) ?: "")
                        }
                        R.styleable.TextValueLine_textValueLineSubtext -> {
                            setSubtext(attr.getString(index) ?: "")
                        }
                        R.styleable.TextValueLine_textValueLineMessage -> {
                            setMessage(attr.getString(index) ?: "")
                        }
                        R.styleable.TextValueLine_textValueLineError -> {
                            setError(attr.getString(index) ?: "")
                        }
                    }
                }
            }
            attr.recycle()
        }

        // The underline drawable is chosen once, from the font-scale check at construction. A
        // later change of font scale does not swap it.
        findViewById<View>(R.id.underline)!!.setBackgroundResource(
            if (UIKit.isHugeFontScale()) R.drawable.text_field_underline_normal_selector_accessibility
            else R.drawable.text_field_underline_normal_selector
        )
    }

    private fun updateVisibility() {
        // INVISIBLE rather than GONE keeps the label's and subtext's space in the layout when the
        // value is cleared.
        if (text.text.isEmpty()) {
            label.visibility = INVISIBLE
            subtext.visibility = INVISIBLE
        } else {
            label.visibility = VISIBLE
            subtext.visibility = VISIBLE
        }
    }

    fun setHint(hint: String) {
        text.hint = hint
    }

    fun setHint(hintId: Int) {
        setHint(context.getString(hintId))
    }

    fun setError(error: String) {
        // An empty error restores the message last stored by setMessage, or empty text if none was
        // set, and drops the selected state. Selecting this layout also marks its children
        // selected.
        if (error.isEmpty()) {
            // Restore the regular message kept in the tag
            message.text = message.tag as? String ?: ""
            isSelected = false
        } else {
            message.text = error
            isSelected = true
        }
    }

    fun setError(errorId: Int) {
        setError(context.getString(errorId))
    }

    fun setLabel(label: String) {
        this.label.text = label
        updateVisibility()
    }

    fun setLabel(labelId: Int) {
        setLabel(context.getString(labelId))
    }

    fun setMessage(message: String) {
        this.message.text = message
        // setError("") restores this tag copy. Calling setMessage while an error is shown replaces
        // the visible error text but leaves the view selected.
        this.message.tag = message
    }

    fun setMessage(messageId: Int) {
        setMessage(context.getString(messageId))
    }

    fun setSubtext(subtext: String) {
        // Unlike setLabel and setText, this does not recompute visibility. The subtext is hidden
        // or shown only according to the value text.
        this.subtext.text = subtext
    }

    fun setSubtext(subtextId: Int) {
        setSubtext(context.getString(subtextId))
    }

    fun setText(text: String) {
        this.text.text = text
        updateVisibility()
    }

    fun setText(textId: Int) {
        setText(context.getString(textId))
    }
}
