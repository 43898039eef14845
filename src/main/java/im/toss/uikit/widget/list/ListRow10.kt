/*
 * Binds a list row variant to list_row_10, which offers only a title, a value and an arrow.
 * Setters find each child by id on every call and hide text views whose content is empty. The
 * ColorStateList color overloads ignore null.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography5

class ListRow10 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    /**
     * Returns a layout id. The title, value and arrow ids must exist in this row's view hierarchy
     * for the setters below to work.
     */
    override fun layoutId(): Int {
        return R.layout.list_row_10
    }

    override fun setArrow(visible: Boolean) {
        if (visible) {
            findViewById<TDSImageView>(R.id.arrow).visibility = VISIBLE
        } else {
            findViewById<TDSImageView>(R.id.arrow).visibility = GONE
        }
    }

    /**
     * Null or empty text leaves length() at 0 and the title GONE; "A" gives 1 and VISIBLE.
     */
    override fun setTitle(text: CharSequence?) {
        findViewById<SubTypography10>(R.id.title).text = text
        if (findViewById<SubTypography10>(R.id.title).length() == 0) {
            findViewById<SubTypography10>(R.id.title).visibility = GONE
        } else {
            findViewById<SubTypography10>(R.id.title).visibility = VISIBLE
        }
    }

    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    /**
     * The value here is a Typography5, a different class from the SubTypography10 title. Empty
     * text hides it the same way.
     */
    override fun setValue(text: CharSequence?) {
        findViewById<Typography5>(R.id.value).text = text
        if (findViewById<Typography5>(R.id.value).length() == 0) {
            findViewById<Typography5>(R.id.value).visibility = GONE
        } else {
            findViewById<Typography5>(R.id.value).visibility = VISIBLE
        }
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography5>(R.id.value).setTextColor(color)
    }

    override fun setTitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography10>(R.id.title).setTextColor(colors)
        }
    }

    /**
     * Null keeps the value's current colors.
     */
    override fun setValueColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography5>(R.id.value).setTextColor(colors)
        }
    }
}
