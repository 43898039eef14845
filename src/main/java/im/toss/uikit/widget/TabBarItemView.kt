package im.toss.uikit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette

/**
 * One tab of the TabBar: shows as selected when its tab is the bar's current one, with a dot badge.
 */
class TabBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A tab of the bar; a tab marked tabAsButton reports clicks and is never selected.
     */
    class Tab @JvmOverloads constructor(val id: Int, val tabAsButton: Boolean = false)

    var tab: Tab? = null

    private val badge = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Palette.getColor(R.color.red_500, resources))
        }
        visibility = View.GONE
    }

    init {
        val size = CommonUtils.convertDipToPx(6F, context)
        addView(badge, LayoutParams(size, size, Gravity.TOP or Gravity.END))
        minimumHeight = CommonUtils.convertDipToPx(56F, context)
    }

    fun updateTabSelected(selected: Boolean) {
        isSelected = selected
    }

    fun showBadge() {
        badge.visibility = View.VISIBLE
    }

    fun clearBadge() {
        badge.visibility = View.GONE
    }
}
