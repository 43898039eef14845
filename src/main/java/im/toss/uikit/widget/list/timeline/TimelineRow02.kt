/*
 * Timeline row variant with a title, description, subdescription and member count, using 24-unit
 * left padding where TimelineRow01 uses 0. Each text setter hides its view whenever the resulting
 * text is empty. Unlike TimelineRow01, there is no icon, value or error handling, and additional
 * space views and the content container are exposed for callers to adjust.
 */
package im.toss.uikit.widget.list.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.widget.textView.Typography4
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

class TimelineRow02 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TimelineRow(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Public constant with the fixed value 3, readable without an instance.
         */
        const val VIEW_TYPE = 3
    }

    override fun layoutId(): Int = R.layout.timeline_row_02

    override fun paddingLeft(): Int = R.dimen.list_row_padding_left_24

    override fun paddingRight(): Int = R.dimen.list_row_padding_right_24

    /**
     * Null or "" gives a zero length and collapses the title; any other text shows it.
     */
    override fun setTitle(text: CharSequence?) {
        with(findViewById<Typography4>(R.id.title)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setTitleColor(color: Int) {
        findViewById<Typography4>(R.id.title).setTextColor(color)
    }

    override fun setTitleColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography4>(R.id.title).setTextColor(it)
        }
    }

    /**
     * The description uses the same Typography4 style as the title and follows the same
     * empty-hides rule.
     */
    override fun setDescription(text: CharSequence?) {
        with(findViewById<Typography4>(R.id.description)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setDescriptionColor(color: Int) {
        findViewById<Typography4>(R.id.description).setTextColor(color)
    }

    override fun setDescriptionColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography4>(R.id.description).setTextColor(it)
        }
    }

    override fun setSubdescription(text: CharSequence?) {
        with(findViewById<Typography7>(R.id.subdescription)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setSubdescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.subdescription).setTextColor(color)
    }

    override fun setSubdescriptionColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.subdescription).setTextColor(it)
        }
    }

    override fun additionalSpaceTop(): Space {
        return findViewById(R.id.additionalSpaceTop)
    }

    override fun additionalSpaceBottom(): Space {
        return findViewById(R.id.additionalSpaceBottom)
    }

    /**
     * The count is always written as text, but zero or negative values use INVISIBLE rather than
     * GONE, so the view keeps its space. For example, count 0 sets "0" and hides it without
     * shifting the layout.
     */
    fun setMemberCount(count: Int) {
        with(findViewById<Typography5>(R.id.member_count)) {
            text = count.toString()
            visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Returns the contentLayout container so callers can reach the row's inner layout directly.
     */
    fun getContentLayout(): ConstraintLayout {
        return findViewById(R.id.contentLayout)
    }
}
