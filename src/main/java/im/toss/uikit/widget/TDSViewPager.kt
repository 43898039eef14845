/*
 * Turns drag scrolling into page-will-appear events: a page change listener pushes the index of
 * the page coming into view into a subject, and a subscription made on attach and cleared on
 * detach skips repeated indices and hands each new one to the adapter's page.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * While the user drags, notifies the page that is about to appear: with FragmentPagerAdapter or
 * FragmentStatePagerAdapter the fragment gets a visible user hint, otherwise a page implementing
 * PageDelegate gets onPageReady().
 */
class TDSViewPager(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    interface PageDelegate {
        fun onPageReady()
    }

    private val willAppearItem = PublishSubject.create<Int>()
    /**
     * Latest state from onPageScrollStateChanged; 0, the idle state, until the first change.
     */
    private var currentPageScrollState = 0
    private val compositeDisposable = CompositeDisposable()

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Frames while settling or idle are ignored, so only a finger drag emits.
                if (currentPageScrollState != SCROLL_STATE_DRAGGING) {
                    return
                }
                when {
                    // With currentItem 2, dragging back reports position 1, which is emitted;
                    // dragging forward reports position 2 with a positive offset, so 3 is emitted.
                    position < currentItem -> willAppearItem.onNext(position)
                    position == currentItem && positionOffset > 0 -> willAppearItem.onNext(currentItem + 1)
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                currentPageScrollState = state
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // distinctUntilChanged stops the many frames of one drag from re-notifying the same page,
        // but it also skips a later drag toward the same index when no other index came between.
        compositeDisposable.add(
                willAppearItem
                        .distinctUntilChanged()
                        .subscribe { index ->
                            if (adapter is FragmentPagerAdapter || adapter is FragmentStatePagerAdapter) {
                                (adapter?.instantiateItem(this, index) as? Fragment)?.userVisibleHint = true
                            } else {
                                (adapter?.instantiateItem(this, index) as? PageDelegate)?.onPageReady()
                            }
                        }
        )
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }
}
