package im.toss.uikit.widget.buttons

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.Typography6

/**
 * A button drawn as text only: blue (PRIMARY), grey (GREY) or grey and underlined (UNDERLINE),
 * with an optional arrow after the text. Written from its callers (DSL, Dst, FixedBottomCTA).
 */
class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Typography6(context, attrs, defStyleAttr) {

    enum class Type { PRIMARY, GREY, UNDERLINE }

    var arrow: Boolean = false
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value) R.drawable.list_arrow else 0, 0)
        }

    init {
        isClickable = true
        isFocusable = true
        setType(Type.GREY)
    }

    fun setType(type: Type) {
        setTextColor(Palette.getColor(if (type == Type.PRIMARY) R.color.blue_500 else R.color.grey_600, resources))
        paintFlags = if (type == Type.UNDERLINE) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
