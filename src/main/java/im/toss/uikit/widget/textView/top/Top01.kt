/*
 * Configures a Typography1 text view by overriding its hooks: dimension resource ids for all four
 * paddings, a true top-component flag and the medium font; the class keeps no state of its own.
 */
package im.toss.uikit.widget.textView.top

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.Typography1

class Top01 @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Typography1(context, set, defStyleAttr) {

    /**
     * Each padding hook returns a resource id, not a pixel size; Top02 and Top03 return a
     * different top-padding resource.
     */
    override fun paddingTopId(): Int = R.dimen.top_top_padding_6
    override fun paddingBottomId(): Int = R.dimen.top_bottom_padding_0
    override fun paddingLeftId(): Int = R.dimen.top_left_padding_24
    override fun paddingRightId(): Int = R.dimen.top_right_padding_24
    override fun isTopComponent(): Boolean = true
    override fun tdsFont(): TDSFont = TDSFont.MEDIUM
}
