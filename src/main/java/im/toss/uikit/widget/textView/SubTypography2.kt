package im.toss.uikit.widget.textView

import android.content.Context
import android.util.AttributeSet

import im.toss.uikit.R

/**
 * Text view whose size and line height come from the sub_typography_2 dimension resources.
 */
open class SubTypography2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

    override fun lineHeightId(): Int = R.dimen.line_height_sub_typography_2

    override fun textSizeId(): Int = R.dimen.text_sub_typography_2

}
