package im.toss.uikit.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import im.toss.uikit.CommonUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 새로고침 기능을 제공하는 레이아웃.
 *
 * 특정 스크롤이 가능한 뷰 내 자식 뷰로 위치해야 하며, 해당 자식 뷰를 통해 스크롤이 최상단에 위치할 때 스크롤 이벤트가 
 * 발생하면 뷰가 아래로 드래그 되며 SwipeRefreshLayout.OnRefreshListener 를 통해 사용자의 콜백이 호출된다.
 * 사용자는 콜백에서 새로고침을 할 수 있으며, `isRefreshing`을 `true`로 변경하면 새로고침 UI가 표시되며, `false`로 변경하면
 * UI 가 사라진다.
 *
 * @see [SwipeRefreshLayout]
 */
open class PillarSwipeRefreshLayout : SwipeRefreshLayout {
  /**
   * Uses the main looper so the delayed setRefreshing runs on the UI thread.
   */
  private val loaderHandler = Handler(Looper.getMainLooper())

  /**
   * 생성자
   */
  constructor(context: Context) : this(context, null)

  /**
   * 생성자
   */
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    val mCircleView =
      SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(this) as View
    val scaledTouchSlop = CommonUtils.convertDipToPx(ViewConfiguration.get(mCircleView.context).scaledTouchSlop.toFloat())
    // The circle fades as it moves above the top edge. With a slop of 24 and a top of -12, alpha
    // is 0.5. At -24 or beyond it is 0, and any top of 0 or more gives 1.
    mCircleView.viewTreeObserver.addOnGlobalLayoutListener { mCircleView.alpha = max(0f, 1f - (abs(min(mCircleView.top, 0)).toFloat() / scaledTouchSlop)) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drops any pending delayed show so it cannot run after detach.
    loaderHandler.removeCallbacksAndMessages(null)
  }

  override fun onStopNestedScroll(child: View) {
    val mTotalUnconsumed = SwipeRefreshLayout::class.java.getDeclaredField("mTotalUnconsumed").apply { isAccessible = true }
    val finishSpinner = SwipeRefreshLayout::class.java.getDeclaredMethod("finishSpinner", Float::class.java).apply { isAccessible = true }
    val mCircleView = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }
    // These values are read before super runs, so the check sees the state the nested scroll ended
    // with.
    val accumulatedDy = mTotalUnconsumed.get(this) as Float
    val circleView = mCircleView.get(this) as View
    super.onStopNestedScroll(child)

    // When nothing accumulated but the circle is still scaled, finishSpinner(0) is called to
    // settle the indicator.
    if (accumulatedDy == 0f && circleView.scaleX > 0f) {
      finishSpinner.invoke(this, accumulatedDy)
    }
  }

  override fun setRefreshing(refreshing: Boolean) {
    if (refreshing) {
      // Show the refreshing indicator only after a short delay
      loaderHandler.postDelayed({
        super@PillarSwipeRefreshLayout.setRefreshing(refreshing)
      }, 300L)
    }
    else {
      // Cancels a pending show, so refreshes shorter than 300 ms never display the indicator.
      loaderHandler.removeCallbacksAndMessages(null)
      super.setRefreshing(refreshing)
    }
  }
}
