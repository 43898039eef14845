/*
 * Checks that in CtaActivity, AppCompat's view creation returns the kit's subclasses for scroll
 * views, recycler views, swipe-refresh layouts, nested scroll views and view pagers.
 */
package im.toss.uikit.base

import im.toss.uikit.widget.CtaActivity
import im.toss.uikit.widget.PillarSwipeRefreshLayout
import im.toss.uikit.widget.TDSRecyclerView
import im.toss.uikit.widget.TDSNestedScrollView
import im.toss.uikit.widget.TDSScrollView
import im.toss.uikit.widget.TDSViewPager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TDSInflaterTest {
    @Test
    fun themeInflatesTheKitsVersionsOfPlatformViews() {
        // setup() takes the activity through create, start and resume, so its AppCompat delegate
        // is ready to create views.
        val activity = Robolectric.buildActivity(CtaActivity::class.java).setup().get()
        // AppCompat creates each view of a layout through the theme's viewInflaterClass
        fun inflate(tag: String) = activity.delegate.createView(null, tag, activity, Robolectric.buildAttributeSet().build())
        // A bare platform tag is matched here, and fully qualified androidx class names are
        // matched below.
        assertTrue(inflate("ScrollView") is TDSScrollView)
        assertTrue(inflate("androidx.recyclerview.widget.RecyclerView") is TDSRecyclerView)
        assertTrue(inflate("androidx.swiperefreshlayout.widget.SwipeRefreshLayout") is PillarSwipeRefreshLayout)
        assertTrue(inflate("androidx.core.widget.NestedScrollView") is TDSNestedScrollView)
        assertTrue(inflate("androidx.viewpager.widget.ViewPager") is TDSViewPager)
    }
}
