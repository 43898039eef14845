/*
 * A CoordinatorLayout that inflates a collapsing app bar and fades in a toolbar border and the app
 * bar background as the bar collapses. An offset listener turns the scrolled distance, clamped to
 * the total scroll range, into an alpha from 0 to 1. That one alpha drives both the border view
 * and the background. XML attributes set the toolbar title and the expanded title's bottom margin,
 * and that margin also enlarges the border layout.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import kotlin.math.abs
import kotlin.math.min

/**
 * AppBar
 */
class PillarNavigationBar : CoordinatorLayout {
  /**
   * AppBar의 상태 (Expanded, Collapsed)
   */
  enum class State {
    /**
     * AppBar Expanded
     */
    EXPANDED,

    /**
     * AppBar Collapsed
     */
    COLLAPSED,

    /**
     * AppBar State Idle
     */
    IDLE,
  }

  constructor(context: Context) : super(context) {
    initialize(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initialize(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initialize(attrs)
  }

  private fun initialize(attrs: AttributeSet?) {
    // Must run first, because every later step finds child views by id in this inflated layout.
    LayoutInflater.from(context).inflate(R.layout.pillar_navigation_bar, this, true)
    setBackgroundColor(Palette.getColor(R.color.adaptiveGrey_000, resources))
    findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
      findViewById<View>(R.id.toolbarBorder).alpha =
        min(abs(verticalOffset), appBarLayout.totalScrollRange).toFloat() / appBarLayout.totalScrollRange
      // Reuses the border alpha as a 0–255 value, so 0.25 becomes 63.
      findViewById<AppBarLayout>(R.id.appbarLayout).setBackgroundColor(ColorUtils.setAlphaComponent(
          Palette.adaptiveGrey_000,
          (findViewById<View>(R.id.toolbarBorder).alpha * 255).toInt()))
    }
    // The collapsed title uses the regular face and the expanded title uses bold.
    findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setCollapsedTitleTypeface(Typeface.DEFAULT)
    findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

    if (null != attrs) {
      val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PillarNavigationBar, 0, 0)
      val indexCount = typedArray.indexCount
      // Only attributes actually set in XML are visited; anything unset keeps the inflated
      // layout's value.
      for (i in 0 until indexCount) {
        when (val attr = typedArray.getIndex(i)) {
          // A null string becomes an empty title.
          R.styleable.PillarNavigationBar_title -> findViewById<Toolbar>(R.id.toolbar).title =
              typedArray.getString(attr) ?: ""
          R.styleable.PillarNavigationBar_expandedTitleMarginBottom -> {
            findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).expandedTitleMarginBottom =
              typedArray.getDimensionPixelOffset(attr, CommonUtils.convertDipToPx(32f, context))
            // This reads the margin back, so it must follow the assignment above; the height
            // becomes 80 dp plus that margin.
            findViewById<RelativeLayout>(R.id.toolbarBorderLayout).layoutParams.height =
              CommonUtils.convertDipToPx(80f,
                  context) + findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).expandedTitleMarginBottom
          }
        }
      }
      typedArray.recycle()
    }
  }

  /**
   * AppBar 레이아웃
   */
  fun getAppbarLayout(): AppBarLayout {
    // Looked up by id on every call rather than cached.
    return findViewById(R.id.appbarLayout)
  }

  /**
   * ToolBar
   */
  fun getToolbar(): Toolbar {
    return findViewById(R.id.toolbar)
  }
}
