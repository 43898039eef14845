package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.databinding.TextFieldSpinnerBinding
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

/**
 * A field that shows a picked value (title) or, while none is picked, its hint, with a label, a
 * down arrow, an underline and a message.
 */
class TextFieldSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Type {
        NORMAL
    }

    private val binding: TextFieldSpinnerBinding =
        TextFieldSpinnerBinding.inflate(LayoutInflater.from(context), this)

    val label: Typography7 get() = binding.label
    val title: Typography5 get() = binding.title
    val hint: Typography5 get() = binding.hint
    val message: Typography7 get() = binding.message

    init {
        setTextFieldSpinnerType(Type.NORMAL)
    }

    /**
     * NORMAL, the only type, is the underlined look.
     */
    fun setTextFieldSpinnerType(type: Type) {
        binding.underline.setBackgroundResource(R.drawable.text_field_underline_normal_selector)
    }

    /**
     * Shows the picked value; an empty value brings the hint back.
     */
    fun setTitle(title: CharSequence) {
        binding.title.text = title
        binding.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.hint.visibility = if (title.isEmpty()) View.VISIBLE else View.GONE
    }
}
