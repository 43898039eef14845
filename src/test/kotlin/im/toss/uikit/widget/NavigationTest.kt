package im.toss.uikit.widget

import android.view.View
import androidx.appcompat.widget.Toolbar as AppCompatToolbar
import com.google.android.material.appbar.AppBarLayout as MaterialAppBarLayout
import im.toss.uikit.R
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
        bar.addTab(TabBarItemView.Tab(10)) { views += it }
        bar.addTab(TabBarItemView.Tab(20)) { views += it }
        bar.addTab(TabBarItemView.Tab(30, tabAsButton = true)) { views += it }

        views[1].performClick()
        views[2].performClick()
        assertEquals(listOf("tab 20", "button 30"), events)
        assertEquals(20, bar.currentTab)
        assertEquals(listOf(false, true, false), views.map { it.isSelected })

        bar.selectTabByIndex(0)
        assertTrue(views[0].isSelected)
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
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        val bar = PillarNavigationBar(activity, attrs)
        val toolbar: AppCompatToolbar = bar.getToolbar()
        assertEquals("Accounts", toolbar.title.toString())
        val appBar: MaterialAppBarLayout = bar.getAppbarLayout()
        assertEquals(0F, appBar.elevation)
    }
}
