/*
 * Binds a list row, built on the list_row_13 layout, straight onto child views found by id: title,
 * subtitle, value, badge, leading image, trailing image button and arrow. The text setters write
 * the text and then hide the view when the text ends up empty, so a row with missing fields
 * collapses. The image setters show or hide the view on a zero resource id or a null drawable. The
 * integer badge setters treat -1 as "leave unchanged" and otherwise index into the matching enum.
 * No state is kept in fields, and each call looks its view up again.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.textView.Typography7

class ListRow13 : ListRow {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * Layout resource for this row. The setters below look up the ids title, subtitle, value,
	 * image, badge, imageButton and arrow, so each of these must exist in it.
	 */
	override fun layoutId(): Int {
		return R.layout.list_row_13
	}

	override fun setTitle(text: CharSequence?) {
		findViewById<SubTypography10>(R.id.title).let {
			it.text = text
			// Visibility is read from the view after the text is assigned. Null and empty input
			// both leave a length of 0 and set GONE, and any non-empty text makes the view VISIBLE
			// again.
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setTitleColor(@ColorInt color: Int) {
		findViewById<SubTypography10>(R.id.title).setTextColor(color)
	}

	/**
	 * A null list is ignored, and the current text color stays.
	 */
	override fun setTitleColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<SubTypography10>(R.id.title).setTextColor(it)
		}
	}

	override fun setSubtitle(text: CharSequence?) {
		findViewById<Typography7>(R.id.subtitle).let {
			it.text = text
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setSubtitleMaxLine(maxLine: Int) {
		findViewById<Typography7>(R.id.subtitle).let {
			// setSingleLine runs first and maxLines after it, so the requested count is the one
			// that stays. For example, 1 gives single-line mode with one line, and 3 turns
			// single-line off and allows three lines.
			it.setSingleLine(maxLine == 1)
			it.maxLines = maxLine
		}
	}

	override fun setSubtitleColor(@ColorInt color: Int) {
		findViewById<Typography7>(R.id.subtitle).setTextColor(color)
	}

	override fun setSubtitleColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<Typography7>(R.id.subtitle).setTextColor(it)
		}
	}

	override fun setValue(text: CharSequence?) {
		findViewById<SubTypography11>(R.id.value).let {
			it.text = text
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setValueColor(@ColorInt color: Int) {
		findViewById<SubTypography11>(R.id.value).setTextColor(color)
	}

	override fun setValueColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<SubTypography11>(R.id.value).setTextColor(it)
		}
	}

	override fun setIcon(url: String?) {
		// The URL goes through the loadSafely extension, and the resulting request is passed to
		// the RequestCreator overload below.
		val requestCreator = Picasso.get().loadSafely(url)
		setIcon(requestCreator)
	}

	/**
	 * Makes the image view VISIBLE unconditionally, whether or not the request later loads
	 * anything.
	 */
	fun setIcon(creator: RequestCreator) {
		findViewById<TDSImageView>(R.id.image).let {
			it.setImage(creator)
			it.visibility = View.VISIBLE
		}
	}

	override fun setIcon(@DrawableRes drawableResId: Int) {
		findViewById<TDSImageView>(R.id.image).let {
			it.setImageResource(drawableResId)
			// Resource id 0 stands for no image, so the view is hidden.
			it.visibility = if (drawableResId == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setIcon(drawable: Drawable?) {
		findViewById<TDSImageView>(R.id.image).let {
			it.setImageDrawable(drawable)
			it.visibility = if (drawable == null) View.GONE else View.VISIBLE
		}
	}

	override fun setIconColor(@ColorInt color: Int) {
		// -1 is the reset value and clears any tint instead of applying one. As a color int, -1 is
		// also opaque white, so passing white clears the tint as well.
		if (color == -1) {
			findViewById<TDSImageView>(R.id.image).clearColorFilter()
		} else {
			findViewById<TDSImageView>(R.id.image).setColorFilter(color)
		}
	}

	override fun setBadge(text: CharSequence?) {
		findViewById<TDSBadge>(R.id.badge).let {
			it.text = text
			// As with the text views, a null or empty badge text hides the badge.
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setBadgeType(type: Int) {
		// -1 leaves the badge as it is. Any other value is used as an ordinal into TDSBadge.Type,
		// so 0 picks the first constant, and an index outside the range throws
		// ArrayIndexOutOfBoundsException. Only type is named in the new BadgeTheme, so its other
		// fields take their constructor defaults before setBadgeTheme applies it.
		if (type == -1) return
		setBadgeTheme(TDSBadge.BadgeTheme(type = TDSBadge.Type.values()[type]))
	}

	override fun setBadgeStyle(style: Int) {
		// Uses the same -1 guard and ordinal lookup as setBadgeType, against TDSBadge.Style.
		if (style == -1) return
		setBadgeTheme(TDSBadge.BadgeTheme(style = TDSBadge.Style.values()[style]))
	}

	override fun setBadgeSize(size: Int) {
		// Uses the same -1 guard and ordinal lookup as setBadgeType, against TDSBadge.Size.
		if (size == -1) return
		setBadgeTheme(TDSBadge.BadgeTheme(size = TDSBadge.Size.values()[size]))
	}

	override fun setBadgeCustomBackgroundColor(color: Int) {
		// -1 skips the call, so any custom color the badge already has stays.
		if (color == -1) return
		findViewById<TDSBadge>(R.id.badge).setCustom(backgroundColor = color)
	}

	override fun setBadgeCustomTextColor(color: Int) {
		if (color == -1) return
		findViewById<TDSBadge>(R.id.badge).setCustom(textColor = color)
	}

	override fun setBadgeTheme(badgeTheme: TDSBadge.BadgeTheme) {
		findViewById<TDSBadge>(R.id.badge).setTheme(badgeTheme)
	}

	/**
	 * Returns a dimension resource id, not a pixel size.
	 */
	override fun paddingRight(): Int {
		return R.dimen.list_row_padding_right_8
	}

	override fun setImageButton(resId: Int) {
		findViewById<TDSImageView>(R.id.imageButton).let {
			it.setImageResource(resId)
			// Id 0 hides the image button.
			it.visibility = if (resId == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setImageButton(drawable: Drawable?) {
		findViewById<TDSImageView>(R.id.imageButton).let {
			it.setImageDrawable(drawable)
			it.visibility = if (drawable == null) View.GONE else View.VISIBLE
		}
	}

	override fun setImageButtonColor(color: Int) {
		// Unlike setIconColor, -1 is ignored here rather than clearing the filter, so an earlier
		// tint stays.
		if (color == -1) return
		findViewById<TDSImageView>(R.id.imageButton).setColorFilter(color)
	}

	override fun setArrow(show: Boolean) {
		if (show) {
			findViewById<TDSImageView>(R.id.arrow).visibility = View.VISIBLE
		} else {
			findViewById<TDSImageView>(R.id.arrow).visibility = View.GONE
		}
	}

	/**
	 * The listener is attached only to the image button, not to the whole row.
	 */
	override fun setOnImageButtonClickListener(listener: View.OnClickListener) {
		findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(listener)
	}

}
