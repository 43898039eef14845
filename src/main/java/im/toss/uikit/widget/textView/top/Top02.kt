/*
 * Follows the same pattern as Top01, but on Typography2 and with the bold font and its own
 * top-padding resource; only the overridden hooks differ, and the class keeps no state.
 */
package im.toss.uikit.widget.textView.top

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.Typography2

class Top02 @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Typography2(context, set, defStyleAttr) {

    override fun paddingTopId(): Int = R.dimen.top_top_padding_24
    override fun paddingBottomId(): Int = R.dimen.top_bottom_padding_0
    override fun paddingLeftId(): Int = R.dimen.top_left_padding_24
    override fun paddingRightId(): Int = R.dimen.top_right_padding_24
    override fun isTopComponent(): Boolean = true
    override fun tdsFont(): TDSFont = TDSFont.BOLD
}
