/*
 * Swaps certain scrolling and paging widget tags for TDS subclasses during AppCompat layout
 * inflation, and passes every other tag to the default inflater. Both swipe-refresh tags produce
 * an anonymous PillarSwipeRefreshLayout that starts a "pull-to-refresh" load timer when refreshing
 * begins.
 */
package im.toss.uikit.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatViewInflater
import im.toss.core.tracker.pulltorefresh.LoadTimer
import im.toss.core.tracker.TossTracker
import im.toss.uikit.widget.PillarSwipeRefreshLayout
import im.toss.uikit.widget.TDSNestedScrollView
import im.toss.uikit.widget.TDSRecyclerView
import im.toss.uikit.widget.TDSScrollView
import im.toss.uikit.widget.TDSViewPager
import java.util.Objects

@Keep
class TDSInflater : AppCompatViewInflater() {
    override fun createView(context: Context, name: String?, attrs: AttributeSet?): View? {
        // Tags are compared as exact strings, so a fully qualified name not listed here, such as
        // "android.widget.ScrollView", falls through to super.createView.
        return when (name) {
            "ScrollView" -> TDSScrollView(context, attrs)
            "androidx.core.widget.NestedScrollView" -> TDSNestedScrollView(context, attrs)
            "androidx.viewpager.widget.ViewPager" -> TDSViewPager(context, attrs)
            "androidx.recyclerview.widget.RecyclerView" -> TDSRecyclerView(context, attrs)
            "androidx.swiperefreshlayout.widget.SwipeRefreshLayout", "im.toss.uikit.widget.PillarSwipeRefreshLayout",
            -> {
                object : PillarSwipeRefreshLayout(context, attrs) {
                    /**
                     * Each inflated layout gets its own timer, built from the inflating context.
                     */
                    private val delegate: LoadTimer = LoadTimer(context, "pull-to-refresh")

                    init {
                        // A user swipe starts the timer through this listener.
                        setOnRefreshListener { onLoadingStarted() }
                    }

                    override fun setRefreshing(refreshing: Boolean) {
                        super.setRefreshing(refreshing)
                        // Calling setRefreshing(true) also starts the timer, so a swipe followed
                        // by that call starts it twice.
                        if (refreshing) onLoadingStarted() else onLoadingFinished()
                    }

                    fun onLoadingStarted() {
                        delegate.start()
                    }

                    fun onLoadingFinished() {
                        // Nothing is recorded here beyond touching the tracker instance.
                        Objects.requireNonNull(delegate)
                        TossTracker
                    }
                }
            }
            else -> super.createView(context, name, attrs)
        }
    }
}
