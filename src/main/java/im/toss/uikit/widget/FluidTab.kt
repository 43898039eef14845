/*
 * Wraps a FluidTabLayout, inflated from the fluid_tab layout along with a border view, and reads
 * the FluidTab XML attributes once at construction to set tab size, mode, padding, minimum width,
 * insets, indicator and border. Attributes that are absent keep their defaults: normal size,
 * scrollable mode, border and indicator shown, and padding derived from the mode. The public
 * methods look up the inner layout by id on every call and forward to it. The values written
 * during init are read later by FluidTabLayout.newTab, so tabs created after construction use the
 * configured size, padding and minimum width.
 */
package im.toss.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette

class FluidTab  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.fluid_tab, this, true)
        var tabSize: FluidTabLayout.Size = FluidTabLayout.Size.NORMAL
        var border = true
        // -1 means "not set"; any negative value left after parsing triggers the mode-based
        // default below.
        var tabPadding = -1
        var tabMode: Int = TabLayout.MODE_SCROLLABLE
        var showIndicator = true

        if (null != attrs) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FluidTab, 0, 0)
            val count = typedArray.indexCount
            if (count > 0) {
                // Only attributes actually present are visited, so the defaults above stay in
                // place for the rest.
                for (i in 0 until count) {
                    val attr: Int = typedArray.getIndex(i)
                    when (attr) {
                        // The raw integer is passed unchanged to TabLayout.tabMode, so it must be
                        // one of TabLayout's mode constants.
                        R.styleable.FluidTab_fluidTabMode -> tabMode = typedArray.getInt(attr, 0)
                        R.styleable.FluidTab_fluidTabBorder -> border = typedArray.getBoolean(attr, true)
                        R.styleable.FluidTab_fluidTabShowIndicator -> showIndicator = typedArray.getBoolean(attr, true)
                        R.styleable.FluidTab_fluidTabSize -> {
                            // Matches the attribute integer against Size.value; an unknown number
                            // such as 5 matches nothing and falls back to NORMAL.
                            tabSize = FluidTabLayout.Size.values().firstOrNull { it.value == typedArray.getInt(attr, FluidTabLayout.Size.NORMAL.value) } ?: FluidTabLayout.Size.NORMAL
                        }
                        R.styleable.FluidTab_fluidTabPadding -> {
                            tabPadding = typedArray.getDimensionPixelSize(attr, -1)
                        }
                    }
                }
            }
            typedArray.recycle()
        }
        // Example: scrollable mode with no padding attribute gives 12dp on each side of every tab;
        // any other mode gives 0.
        if (tabPadding < 0) {
            tabPadding = CommonUtils.convertDipToPx(if (tabMode == TabLayout.MODE_SCROLLABLE) 12F else 0F, context)
        }

        val tabMinWidth: Int
        // Scrollable tabs get a 64dp minimum width and a 14dp inner padding with no margins. Other
        // modes get no minimum width, no padding and 20dp margins, which pulls the whole strip in
        // from the edges.
        if (tabMode == TabLayout.MODE_SCROLLABLE) {
            tabMinWidth = CommonUtils.convertDipToPx(64F, context)
            this.setContentInset(14F)
            this.setLayoutInset(0F)
        } else {
            tabMinWidth = 0
            this.setContentInset(0F)
            this.setLayoutInset(20F)
        }

        // tabSize is set before the indicator is chosen, and before any tab is created, because
        // both read it.
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).apply {
            this.tabSize = tabSize
            this.tabMode = tabMode
            this.tabMinWidth = tabMinWidth
            this.tabPadding = tabPadding

            // A hidden indicator is a transparent drawable rather than no drawable, and the
            // drawable choice depends on the size.
            if (showIndicator) setSelectedTabIndicator(ResourcesCompat.getDrawable(resources, if (tabSize == FluidTabLayout.Size.BIG) R.drawable.fluid_tab_indicator_big else R.drawable.fluid_tab_indicator, context.theme))
            else setSelectedTabIndicator(ColorDrawable(Palette.getColor(R.color.transparent, resources)))
        }
        setBorder(border)
    }

    /**
     * clipToPadding is false so scrolled tabs still draw inside the padded edge area instead of
     * being cut off at it.
     */
    private fun setContentInset(inset: Float) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).apply {
            setPadding(CommonUtils.convertDipToPx(inset, context), 0, CommonUtils.convertDipToPx(inset, context), 0)
            clipToPadding = false
        }
    }

    private fun setLayoutInset(inset: Float) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).apply {
            // The cast only succeeds while the inner layout's params are FrameLayout params, as
            // they are when it is a direct child of this view.
            layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = CommonUtils.convertDipToPx(inset, context)
                rightMargin = CommonUtils.convertDipToPx(inset, context)
            }

        }
    }

    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).addOnTabSelectedListener(listener)
    }

    fun addTab(tab: TabLayout.Tab) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).addTab(tab)
    }

    fun addTab(tab: TabLayout.Tab, position: Int) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).addTab(tab, position)
    }

    fun addTab(tab: TabLayout.Tab, setSelected: Boolean) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).addTab(tab, setSelected)
    }

    fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).addTab(tab, position, setSelected)
    }

    fun clearOnTabSelectedListeners() {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).clearOnTabSelectedListeners()
    }

    fun getSelectedTabPosition() = findViewById<FluidTabLayout>(R.id.fluidTabLayout).selectedTabPosition

    fun getTabAt(position: Int): TabLayout.Tab? = findViewById<FluidTabLayout>(R.id.fluidTabLayout).getTabAt(position)

    fun getTabCount() = findViewById<FluidTabLayout>(R.id.fluidTabLayout).tabCount

    fun getTabLayout(): FluidTabLayout = findViewById<FluidTabLayout>(R.id.fluidTabLayout)

    /**
     * False when the position has no tab or the tab was built without the badge view.
     */
    fun isShowBadge(position: Int) = findViewById<FluidTabLayout>(R.id.fluidTabLayout).isShowBadge(position)

    /**
     * Returns a plain tab with no custom view, so badge methods have no effect on it.
     */
    fun newCustomTab(): TabLayout.Tab = findViewById<FluidTabLayout>(R.id.fluidTabLayout).newCustomTab()

    fun newTab(): TabLayout.Tab = findViewById<FluidTabLayout>(R.id.fluidTabLayout).newTab()

    /**
     * The text reaches the custom text view because that view carries the id TabLayout looks for.
     */
    fun newTab(text: String?) = newTab().apply { setText(text) }

    fun removeAllTabs() {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).removeAllTabs()
    }

    fun removeBadge(position: Int) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).removeBadge(position)
    }

    fun setBorder(visible: Boolean) {
        // INVISIBLE keeps the border's space in the layout, so toggling it does not shift the
        // tabs.
        findViewById<View>(R.id.fluidTabBorder).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showIndicator(visible: Boolean) {
        // Uses the layout's current tabSize, so after changing tabSize this must be called again
        // to switch the indicator drawable.
        if (visible) findViewById<FluidTabLayout>(R.id.fluidTabLayout).setSelectedTabIndicator(ResourcesCompat.getDrawable(resources, if (findViewById<FluidTabLayout>(R.id.fluidTabLayout).tabSize == FluidTabLayout.Size.BIG) R.drawable.fluid_tab_indicator_big else R.drawable.fluid_tab_indicator, context.theme))
        else findViewById<FluidTabLayout>(R.id.fluidTabLayout).setSelectedTabIndicator(ColorDrawable(Palette.getColor(R.color.transparent, resources)))
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        // TabLayout fills its tabs from the pager adapter through newTab, so those tabs also get
        // the styled custom view.
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).setupWithViewPager(viewPager)
    }

    fun showBadge(position: Int) {
        findViewById<FluidTabLayout>(R.id.fluidTabLayout).showBadge(position)
    }
}
