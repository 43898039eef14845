/*
 * Binds a loan product row: the ListRow base gets the layout id and a right padding dimen, and
 * each override writes one value or its colour to the matching view, looked up by id on every
 * call. The values are the icon, title, value, subvalue, their titles and the description. Text
 * setters also toggle visibility, collapsing a view to GONE when its text ends up empty so the
 * layout closes the gap. The resource and drawable icon setters do the same when there is no
 * image. Colour setters ignore a null ColorStateList, and the subvalue and subvalue-title int
 * setters also ignore -1, while the other int setters apply every value.
 */
package im.toss.uikit.widget.list.loan

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography12
import im.toss.uikit.widget.textView.Typography7

/**
 * 대출 로우입니다.
 *
 * XML로 구현되었습니다.
 *
 * @constructor Context를 필수로 받아 초기화시킵니다.
 * @param context
 * @param attrs
 * @param defStyleAttr
 */
class LoanRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

  /**
   * The arrow is GONE rather than INVISIBLE when disabled, so it takes no space in the layout.
   */
  override fun setArrow(enabled: Boolean) {
    if (enabled) {
      findViewById<TDSImageView>(R.id.arrow).visibility = View.VISIBLE
    } else {
      findViewById<TDSImageView>(R.id.arrow).visibility = View.GONE
    }
  }

  /**
   * Only the right padding is overridden; the left padding keeps whatever the base returns.
   */
  override fun paddingRight() = R.dimen.list_row_padding_right_16

  override fun setDescription(description: CharSequence?) {
    findViewById<SubTypography12>(R.id.description).text = description
    // Emptiness is checked on the view's text after setting, not on the argument, so null and an
    // empty string both hide the view: TextView stores a null text as an empty one.
    if (findViewById<SubTypography12>(R.id.description).text.isEmpty()) {
      findViewById<SubTypography12>(R.id.description).visibility = View.GONE
    } else {
      findViewById<SubTypography12>(R.id.description).visibility = View.VISIBLE
    }
  }

  override fun setDescriptionColor(color: Int) {
    findViewById<SubTypography12>(R.id.description).setTextColor(color)
  }

  override fun setDescriptionColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<SubTypography12>(R.id.description).setTextColor(colorStateList)
  }

  override fun setIcon(iconUrl: String?) {
    findViewById<TDSImageView>(R.id.image).setImage(iconUrl)
    // A URL icon is always made visible, even for a null URL; only the resource and drawable
    // overloads hide the image.
    findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
  }

  override fun setIcon(iconResource: Int) {
    findViewById<TDSImageView>(R.id.image).setImageResource(iconResource)
    // Resource id 0 means no icon, so the image is cleared and hidden, and the row loses its icon
    // slot.
    if (iconResource == 0) {
      findViewById<TDSImageView>(R.id.image).visibility = View.GONE
    } else {
      findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
    }
  }

  override fun setIcon(iconDrawable: Drawable?) {
    findViewById<TDSImageView>(R.id.image).setImageDrawable(iconDrawable)
    if (iconDrawable == null) {
      findViewById<TDSImageView>(R.id.image).visibility = View.GONE
    } else {
      findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
    }
  }

  override fun setIconColor(color: Int) {
    // As in the banner row, -1 clears the tint rather than being applied as a colour.
    if (color == -1) {
      findViewById<TDSImageView>(R.id.image).clearColorFilter()
    } else {
      findViewById<TDSImageView>(R.id.image).setColorFilter(color)
    }
  }

  override fun setSubvalue(subvalue: CharSequence?) {
    findViewById<SubTypography10>(R.id.subvalue).text = subvalue
    if (findViewById<SubTypography10>(R.id.subvalue).text.isEmpty()) {
      findViewById<SubTypography10>(R.id.subvalue).visibility = View.GONE
    } else {
      findViewById<SubTypography10>(R.id.subvalue).visibility = View.VISIBLE
    }
  }

  override fun setSubvalueColor(color: Int) {
    // -1 is skipped here, keeping the current subvalue colour, whereas setTitleColor and
    // setValueColor apply -1 like any other colour.
    if (color == -1) return

    findViewById<SubTypography10>(R.id.subvalue).setTextColor(color)
  }

  override fun setSubvalueColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<SubTypography10>(R.id.subvalue).setTextColor(colorStateList)
  }

  override fun setSubvalueTitle(subvalueTitle: CharSequence?) {
    findViewById<Typography7>(R.id.subvalueTitle).text = subvalueTitle
    if (findViewById<Typography7>(R.id.subvalueTitle).text.isEmpty()) {
      findViewById<Typography7>(R.id.subvalueTitle).visibility = View.GONE
    } else {
      findViewById<Typography7>(R.id.subvalueTitle).visibility = View.VISIBLE
    }
  }

  override fun setSubvalueTitleColor(color: Int) {
    if (color == -1) return

    findViewById<Typography7>(R.id.subvalueTitle).setTextColor(color)
  }

  override fun setSubvalueTitleColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<Typography7>(R.id.subvalueTitle).setTextColor(colorStateList)
  }

  override fun setTitle(title: CharSequence?) {
    findViewById<SubTypography10>(R.id.title).text = title
    // For example, setTitle(null) leaves empty text and hides the title, and a later setTitle("A")
    // shows it again.
    if (findViewById<SubTypography10>(R.id.title).text.isEmpty()) {
      findViewById<SubTypography10>(R.id.title).visibility = View.GONE
    } else {
      findViewById<SubTypography10>(R.id.title).visibility = View.VISIBLE
    }
  }

  override fun setTitleColor(color: Int) {
    findViewById<SubTypography10>(R.id.title).setTextColor(color)
  }

  override fun setTitleColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<SubTypography10>(R.id.title).setTextColor(colorStateList)
  }

  override fun setValue(value: CharSequence?) {
    findViewById<SubTypography10>(R.id.value).text = value
    if (findViewById<SubTypography10>(R.id.value).text.isEmpty()) {
      findViewById<SubTypography10>(R.id.value).visibility = View.GONE
    } else {
      findViewById<SubTypography10>(R.id.value).visibility = View.VISIBLE
    }
  }

  override fun setValueColor(color: Int) {
    findViewById<SubTypography10>(R.id.value).setTextColor(color)
  }

  override fun setValueColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<SubTypography10>(R.id.value).setTextColor(colorStateList)
  }

  override fun setValueTitle(valueTitle: CharSequence?) {
    findViewById<Typography7>(R.id.valueTitle).text = valueTitle
    if (findViewById<Typography7>(R.id.valueTitle).text.isEmpty()) {
      findViewById<Typography7>(R.id.valueTitle).visibility = View.GONE
    } else {
      findViewById<Typography7>(R.id.valueTitle).visibility = View.VISIBLE
    }
  }

  override fun setValueTitleColor(color: Int) {
    findViewById<Typography7>(R.id.valueTitle).setTextColor(color)
  }

  override fun setValueTitleColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<Typography7>(R.id.valueTitle).setTextColor(colorStateList)
  }

  /**
   * The id returned here names the layout that must contain every view id looked up above.
   */
  override fun layoutId() = R.layout.view_brokerage_list_product_row
}
