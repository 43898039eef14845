package im.toss.uikit.widget.list.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import im.toss.uikit.R
import im.toss.uikit.widget.list.ListHeader
import im.toss.uikit.widget.textView.Typography7

/**
 * 작업 히스토리 Header 로우입니다.
 *
 * XML로 구현되었습니다.
 *
 * RecyclerView 사용시 ViewType을 이 클래스로 적어주시면 됩니다.
 *
 * @constructor Context를 받아 초기화합니다.
 * @param context
 */
class TimelineHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListHeader(context, attrs, defStyleAttr) {

  /**
   * 타이틀을 전달합니다.
   *
   * @param title
   */
  override fun setTitle(title: CharSequence?) {
    findViewById<Typography7>(R.id.title).text = title
  }

  /**
   * 타이틀 색상을 전달합니다.
   *
   * @param color
   */
  override fun setTitleColor(@ColorInt color: Int) {
    findViewById<Typography7>(R.id.title).setTextColor(color)
  }

  /**
   * 타이틀 색상을 전달합니다.
   *
   * @param colorStateList
   */
  override fun setTitleColor(colorStateList: ColorStateList?) {
    // A null list is ignored so the current title color stays.
    if (colorStateList == null) return
    findViewById<Typography7>(R.id.title).setTextColor(colorStateList)
  }

  override fun layoutId() = R.layout.timeline_header

  companion object {
    /**
     * Adapters must return this view type for header items. TimelineItemDecoration searches for it
     * to find the section header and uses it to create the pinned copy.
     */
    const val VIEW_TYPE = 1
  }
}
