package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import im.toss.uikit.R

/**
 * A TextFieldLineLayout that brings its own input: the TextInputEditText of text_field_line.
 */
class TextFieldLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextFieldLineLayout(context, attrs, defStyleAttr) {

    /** The edit text is inflated before the layout's setup, so that the layout's font reaches it. */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.text_field_line, this, true)
        super.initialize(context, attrs)
    }
}
