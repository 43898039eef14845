/*
 * A TabLayout whose newTab builds each tab's custom view: a typography text view and a small dot
 * badge inside a ConstraintLayout. The text view and badge are sized from tabSize, tabMinWidth and
 * tabPadding as they stand when newTab is called. Badges are found again by id inside a tab's
 * custom view, so the badge methods only act on tabs made by newTab. Selection requests are
 * dropped while the layout is disabled.
 */
package im.toss.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams

import com.google.android.material.tabs.TabLayout

import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography9
import im.toss.uikit.widget.textView.Typography2

open class FluidTabLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    // value is the integer the fluidTabSize attribute uses to pick a size.
    enum class Size(val value: Int) {
        NORMAL(0),
        BIG(1)
    }

    // These three are read only inside newTab; changing them does not restyle tabs that already
    // exist.
    var tabMinWidth = 0

    var tabPadding = 0

    var tabSize: Size = Size.NORMAL

    // Null when the position has no tab, the tab has no custom view, or the custom view has no
    // badge.
    private fun getBadge(position: Int): View? = this.getTabAt(position)?.customView?.findViewById(R.id.fluid_tab_badge)

    fun isShowBadge(position: Int) = getBadge(position)?.visibility == View.VISIBLE

    fun newCustomTab(): Tab = super.newTab()

    override fun newTab(): Tab {
        val tab = super.newTab()
        val ctx = context

        val paragraph: BaseTextView = when(tabSize) {
            Size.NORMAL -> SubTypography9(ctx).apply { setFont(TDSFont.SEMI_BOLD) }
            Size.BIG -> Typography2(ctx).apply { setFont(TDSFont.BOLD) }
        }
        paragraph.apply {
            // TabLayout writes a tab's text into the custom view's android.R.id.text1, so this id
            // makes setText reach this view.
            id = android.R.id.text1
            // Grey 800 when selected, grey 600 otherwise; duplicating the parent state lets the
            // color follow the tab's selection.
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(Palette.adaptiveGrey_800, Palette.adaptiveGrey_600)))
            isDuplicateParentStateEnabled = true
            setSingleLineWithFading(true)
            includeFontPadding = false
        }
        val badge = View(ctx).apply {
            id = R.id.fluid_tab_badge
            setBackgroundResource(R.drawable.fluid_tab_badge)
        }
        tab.setCustomView(ConstraintLayout(ctx).apply {
            minWidth = tabMinWidth
            setPadding(tabPadding, 0, tabPadding, 0)

            addView(paragraph)
            addView(badge)
            paragraph.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintSet.PARENT_ID
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            // The 6dp dot sits level with the text's top edge, 4dp to its right, and starts GONE
            // until showBadge is called.
            badge.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = CommonUtils.convertDipToPx(6F, ctx)
                height = CommonUtils.convertDipToPx(6F, ctx)
                topToTop = android.R.id.text1
                leftToRight = android.R.id.text1
                leftMargin = CommonUtils.convertDipToPx(4F, ctx)
            }
            badge.visibility = View.GONE
        })
        return tab
    }

    fun removeBadge(position: Int) {
        getBadge(position)?.visibility = View.GONE
    }

    override fun selectTab(tab: Tab?) {
        // While the layout is disabled, every selection request, including tab taps, is ignored
        // and the current tab stays selected.
        if(isEnabled) super.selectTab(tab)
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        if(isEnabled) super.selectTab(tab, updateIndicator)
    }

    fun showBadge(position: Int) {
        getBadge(position)?.visibility = View.VISIBLE
    }
}
