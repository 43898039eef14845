/*
 * Binds a list row variant to the list_row_08 layout and provides ListRow's setters for a title,
 * subtitle, value, description, badge, text button, image button and arrow. Every setter looks its
 * child up by id on each call, so the class keeps no fields of its own. Later calls simply
 * overwrite earlier ones on the same child. Text and image setters also switch the child between
 * VISIBLE and GONE based on the content just set, while color and theme setters skip sentinel
 * inputs and leave the current styling in place.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import im.toss.uikit.R
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class ListRow08 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    /**
     * Returns a layout resource id, not an inflated view. The ids looked up below (arrow, badge,
     * button, description, imageButton, subtitle, title, value) must be present in this view's
     * hierarchy; otherwise findViewById yields null and the property access throws.
     */
    override fun layoutId(): Int {
        return R.layout.list_row_08
    }

    /**
     * Returns the resource id of a dimension, not a pixel value.
     */
    override fun paddingRight(): Int {
        return R.dimen.list_row_padding_right_8
    }

    /**
     * Only visibility changes here; the arrow's image comes from the layout. GONE, unlike
     * INVISIBLE, also frees the space the arrow took.
     */
    override fun setArrow(visible: Boolean) {
        if (visible) {
            findViewById<TDSImageView>(R.id.arrow).visibility = VISIBLE
        } else {
            findViewById<TDSImageView>(R.id.arrow).visibility = GONE
        }
    }

    /**
     * Visibility follows the text just stored. A null or empty argument leaves length() at 0 and
     * collapses the badge, while "N" gives length 1 and shows it.
     */
    override fun setBadge(text: CharSequence?) {
        findViewById<TDSBadge>(R.id.badge).text = text
        if (findViewById<TDSBadge>(R.id.badge).length() == 0) {
            findViewById<TDSBadge>(R.id.badge).visibility = GONE
        } else {
            findViewById<TDSBadge>(R.id.badge).visibility = VISIBLE
        }
    }

    /**
     * -1 means "not set" and keeps the badge's current background. As an ARGB int, -1 is opaque
     * white (0xFFFFFFFF), so that exact color cannot be applied through this method. Only
     * backgroundColor is named in setCustom.
     */
    override fun setBadgeCustomBackgroundColor(color: Int) {
        if (color != -1) {
            findViewById<TDSBadge>(R.id.badge).setCustom(backgroundColor = color)
        }
    }

    /**
     * Same -1 guard as the background setter, here for the badge text color.
     */
    override fun setBadgeCustomTextColor(color: Int) {
        if (color != -1) {
            findViewById<TDSBadge>(R.id.badge).setCustom(textColor = color)
        }
    }

    /**
     * index is an ordinal into TDSBadge.Size.values(). -1 is skipped; any other value outside 0
     * until values().size throws ArrayIndexOutOfBoundsException. For example, 0 selects the first
     * declared Size. The built BadgeTheme names only size, so its other parameters take their
     * defaults.
     */
    override fun setBadgeSize(index: Int) {
        if (index != -1) {
            setBadgeTheme(TDSBadge.BadgeTheme(size = TDSBadge.Size.values()[index]))
        }
    }

    /**
     * Same ordinal lookup and -1 skip as setBadgeSize, against TDSBadge.Style.
     */
    override fun setBadgeStyle(index: Int) {
        if (index != -1) {
            setBadgeTheme(TDSBadge.BadgeTheme(style = TDSBadge.Style.values()[index]))
        }
    }

    /**
     * All three index-based badge setters route through here, so each of them applies its theme
     * via setTheme.
     */
    override fun setBadgeTheme(theme: TDSBadge.BadgeTheme) {
        findViewById<TDSBadge>(R.id.badge).setTheme(theme)
    }

    /**
     * Same ordinal lookup and -1 skip, against TDSBadge.Type.
     */
    override fun setBadgeType(index: Int) {
        if (index != -1) {
            setBadgeTheme(TDSBadge.BadgeTheme(type = TDSBadge.Type.values()[index]))
        }
    }

    /**
     * Button visibility follows its label. A null or empty label collapses the button with GONE,
     * so a listener set through setOnButtonClickListener stays attached but cannot be clicked
     * until a non-empty label is given.
     */
    override fun setButtonLabel(text: CharSequence?) {
        findViewById<Button>(R.id.button).text = text
        if (findViewById<Button>(R.id.button).length() == 0) {
            findViewById<Button>(R.id.button).visibility = GONE
        } else {
            findViewById<Button>(R.id.button).visibility = VISIBLE
        }
    }

    override fun setButtonTheme(theme: Button.ButtonTheme) {
        findViewById<Button>(R.id.button).setTheme(theme)
    }

    /**
     * The index is used directly as an ordinal into Button.Display.values(), so it must be a valid
     * ordinal. The built ButtonTheme names only display.
     */
    override fun setButtonsDisplay(index: Int) {
        setButtonTheme(Button.ButtonTheme(display = Button.Display.values()[index]))
    }

    /**
     * Affects only the text button; the image button's enabled state is left alone.
     */
    override fun setButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.button).isEnabled = enabled
    }

    /**
     * The size, style and type setters use the same direct-ordinal pattern as setButtonsDisplay,
     * each naming only its own ButtonTheme parameter.
     */
    override fun setButtonsSize(index: Int) {
        setButtonTheme(Button.ButtonTheme(size = Button.Size.values()[index]))
    }

    override fun setButtonsStyle(index: Int) {
        setButtonTheme(Button.ButtonTheme(style = Button.Style.values()[index]))
    }

    override fun setButtonsType(index: Int) {
        setButtonTheme(Button.ButtonTheme(type = Button.Type.values()[index]))
    }

    /**
     * Same empty-text rule for the description: null or "" collapses it, any non-empty text shows
     * it.
     */
    override fun setDescription(text: CharSequence?) {
        findViewById<SubTypography11>(R.id.description).text = text
        if (findViewById<SubTypography11>(R.id.description).length() == 0) {
            findViewById<SubTypography11>(R.id.description).visibility = GONE
        } else {
            findViewById<SubTypography11>(R.id.description).visibility = VISIBLE
        }
    }

    override fun setDescriptionColor(color: Int) {
        findViewById<SubTypography11>(R.id.description).setTextColor(color)
    }

    /**
     * 0 is never a valid resource id, so it means "no image": the id is passed on and the view is
     * collapsed with GONE. Any other id is loaded and shown.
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
     * -1 skips the tint and keeps the current filter. setColorFilter(int) tints the image with the
     * given color in SRC_ATOP mode.
     */
    override fun setImageButtonColor(color: Int) {
        if (color != -1) {
            findViewById<TDSImageView>(R.id.imageButton).setColorFilter(color)
        }
    }

    /**
     * Attaches to the text button only; the image button has its own listener setter below.
     */
    override fun setOnButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.button).setOnClickListener(onClickListener)
    }

    override fun setOnImageButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(onClickListener)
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
     * The title view is a Typography6. Null or "" gives length 0 and hides it; "Abc" gives 3 and
     * shows it.
     */
    override fun setTitle(text: CharSequence?) {
        findViewById<Typography6>(R.id.title).text = text
        if (findViewById<Typography6>(R.id.title).length() == 0) {
            findViewById<Typography6>(R.id.title).visibility = GONE
        } else {
            findViewById<Typography6>(R.id.title).visibility = VISIBLE
        }
    }

    /**
     * The Int overload applies the color unconditionally, unlike the ColorStateList overloads
     * below, which ignore null.
     */
    override fun setTitleColor(color: Int) {
        findViewById<Typography6>(R.id.title).setTextColor(color)
    }

    override fun setValue(text: CharSequence?) {
        findViewById<SubTypography8>(R.id.value).text = text
        if (findViewById<SubTypography8>(R.id.value).length() == 0) {
            findViewById<SubTypography8>(R.id.value).visibility = GONE
        } else {
            findViewById<SubTypography8>(R.id.value).visibility = VISIBLE
        }
    }

    override fun setValueColor(color: Int) {
        findViewById<SubTypography8>(R.id.value).setTextColor(color)
    }

    /**
     * A null list is ignored and the previous colors stay, so this overload cannot clear them.
     */
    override fun setDescriptionColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography11>(R.id.description).setTextColor(colors)
        }
    }

    override fun setSubtitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography7>(R.id.subtitle).setTextColor(colors)
        }
    }

    override fun setTitleColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<Typography6>(R.id.title).setTextColor(colors)
        }
    }

    override fun setValueColor(colors: ColorStateList?) {
        if (colors != null) {
            findViewById<SubTypography8>(R.id.value).setTextColor(colors)
        }
    }

    /**
     * Drawable overload of setImageButton. Null plays the role of resource id 0 and collapses the
     * image button; any drawable shows it.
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
