/*
 * Binds a list row variant to list_row_09, with a title, subtitle, value, image button, arrow and
 * a SwitchCompat toggle. Each setter finds its child by id on every call and keeps no state of its
 * own. Text and image children are hidden with GONE when their content is empty. The class is
 * open, so subclasses may override these setters. Both title and value use SubTypography10.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography7

open class ListRow09 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int {
        return R.layout.list_row_09
    }

    /**
     * Returns a dimension resource id for the right padding, not a pixel size.
     */
    override fun paddingRight(): Int {
        return R.dimen.list_row_padding_right_16
    }

    /**
     * GONE both hides the arrow and removes its space from the row.
     */
    override fun setArrow(visible: Boolean) {
        if (visible) {
            findViewById<TDSImageView>(R.id.arrow).visibility = VISIBLE
        } else {
            findViewById<TDSImageView>(R.id.arrow).visibility = GONE
        }
    }

    /**
     * Resource id 0 means no image and collapses the button; a real drawable id makes it VISIBLE.
     */
    override fun setImageButton(resId: Int) {
        findViewById<TDSImageView>(R.id.imageButton).setImageResource(resId)
        if (resId == 0) {
            findViewById<TDSImageView>(R.id.imageButton).visibility = GONE
        } else {
            findViewById<TDSImageView>(R.id.imageButton).visibility = VISIBLE
        }
    }

    /**
     * -1 is the "unset" sentinel. Because -1 is also opaque white as an ARGB int, that color
     * cannot be used as a tint here.
     */
    override fun setImageButtonColor(color: Int) {
        if (color != -1) {
            findViewById<TDSImageView>(R.id.imageButton).setColorFilter(color)
        }
    }

    override fun setOnImageButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(onClickListener)
    }

    /**
     * Text is stored first, then length() decides: 0 gives GONE, anything longer gives VISIBLE.
     */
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
     * Only shows or hides the switch. Its checked state is untouched, so hiding does not reset it.
     */
    override fun setSwitchButton(visible: Boolean) {
        if (visible) {
            findViewById<SwitchCompat>(R.id.switchButton).visibility = VISIBLE
        } else {
            findViewById<SwitchCompat>(R.id.switchButton).visibility = GONE
        }
    }

    /**
     * Assigning isChecked fires the switch's OnCheckedChangeListener, if one is set, whenever the
     * state actually changes. Calling this while binding data can therefore run listener code.
     */
    override fun setSwitchChecked(checked: Boolean) {
        findViewById<SwitchCompat>(R.id.switchButton).isChecked = checked
    }

    /**
     * A null or empty title collapses the title view; non-empty text shows it.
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
     * The value follows the same rule: empty or null text hides it, for example "" gives length 0
     * and GONE.
     */
    override fun setValue(text: CharSequence?) {
        findViewById<SubTypography10>(R.id.value).text = text
        if (findViewById<SubTypography10>(R.id.value).length() == 0) {
            findViewById<SubTypography10>(R.id.value).visibility = GONE
        } else {
            findViewById<SubTypography10>(R.id.value).visibility = VISIBLE
        }
    }

    override fun setValueColor(color: Int) {
        findViewById<SubTypography10>(R.id.value).setTextColor(color)
    }

    /**
     * Null leaves the subtitle's current colors in place.
     */
    override fun setSubtitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography7>(R.id.subtitle).setTextColor(colors)
        }
    }

    override fun setTitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography10>(R.id.title).setTextColor(colors)
        }
    }

    override fun setValueColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography10>(R.id.value).setTextColor(colors)
        }
    }

    /**
     * Drawable counterpart of the resId overload: null hides the image button, non-null shows it.
     */
    override fun setImageButton(drawable: Drawable?) {
        findViewById<TDSImageView>(R.id.imageButton).setImageDrawable(drawable)
        if (drawable == null) {
            findViewById<TDSImageView>(R.id.imageButton).visibility = GONE
        } else {
            findViewById<TDSImageView>(R.id.imageButton).visibility = VISIBLE
        }
    }
}
