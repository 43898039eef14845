/*
 * Binds a list row variant to list_row_11, showing a title, value, subtitle and subvalue plus an
 * arrow. Each setter finds its child by id on every call. Text setters hide empty children with
 * GONE, Int color setters apply directly, and ColorStateList overloads skip null. Only the
 * subtitle gets a line limit, through setSubtitleMaxLine.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class ListRow11 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int {
        return R.layout.list_row_11
    }

    override fun setArrow(visible: Boolean) {
        if (visible) {
            findViewById<TDSImageView>(R.id.arrow).visibility = VISIBLE
        } else {
            findViewById<TDSImageView>(R.id.arrow).visibility = GONE
        }
    }

    override fun setSubtitle(text: CharSequence?) {
        findViewById<Typography7>(R.id.subtitle).text = text
        if (findViewById<Typography7>(R.id.subtitle).length() == 0) {
            findViewById<Typography7>(R.id.subtitle).visibility = GONE
        } else {
            findViewById<Typography7>(R.id.subtitle).visibility = VISIBLE
        }
    }

    override fun setSubtitleColor(color: Int) {
        findViewById<Typography7>(R.id.subtitle).setTextColor(color)
    }

    /**
     * setSingleLine runs first because it can itself change the line limit; maxLines is assigned
     * afterwards so the requested value wins. For example, lines = 1 gives single-line mode with
     * maxLines 1, while lines = 3 turns single-line mode off and allows up to three lines.
     */
    override fun setSubtitleMaxLine(lines: Int) {
        findViewById<Typography7>(R.id.subtitle).setSingleLine(lines == 1)
        findViewById<Typography7>(R.id.subtitle).maxLines = lines
    }

    /**
     * The subvalue follows the same empty rule: null or "" hides it, and any non-empty text shows
     * it.
     */
    override fun setSubvalue(text: CharSequence?) {
        findViewById<Typography6>(R.id.subvalue).text = text
        if (findViewById<Typography6>(R.id.subvalue).length() == 0) {
            findViewById<Typography6>(R.id.subvalue).visibility = GONE
        } else {
            findViewById<Typography6>(R.id.subvalue).visibility = VISIBLE
        }
    }

    /**
     * Applied unconditionally; no sentinel is checked for Int colors.
     */
    override fun setSubvalueColor(color: Int) {
        findViewById<Typography6>(R.id.subvalue).setTextColor(color)
    }

    /**
     * The title is a SubTypography10 here; null or empty text collapses it.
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
     * Value and subvalue are both Typography6, but each is looked up by its own id, so setting one
     * never touches the other.
     */
    override fun setValue(text: CharSequence?) {
        findViewById<Typography6>(R.id.value).text = text
        if (findViewById<Typography6>(R.id.value).length() == 0) {
            findViewById<Typography6>(R.id.value).visibility = GONE
        } else {
            findViewById<Typography6>(R.id.value).visibility = VISIBLE
        }
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography6>(R.id.value).setTextColor(color)
    }

    override fun setSubtitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography7>(R.id.subtitle).setTextColor(colors)
        }
    }

    /**
     * A null list is skipped and the subvalue keeps its earlier colors.
     */
    override fun setSubvalueColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography6>(R.id.subvalue).setTextColor(colors)
        }
    }

    override fun setTitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography10>(R.id.title).setTextColor(colors)
        }
    }

    override fun setValueColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography6>(R.id.value).setTextColor(colors)
        }
    }
}
