/*
 * A scroll view that limits its own height: onMeasure replaces the height spec it receives with an
 * AT_MOST spec at mMaxHeight, so the view shrinks to short content and stops growing at the limit.
 * The limit starts at a 200-dp default and can be replaced by the maxHeight XML attribute, or
 * changed at runtime through setMaxHeight, which starts a new layout.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.CommonUtils
import im.toss.uikit.R

/**
 * 최대 높이를 가지는 ScrollView
 *
 * @see [ScrollView]
 */
class MaxHeightScrollView : TDSScrollView {
  /**
   * Limit in pixels; it keeps this default for the one-argument constructor and in the layout
   * editor, where init is skipped.
   */
  private var mMaxHeight: Int = CommonUtils.convertDipToPx(DEFAULT_MAX_HEIGHT, context)

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    if (!isInEditMode) {
      init(context, attrs)
    }
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    if (!isInEditMode) {
      init(context, attrs)
    }
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,
                                                                                                  defStyleAttr,
                                                                                                  defStyleRes) {
    if (!isInEditMode) {
      init(context, attrs)
    }
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    if (null != attrs) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
      // If the attribute is absent, the same 200-dp default is used.
      mMaxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, CommonUtils.convertDipToPx(
        DEFAULT_MAX_HEIGHT, this.context))
      // Recycled right after reading, since the array is not used again.
      typedArray.recycle()
    }
    else {
      mMaxHeight = CommonUtils.convertDipToPx(DEFAULT_MAX_HEIGHT, this.context)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The incoming height spec is not consulted; with mMaxHeight 400, content 250 px tall measures
    // 250 and content 900 px tall measures 400.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST))
  }

  /**
   * 최대 높이 지정
   *
   * @param height view 의 최대 높이(px)
   */
  fun setMaxHeight(height: Int) {
    mMaxHeight = height
    // Needed so the next measure pass picks up the new limit.
    requestLayout()
  }

  companion object {
    private const val DEFAULT_MAX_HEIGHT = 200f
  }
}
