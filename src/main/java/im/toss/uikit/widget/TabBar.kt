/*
 * A rounded, bordered tab bar: addTab wraps each Tab in a TabBarItemView inside the inflated tab
 * container, sizes the items to share the width, and keeps one current tab id that drives each
 * view's selected state. Clicks select the tab and then notify the listener, with tabs marked
 * tabAsButton reported as buttons and never becoming current. showBorder and hideBorder animate
 * the corner radius between full and zero over 200 ms, which onDraw advances frame by frame.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.children
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.databinding.TabBarBinding
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.applyAccessibilityFocus
import im.toss.uikit.widget.TabBarItemView.Tab
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TDSRoundLayout(context, attrs, defStyleAttr) {
    interface OnTabSelectListener {
        fun onButtonTabSelect(position: Int)
        fun onTabSelect(position: Int)
    }

    /**
     * When true, onInterceptTouchEvent claims every touch so the tab views receive none.
     */
    var touchDisabled = false

    private var tabSelectListener: OnTabSelectListener? = null
    private var tabs = arrayListOf<Tab>()

    /**
     * -1 means nothing is selected; addTab then selects the tab being added.
     */
    private var mCurrentTabId: Int = -1
    val currentTab: Int
        get() = mCurrentTabId

    private val borderRadius = AppHelpers.dpToPx(24f, context).toFloat()
    /**
     * Animation state in fractions of borderRadius, 1 fully rounded and 0 square: start time and
     * start value mark the current run, final is its target and current is the value last drawn.
     */
    private var borderStartTime = 0L
    private var borderStartValue = 1f
    private var borderFinalValue = 1f
    private var borderCurrentValue = 1f
    private val borderInterpolator = PathInterpolatorCompat.create(0.645f, 0.045f, 0.355f, 1f)
    private val borderInterpolateDuration = 200L

    private val tabContainer = TabBarBinding.inflate(LayoutInflater.from(context), this).tabContainer

    init {
        roundType = 3
        radius = borderRadius
        strokeColor = Palette.getColor(R.color.adaptiveGreyOpacity_200, resources)
        strokeWidth = AppHelpers.dpToPx(0.5f, context).toFloat()
        setBackgroundColor(Palette.getColor(R.color.adaptiveGrey_000, resources))
        applyAccessibilityFocus()
    }

    private fun adjustItemWidth() {
        // 4% padding on each side. For example, a width of 1000 gives 40px each side, and 920px is
        // split across the tabs: 230 each for 4 tabs, unless that is below the floor from AppHelpers.dpToPx.
        // Width is 0 before layout, so onLayout reapplies this.
        val paddingHorizontal = (width.toFloat() * 0.04f).toInt()
        tabContainer.setPadding(paddingHorizontal, tabContainer.paddingTop, paddingHorizontal, tabContainer.paddingBottom)
        if (tabs.size > 0) {
            val availableWidth = width - paddingHorizontal * 2
            val itemWidth = max(
                    (availableWidth / tabs.size).toInt(),
                    AppHelpers.dpToPx(TAB_ITEM_WIDTH_DP, context)
            )
            for (tabItem in tabContainer.children) {
                val lp = tabItem.layoutParams
                lp.width = itemWidth
                tabItem.layoutParams = lp
            }
        }
    }

    private fun getBorderInterpolationInput(): Float {
        // Elapsed fraction of the run, capped at 1: 50 ms after the start gives 0.25, 300 ms gives
        // 1.
        return min(borderInterpolateDuration, System.currentTimeMillis() - borderStartTime).toFloat() / borderInterpolateDuration
    }

    private fun getTabViewChildren(): Sequence<TabBarItemView> {
        return tabContainer.children.filterIsInstance<TabBarItemView>()
    }

    private fun selectTabInternal(tabId: Int) {
        // A button tab never becomes current; an id that matches no tab is still stored, leaving
        // every tab view unselected.
        if (tabs.find { it.id == tabId }?.tabAsButton == true) return

        mCurrentTabId = tabId
        getTabViewChildren().forEach {
            it.updateTabSelected(it.tab?.id == mCurrentTabId)
        }
    }

    fun addTab(tab: Tab, onCreated: ((TabBarItemView) -> Unit)? = null) {
        tabs.add(tab)
        val tabView = TabBarItemView(context).apply {
            this.tab = tab
            setOnClickListener {
                // Selection runs before the listener, so a listener already sees the updated
                // currentTab, except for button tabs.
                selectTabInternal(tab.id)
                if (tab.tabAsButton) {
                    tabSelectListener?.onButtonTabSelect(tab.id)
                } else {
                    tabSelectListener?.onTabSelect(tab.id)
                }
            }
        }

        tabContainer.addView(tabView)
        onCreated?.invoke(tabView)

        adjustItemWidth()
        // Keeps any existing selection; if the first tab added is a button tab, the early return
        // leaves -1, so the next tab added selects itself.
        selectTabInternal(if (mCurrentTabId < 0) tab.id else mCurrentTabId)
    }

    fun removeAllTabs() {
        getTabViewChildren().forEach { it.clearBadge() }
        tabContainer.removeAllViews()
        tabs.clear()
        mCurrentTabId = -1
    }

    fun selectTab(tabId: Int) {
        selectTabInternal(tabId)
    }

    fun selectTabByIndex(index: Int) {
        // The index counts TabBarItemView children only; elementAt throws when it is out of range,
        // and a view with no tab does nothing.
        selectTab(getTabViewChildren().elementAt(index).tab?.id ?: return)
    }

    fun setOnTabSelectListener(onTabSelectListener: OnTabSelectListener?) {
        this.tabSelectListener = onTabSelectListener
    }

    fun showBadge(tabId: Int) {
        getTabViewChildren().find { it.tab?.id == tabId }?.showBadge()
    }

    fun clearBadge(tabId: Int) {
        getTabViewChildren().find { it.tab?.id == tabId }?.clearBadge()
    }

    fun showBorder() {
        // Starting from the value last drawn lets a reversal mid-animation continue from the
        // current radius instead of jumping.
        if (borderFinalValue != 1f) {
            borderStartValue = borderCurrentValue
            borderFinalValue = 1f
            borderStartTime = System.currentTimeMillis()
            closeBorder = true
            invalidate()
        }
    }

    fun hideBorder() {
        if (borderFinalValue != 0f) {
            borderStartValue = borderCurrentValue
            borderFinalValue = 0f
            borderStartTime = System.currentTimeMillis()
            closeBorder = false
            invalidate()
        }
    }

    fun isBorderVisible(): Boolean {
        // Reports the target, so it turns true as soon as showBorder is called, before the
        // animation ends.
        return borderFinalValue == 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The tolerance lets float rounding in start plus interpolated diff still count as
        // reaching the target, so the stored value becomes exactly borderFinalValue and the redraw
        // loop ends.
        borderCurrentValue = if (abs(borderCurrentValue - borderFinalValue) <= 0.0001) {
            borderFinalValue
        } else {
            val diff = borderFinalValue - borderStartValue
            borderStartValue + borderInterpolator.getInterpolation(getBorderInterpolationInput()) * diff
        }
        if (radius != borderRadius * borderCurrentValue) {
            radius = borderRadius * borderCurrentValue
        }
        // Each draw requests another until the target is reached, which drives the animation
        // without a separate animator.
        if (borderFinalValue != borderCurrentValue) {
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Width is known only after layout, so item widths are recomputed whenever the bounds
            // change.
            adjustItemWidth()
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val compat = AccessibilityNodeInfoCompat.wrap(info)
        // Describes the bar to accessibility services as a one-row, single-selection collection
        // with one column per visible tab view.
        compat.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                /* rowCount = */ 1,
                /* columnCount = */ getTabViewChildren().count { it.visibility == View.VISIBLE },
                /* hierarchical = */ false,
                /* selectionMode = */ AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE
        ))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return touchDisabled || super.onInterceptTouchEvent(ev)
    }

    companion object {
        private const val TAB_ITEM_WIDTH_DP = 46
    }
}
