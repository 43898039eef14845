package im.toss.uikit.widget.textField

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import im.toss.uikit.R

/**
 * Makes TextField a multi-line area: by default at least 4 lines tall, with no maximum and text
 * aligned to the top. android:lines, maxLines and gravity override these defaults.
 */
class TextArea: TextField {
    /**
     * With no AttributeSet, the defaults in initialize apply.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet? = null) {
        var lines = 4
        var maxLines = Int.MAX_VALUE
        var gravity = Gravity.TOP

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextArea)

            // The value read from android:lines is used as a minimum height below, so the area can
            // still grow up to maxLines.
            lines = typedArray.getInt(R.styleable.TextArea_android_lines, 4)
            maxLines = typedArray.getInt(R.styleable.TextArea_android_maxLines, Int.MAX_VALUE)
            gravity = typedArray.getInt(R.styleable.TextArea_android_gravity, Gravity.TOP)

            typedArray.recycle()
        }

        // The type is forced to NORMAL before the editor is configured.
        textFieldType = TextField.Type.NORMAL
        val editText = editTextView
        editText.maxLines = maxLines
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.minLines = lines
        editText.gravity = gravity
    }
}
