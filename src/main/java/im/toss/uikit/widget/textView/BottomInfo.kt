/*
 * A Typography7 whose init runs after the base setup and replaces that setup's padding and text
 * color. It uses one spacing dimension on every side and grey text on a grey background.
 */
package im.toss.uikit.widget.textView

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.color.Palette

class BottomInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Typography7(
    context,
    attrs,
    defStyleAttr
) {
    init {
        val spacing = resources.getDimensionPixelOffset(R.dimen.top_top_padding_24)
        setPadding(spacing, spacing, spacing, spacing)
        setTextColor(Palette.adaptiveGrey_500)
        setBackgroundColor(Palette.grey_bg)
    }
}
