/*
 * Supplies the ListRow base with a layout id and its own left and right padding dimens, and maps
 * the base's icon, title and subtitle setters onto the image, title and subtitle views of that
 * layout. Each setter looks up its view by id on every call, so the view with that id must be
 * present whenever a setter runs. No setter here changes visibility, unlike in LoanRow.
 */
package im.toss.uikit.widget.list.loan

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography6

/**
 * 대출 상품 Category Banner 로우입니다.
 *
 * XML로 구현되었습니다.
 *
 * @constructor Context를 받아 초기화합니다.
 * @param context
 */
class LoanCategoryBannerRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

  override fun paddingLeft() = R.dimen.list_row_padding_left_0

  override fun paddingRight() = R.dimen.list_row_padding_right_0

  override fun setIcon(iconUrl: String?) {
    findViewById<TDSImageView>(R.id.image).setImage(iconUrl)
  }

  override fun setIcon(iconResource: Int) {
    findViewById<TDSImageView>(R.id.image).setImageResource(iconResource)
  }

  override fun setIcon(iconDrawable: Drawable?) {
    findViewById<TDSImageView>(R.id.image).setImageDrawable(iconDrawable)
  }

  override fun setIconColor(color: Int) {
    // -1 is taken as a sentinel that clears any tint instead of applying one; every other int is
    // used as the colour filter.
    if (color == -1) {
      findViewById<TDSImageView>(R.id.image).clearColorFilter()
    } else {
      findViewById<TDSImageView>(R.id.image).setColorFilter(color)
    }

  }

  override fun setSubtitle(subtitle: CharSequence?) {
    findViewById<Typography6>(R.id.subtitle).text = subtitle
  }

  override fun setSubtitleColor(color: Int) {
    findViewById<Typography6>(R.id.subtitle).setTextColor(color)
  }

  override fun setSubtitleColor(colorStateList: ColorStateList?) {
    // A null list is ignored, so the subtitle keeps its current colour rather than being reset.
    if (colorStateList == null) return
    findViewById<Typography6>(R.id.subtitle).setTextColor(colorStateList)
  }

  override fun setTitle(title: CharSequence?) {
    findViewById<SubTypography10>(R.id.title).text = title
  }

  override fun setTitleColor(color: Int) {
    findViewById<SubTypography10>(R.id.title).setTextColor(color)
  }

  override fun setTitleColor(colorStateList: ColorStateList?) {
    if (colorStateList == null) return
    findViewById<SubTypography10>(R.id.title).setTextColor(colorStateList)
  }

  override fun layoutId() = R.layout.view_brokerage_list_banner
}
