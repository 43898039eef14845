/*
 * Binds a list row, built on the list_row_14 layout, that holds only a title and a description,
 * both SubTypography10 views looked up by id on each call. Its text setters only assign text and
 * never touch visibility, so a null or empty title or description keeps its space in the layout.
 * The ColorStateList overloads ignore a null list and leave the current color in place.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import im.toss.uikit.R
import im.toss.uikit.widget.textView.SubTypography10

class ListRow14 : ListRow {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun layoutId(): Int {
		return R.layout.list_row_14
	}

	override fun setTitle(text: CharSequence?) {
		findViewById<SubTypography10>(R.id.title).let {
			it.text = text
		}
	}

	override fun setTitleColor(@ColorInt color: Int) {
		findViewById<SubTypography10>(R.id.title).setTextColor(color)
	}

	override fun setTitleColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<SubTypography10>(R.id.title).setTextColor(it)
		}
	}

	override fun setDescription(text: CharSequence?) {
		findViewById<SubTypography10>(R.id.description).let {
			it.text = text
		}
	}

	override fun setDescriptionColor(@ColorInt color: Int) {
		findViewById<SubTypography10>(R.id.description).setTextColor(color)
	}

	override fun setDescriptionColor(colors: ColorStateList?) {
		colors?.let {
			findViewById<SubTypography10>(R.id.description).setTextColor(it)
		}
	}

}
