/*
 * Matches Top02's padding resources and bold font but extends Typography3, so any difference
 * between Top02 and Top03 comes from their base classes.
 */
package im.toss.uikit.widget.textView.top

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.Typography3

class Top03 @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Typography3(context, set, defStyleAttr) {

    override fun paddingTopId(): Int = R.dimen.top_top_padding_24
    override fun paddingBottomId(): Int = R.dimen.top_bottom_padding_0
    override fun paddingLeftId(): Int = R.dimen.top_left_padding_24
    override fun paddingRightId(): Int = R.dimen.top_right_padding_24
    /**
     * All three Top classes return true here, and they share the same left, right and bottom
     * padding resources.
     */
    override fun isTopComponent(): Boolean = true
    override fun tdsFont(): TDSFont = TDSFont.BOLD
}
