/*
 * Writes title and description text and colors into the row inflated from list_header_02,
 * overriding ListHeader's setters, and each call looks up its view by id. Unlike ListFooter01,
 * these setters never change visibility, so an empty or null text leaves its view in the layout.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.annotation.LayoutRes

import im.toss.uikit.R
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography7

/**
 * List header 02
 *
 * @see ListHeader
 */
class ListHeader02 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListHeader(context, attrs, defStyleAttr) {

    /**
     * R.layout
     */
    @LayoutRes
    override fun layoutId() = R.layout.list_header_02


    public override fun setTitle(text: CharSequence?) {
        findViewById<SubTypography10>(R.id.title).setText(text)
    }

    public override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    public override fun setTitleColor(textColorStateList: ColorStateList?) {
        // A null ColorStateList is ignored, so the view keeps the color it already has rather than
        // being reset.
        if (null != textColorStateList) {
            findViewById<SubTypography10>(R.id.title).setTextColor(textColorStateList)
        }
    }

    public override fun setDescription(text: CharSequence?) {
        findViewById<Typography7>(R.id.description).setText(text)
    }

    public override fun setDescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.description).setTextColor(color)
    }

    public override fun setDescriptionColor(textColorStateList: ColorStateList?) {
        // The description follows the same rule: null leaves its current color in place.
        if (null != textColorStateList) {
            findViewById<Typography7>(R.id.description).setTextColor(textColorStateList)
        }
    }
}
