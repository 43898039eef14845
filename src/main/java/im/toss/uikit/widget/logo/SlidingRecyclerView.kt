/*
 * Scrolls a list endlessly by itself and ignores touch, so it shows a moving strip. start replaces
 * any running animator with one that repeats forever and scrolls by the speed's value in pixels on
 * each frame; detaching cancels it. The orientation comes from the slideVertically attribute or
 * from setSlideVertically. The fading edges are 30% of the view's length along that axis.
 */
package im.toss.uikit.widget.logo

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import im.toss.uikit.R
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.TDSRecyclerView

open class SlidingRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttr: Int = 0
) : TDSRecyclerView(context, attributeSet, defAttr) {

    /**
     * Values are pixels scrolled per animation frame, not per second.
     */
    enum class Speed(val value: Int) {
        SLOW(1),
        NORMAL(2),
        FAST(3)
    }

    private var slideVertically = false
    private var animator: ValueAnimator? = null
    private var speed = Speed.NORMAL

    fun animateLogo(func: BinderAdapterProvider.() -> Unit) {
        val provider = BinderAdapterProvider(context)
        provider.func()
        adapter = provider.build()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Returning false consumes no touches, so the user cannot drag or fling the list.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (slideVertically) {
            // Example: a strip 300 px long gets 90 px fading edges at each end.
            setFadingEdgeLength((measuredHeight.toFloat() * 0.3f).toInt())
        } else {
            setFadingEdgeLength((measuredWidth.toFloat() * 0.3f).toInt())
        }
    }

    /**
     * Reads the current orientation, so call it again after setSlideVertically changes the axis.
     */
    fun setFading(fading: Boolean) {
        isHorizontalFadingEdgeEnabled = !slideVertically && fading
        isVerticalFadingEdgeEnabled = slideVertically && fading
    }

    fun setSlideVertically(value: Boolean) {
        slideVertically = value
        layoutManager =
            LinearLayoutManager(context, if (value) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSpeed(v: Speed) {
        speed = v
    }

    fun start() {
        animator?.cancel()
        // The values 0 to 1000 are never read; the animator only serves as a per-frame tick. At 60
        // frames per second, NORMAL moves about 120 px per second, so the speed depends on the
        // frame rate.
        animator = ValueAnimator.ofInt(0, 1000).apply {
            addUpdateListener {
                val distance = speed.value
                val vertically = slideVertically
                scrollBy(if (vertically) 0 else distance, if (vertically) distance else 0)
            }
            duration = 1000L
            interpolator = Easings.linear
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    init {
        if (attributeSet != null) {
            val attributes = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.SlidingRecyclerView, 0, 0
            )
            val n = attributes.indexCount
            for (i in 0 until n) {
                when (val attr = attributes.getIndex(i)) {
                    R.styleable.SlidingRecyclerView_slideVertically -> slideVertically =
                        attributes.getBoolean(attr, false)
                }
            }
            attributes.recycle()
        }

        overScrollMode = OVER_SCROLL_NEVER

        // The attribute is read above before this runs, so the layout manager and the fading edges
        // match the orientation set in XML.
        setSlideVertically(slideVertically)
        setFading(true)
    }
}
