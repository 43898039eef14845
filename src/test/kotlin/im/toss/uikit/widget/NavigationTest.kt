/*
 * Checks selection, badges and listeners for the tab bar, fluid tab and radio tab, and the title
 * and app bar setup of the pillar navigation bar. TabBar tabs are keyed by the ids passed to Tab.
 * A tab marked as a button reports a separate event and does not take the selection. The fluid and
 * radio tabs are checked to ignore selection while disabled. Widgets that need the UIKit theme are
 * built in CtaActivity.
 */
package im.toss.uikit.widget

import android.view.View
import androidx.appcompat.widget.Toolbar as AppCompatToolbar
import com.google.android.material.appbar.AppBarLayout as MaterialAppBarLayout
import im.toss.uikit.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tabBarSelectsTabsReportsButtonTabsAndShowsBadges() {
        val bar = TabBar(context)
        val events = mutableListOf<String>()
        bar.setOnTabSelectListener(object : TabBar.OnTabSelectListener {
            override fun onButtonTabSelect(position: Int) { events += "button $position" }
            override fun onTabSelect(position: Int) { events += "tab $position" }
        })
        val views = mutableListOf<TabBarItemView>()
        // Each addTab hands the created item view to the callback, collected here in order. The
        // numbers are tab ids, not positions.
        bar.addTab(TabBarItemView.Tab(10)) { views += it }
        bar.addTab(TabBarItemView.Tab(20)) { views += it }
        bar.addTab(TabBarItemView.Tab(30, tabAsButton = true)) { views += it }
        // The first tab added starts selected.
        assertEquals(listOf(true, false, false), views.map { it.isSelected })

        views[1].performClick()
        views[2].performClick()
        // Clicking the tab with id 20 fires onTabSelect with 20, and the button tab fires
        // onButtonTabSelect with 30.
        assertEquals(listOf("tab 20", "button 30"), events)
        // currentTab holds the id 20; the button tab did not move the selection.
        assertEquals(20, bar.currentTab)
        assertEquals(listOf(false, true, false), views.map { it.isSelected })

        // selectTabByIndex takes a position, and index 0 is the tab with id 10.
        bar.selectTabByIndex(0)
        assertTrue(views[0].isSelected)
        // showBadge and clearBadge take the tab id, and child 0 of the item view is the badge.
        bar.showBadge(30)
        assertEquals(View.VISIBLE, views[2].getChildAt(0).visibility)
        bar.clearBadge(30)
        assertEquals(View.GONE, views[2].getChildAt(0).visibility)
        bar.hideBorder()
        assertFalse(bar.isBorderVisible())
    }

    @Test
    fun pillarNavigationBarFromXmlShowsItsTitleInTheToolbar() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Accounts").build()
        // The activity supplies the UIKit theme the bar needs.
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        val bar = PillarNavigationBar(activity, attrs)
        val toolbar: AppCompatToolbar = bar.getToolbar()
        assertEquals("Accounts", toolbar.title.toString())
        val appBar: MaterialAppBarLayout = bar.getAppbarLayout()
        // The app bar is expected to have zero elevation.
        assertEquals(0F, appBar.elevation)
    }

    @Test
    fun fluidTabSelectsTabsShowsBadgesAndIgnoresSelectionWhileDisabled() {
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        // fluidTabSize "big" is read from XML.
        val tab = FluidTab(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fluidTabSize, "big").build())
        val selected = mutableListOf<Int>()
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(t: TabLayout.Tab) { selected += t.position }
            override fun onTabUnselected(t: TabLayout.Tab) {}
            override fun onTabReselected(t: TabLayout.Tab) {}
        })
        // TabLayout selects the first tab added, so position 0 is reported before the explicit
        // select of 1.
        tab.addTab(tab.newTab("Home"))
        tab.addTab(tab.newTab("Stocks"))
        tab.getTabAt(1)!!.select()
        assertEquals(listOf(0, 1), selected)
        tab.showBadge(1)
        assertTrue(tab.isShowBadge(1))
        // Disabling the inner tab layout blocks the select on the next line, so position 1 stays
        // selected.
        tab.getTabLayout().isEnabled = false
        tab.getTabAt(0)!!.select()
        assertEquals(1, tab.getSelectedTabPosition())
    }

    @Test
    fun radioTabSelectsTheClickedItemAndMovesThePager() {
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        // radioTabLabel sets the label shown with the items.
        val radio = RadioTab(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.radioTabLabel, "Period").build())
        radio.add("1M")
        radio.add("3M")
        // A two-page adapter, so the pager can move to item 1.
        val pager = androidx.viewpager.widget.ViewPager(activity).apply {
            adapter = object : androidx.viewpager.widget.PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: android.view.ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            }
        }
        radio.setupWithViewPager(pager)
        val seen = mutableListOf<Int>()
        radio.addOnSelectedListener { _, index -> seen += index }
        radio.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        // Laid out 600 px wide, so the items have bounds before the click.
        radio.layout(0, 0, 600, radio.measuredHeight)

        // Clicking item 1 selects it, moves the pager to page 1 and notifies the listener once.
        radio.getTab(1)!!.performClick()
        assertEquals(1, radio.selection)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), seen)
        radio.showBadge(1)
        // While the radio tab is disabled, select(0) is ignored and the selection stays at 1.
        radio.isEnabled = false
        radio.select(0)
        assertEquals(1, radio.selection)
    }
}
