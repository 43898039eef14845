/*
 * Fills the footer row inflated from list_footer_01 with a title and an icon, implementing the
 * setters that ListFooter.initialize calls with values read from the ListFooter styleable
 * attributes. Each setter looks its view up by id on every call, so the row must already be
 * inflated. The title and icon views are hidden with isGone when given no content, so an unset
 * attribute collapses that part of the row.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isGone

import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.Typography5

/**
 * List footer 01
 *
 * @see ListFooter
 */
class ListFooter01 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListFooter(context, attrs, defStyleAttr) {

    /**
     * RowId
     */
    @LayoutRes
    override fun layoutId() = R.layout.list_footer_01

    public override fun setTitle(text: CharSequence) {
        findViewById<Typography5>(R.id.title).apply {
            setText(text)
            // An empty text, such as the "" default used outside edit mode, hides the title.
            isGone = length() == 0
        }
    }

    public override fun setTitleColor(color: Int) {
        findViewById<Typography5>(R.id.title).setTextColor(color)
    }

    public override fun setTitleColor(textColorStateList: ColorStateList?) {
        if (null != textColorStateList) {
            findViewById<Typography5>(R.id.title).setTextColor(textColorStateList)
        }
    }

    public override fun setIcon(@DrawableRes resId: Int) {
        findViewById<TDSImageView>(R.id.icon).apply {
            setImageResource(resId)
            isGone = resId == 0
        }
    }

    public override fun setIcon(drawable: Drawable?) {
        findViewById<TDSImageView>(R.id.icon).apply {
            setImageDrawable(drawable)
            isGone = drawable == null
        }
    }

    public override fun setIconColor(color: Int) {
        // White is the default that ListFooter passes when iconColor is unset, so it removes any
        // tint instead of painting the icon white.
        when (color) {
            Color.WHITE -> {
                findViewById<TDSImageView>(R.id.icon).clearColorFilter()
            }
            else -> {
                findViewById<TDSImageView>(R.id.icon).setColorFilter(color)
            }
        }
    }

}
