/*
 * Extends TextInputLayout so the embedded edit text uses a chosen font and the hint and message
 * text switch between normal and error styles. The font comes from the XML fontFamily attribute,
 * or TDSFont.MEDIUM if it is absent. It is stored and applied again when an EditText child is
 * added, because XML children are attached after init runs. setError with text applies the error
 * styles and selects the edit text. A null or empty error restores the last message through
 * setMessage.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.FontRes
import com.google.android.material.textfield.TextInputLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.font.TDSFont

open class TextFieldLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** The font that initialize chose, for an edit text that XML adds as a child afterwards. */
    @FontRes
    private var layoutFont = 0

    init {
        initialize(context, attrs)
    }

    /**
     * At init the editText is still null, so the stored font is only applied once an EditText
     * child arrives here.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) setFont(layoutFont)
    }

    protected open fun initialize(context: Context, attrs: AttributeSet?) {
        var font = TDSFont.MEDIUM.resId
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TextFieldLineLayout)

            val n = array.indexCount
            for (i in 0 until n) {
                val attr = array.getIndex(i)

                // Only fontFamily is read, and font keeps its MEDIUM default when the attribute is
                // missing.
                if (attr == R.styleable.TextFieldLineLayout_android_fontFamily) {
                    font = array.getResourceId(attr, font)
                }
            }

            array.recycle()
        }

        layoutFont = font
        setFont(font)
        setAddStatesFromChildren(true)
        setHintTextAppearance(R.style.TextFieldLine_Hint)
        setErrorTextAppearance(R.style.TextFieldLine_Message)

        this.setOnClickListener {
            CommonUtils.showSoftInput(this.editText)
        }

        // Keep the field at least as wide as its hint text once laid out
        post {
            editText?.let {
                val paint = it.paint
                it.minWidth = paint.measureText(hint?.toString() ?: "").toInt()
            }

        }
    }

    /**
     * The last text given to setMessage, shown again when setError gets null or empty text.
     */
    private var messageText: CharSequence? = null

    /**
     * For example, setMessage("Hint") then setError("Bad") shows "Bad" in error style, and a
     * following setError(null) shows "Hint" in normal style.
     */
    override fun setError(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            setMessage(messageText)
        } else {
            setErrorInternal(text)
        }
    }

    fun setMessage(text: CharSequence?) {
        setHintTextAppearance(R.style.TextFieldLine_Hint)
        setErrorTextAppearance(R.style.TextFieldLine_Message)
        this.messageText = text
        super.setError(text)
        editText?.isSelected = false
    }

    fun setMessage(resId: Int) {
        setMessage(resources.getString(resId))
    }

    private fun setErrorInternal(text: CharSequence?) {
        setHintTextAppearance(R.style.TextFieldLine_Hint_Error)
        setErrorTextAppearance(R.style.TextFieldLine_Message_Error)
        super.setError(text)
        editText?.isSelected = true
    }

    fun setFont(@FontRes fontRes: Int) {
        // Zero means no font, and in edit mode (layout preview) no typeface is loaded.
        if (fontRes == 0 || isInEditMode) {
            return
        }

        editText?.let { editText ->
            editText.typeface = TDSFont.from(fontRes).toTypeface(this.context)
        }
    }

    /**
     * Unlike the resource overload, this one does not skip edit mode.
     */
    fun setFont(font: TDSFont) {
        editText?.typeface = font.toTypeface(this.context)
    }
}
