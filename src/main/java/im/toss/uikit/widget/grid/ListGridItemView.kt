/*
 * Rounded grid tile showing an icon and a name, drawn with a blue outline while selected. Every
 * constructor inflates the item layout and applies the 12 dp corner, the grey background and the
 * unselected stroke. setSize resizes the icon and the label. The update overloads take the icon
 * from a URL or a drawable resource and pass it, with the name, to enableMagnifierIcon.
 */
package im.toss.uikit.widget.grid

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Picasso
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.enableMagnifierIcon
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSRoundLayout
import im.toss.uikit.widget.textView.BaseTextView
import kotlin.math.min

class ListGridItemView : TDSRoundLayout {

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init()
  }

  enum class Size {
    NORMAL, BIG
  }

  private var size: Size = Size.NORMAL

  private lateinit var iconView: TDSImageView
  private lateinit var nameView: BaseTextView

  private fun init() {
    LayoutInflater.from(context).inflate(R.layout.view_list_grid_item, this, true)
    iconView = findViewById(R.id.icon)
    nameView = findViewById(R.id.name)

    radius = AppHelpers.dpToPx(12f, context).toFloat()
    setBackgroundColor(Palette.adaptiveGreyOpacity_050)
    // Goes through the setSelected override, so a new tile starts with a transparent, zero-width
    // stroke.
    isSelected = false
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    if (selected) {
      strokeColor = Palette.blue_500
      strokeWidth = AppHelpers.dpToPx(2f).toFloat()
    } else {
      strokeColor = Palette.transparent
      strokeWidth = 0f
    }
  }

  fun setSize(size: Size) {
    this.size = size

    (iconView.layoutParams as ViewGroup.LayoutParams).also {
      // The icon is 24 dp for NORMAL and 30 dp for BIG, used for both width and height. At density
      // 2 that gives a 48 or 60 px square.
      val resPx = AppHelpers.dpToPx(
        when (size) {
          Size.NORMAL -> 24f
          Size.BIG -> 30f
        }, context
      )
      it.width = resPx
      it.height = resPx
      iconView.layoutParams = it
    }

    // The label is 14 sp for NORMAL and 13 sp for BIG, converted to pixels. The smaller of that
    // value and getMaxTextSizePx for the same sp is used, and it is set in px so no second scaling
    // is applied.
    nameView.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      min(
        AppHelpers.spToPx(
          when (size) {
            Size.NORMAL -> 14f
            Size.BIG -> 13f
          },
          nameView.context
        ).toFloat(),
        nameView.getMaxTextSizePx(
          when (size) {
            Size.NORMAL -> 14f
            Size.BIG -> 13f
          }
        )
      )
    )
  }

  fun update(name: String?, iconUrl: String?) {
    nameView.text = name
    Picasso.get().loadSafely(iconUrl).into(iconView)
    // A null name or URL becomes an empty string here, while the text view still receives the null
    // name.
    enableMagnifierIcon(iconUrl ?: "", name ?: "")
  }

  fun update(name: String?, @DrawableRes iconRes: Int) {
    nameView.text = name
    iconView.setImageResource(iconRes)
    enableMagnifierIcon(iconView.drawable, name ?: "")
  }
}
