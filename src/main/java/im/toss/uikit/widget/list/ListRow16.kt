/*
 * Binds a list row, built on the list_row_16 layout, holding a title, subtitle, leading image,
 * trailing image button, arrow and one Button. The title, subtitle and button label hide
 * themselves when their text ends up empty, and the images hide on resource id 0 or a null
 * drawable. To change the button's look, a setter builds a Button.ButtonTheme with one field taken
 * from an enum ordinal and passes it to setButtonTheme, which applies it to R.id.button. Each
 * setter looks its view up by id again, and no state is kept in fields.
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
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

open class ListRow16 : ListRow {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * The setters below look up title, subtitle, image, imageButton, arrow and button by id, so
	 * each of these must exist in this layout.
	 */
	override fun layoutId(): Int {
		return R.layout.list_row_16
	}

	override fun setTitle(text: CharSequence?) {
		findViewById<Typography5>(R.id.title).let {
			it.text = text
			// The check runs after assignment, so both null and empty text give a length of 0 and
			// hide the title.
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setTitleColor(@ColorInt color: Int) {
		findViewById<Typography5>(R.id.title).setTextColor(color)
	}

	override fun setTitleColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<Typography5>(R.id.title).setTextColor(it)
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
			// maxLines is set after setSingleLine, so the requested count is the one that stays. 1
			// gives single-line mode, and any other value turns single-line off.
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

	override fun setIcon(url: String?) {
		// The URL is passed through loadSafely, and the resulting request goes to the
		// RequestCreator overload.
		val requestCreator = Picasso.get().loadSafely(url)
		setIcon(requestCreator)
	}

	/**
	 * Shows the image view unconditionally, whatever the request ends up loading.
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
		// -1 clears the tint instead of applying it, so opaque white, which is also -1, cannot be
		// set as a tint here.
		if (color == -1) {
			findViewById<TDSImageView>(R.id.image).clearColorFilter()
		} else {
			findViewById<TDSImageView>(R.id.image).setColorFilter(color)
		}
	}

	override fun paddingRight(): Int {
		return R.dimen.list_row_padding_right_8
	}

	override fun setImageButton(resId: Int) {
		findViewById<TDSImageView>(R.id.imageButton).let {
			it.setImageResource(resId)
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
		// -1 is ignored rather than clearing the filter, so an earlier tint stays.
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

	override fun setOnImageButtonClickListener(listener: View.OnClickListener) {
		findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(listener)
	}

	override fun setButtonLabel(buttonLabel: CharSequence?) {
		findViewById<Button>(R.id.button).let {
			it.text = buttonLabel
			// Visibility follows the label, so a null or empty label hides the whole button along
			// with its click target.
			it.visibility = if (it.length() == 0) View.GONE else View.VISIBLE
		}
	}

	override fun setOnButtonClickListener(listener: View.OnClickListener) {
		findViewById<Button>(R.id.button).setOnClickListener(listener)
	}

	override fun setButtonsEnabled(enabled: Boolean) {
		findViewById<Button>(R.id.button).isEnabled = enabled
	}

	override fun setButtonsType(type: Int) {
		// There is no -1 guard here. The int is used directly as an ordinal into Button.Type, so 0
		// selects the first constant, and a negative or too-large value throws
		// ArrayIndexOutOfBoundsException. The other ButtonTheme fields take their constructor
		// defaults.
		setButtonTheme(Button.ButtonTheme(
			type = Button.Type.values()[type]
		))
	}

	override fun setButtonsStyle(style: Int) {
		// Uses the same unguarded ordinal lookup as setButtonsType, against Button.Style.
		setButtonTheme(Button.ButtonTheme(
			style = Button.Style.values()[style]
		))
	}

	override fun setButtonsDisplay(display: Int) {
		// Uses the same unguarded ordinal lookup as setButtonsType, against Button.Display.
		setButtonTheme(Button.ButtonTheme(
			display = Button.Display.values()[display]
		))
	}

	override fun setButtonsSize(size: Int) {
		// Uses the same unguarded ordinal lookup as setButtonsType, against Button.Size.
		setButtonTheme(Button.ButtonTheme(
			size = Button.Size.values()[size]
		))
	}

	override fun setButtonTheme(buttonTheme: Button.ButtonTheme) {
		findViewById<Button>(R.id.button).setTheme(buttonTheme)
	}

}
