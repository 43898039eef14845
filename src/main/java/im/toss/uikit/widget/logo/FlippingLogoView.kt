/*
 * Shows one logo at a time and flips between them like a card turning on its vertical axis. play
 * copies the list and shows the first logo through next. After 500 ms it starts a 0 to 180 degree
 * rotation. Its update listener moves to the following logo once the view passes edge-on, and its
 * end listener resets the view and starts the rotation again, so each turn brings the next logo
 * and wraps to the first. onDraw fits the cached bitmap for the current index inside the view.
 * Detaching from the window cancels the loop, and attaching starts it again.
 */
package im.toss.uikit.widget.logo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.applyPerspective
import im.toss.uikit.widget.Perspective

class FlippingLogoView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defAttr: Int = 0
) : AnimateLogoView(context, set, defAttr) {

    /**
     * Logos that next cycles through; animatingIndex points into this list, and -1 means nothing
     * has been loaded yet.
     */
    private val animatingLogos = ArrayList<Logo>()
    private var animatingIndex = -1

    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    private val srcRect = Rect()
    private val dstRect = Rect()

    /**
     * Milliseconds per flip. It is read only when play's delayed block builds the animator, so a
     * change reaches the loop only through a later play.
     */
    private var eachDuration = 1700L

    init {
        setPerspectiveEnabled(true)
    }

    fun setDuration(duration: Long) {
        eachDuration = duration
    }

    private var animator: ValueAnimator? = null

    fun setPerspectiveEnabled(value: Boolean) {
        applyPerspective(if (value) Perspective.WEAK else Perspective.NONE)
    }

    private fun next() {
        // Wraps to 0 after the last logo. Starting from -1, the first call loads index 0. With no
        // logos there is nothing to load.
        animatingIndex = if (animatingIndex >= animatingLogos.lastIndex) 0 else (animatingIndex + 1)
        load(animatingLogos.getOrNull(animatingIndex) ?: return)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loop that detaching cancelled; the isStarted check skips it while it is
        // already running.
        animator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val logo = animatingLogos.getOrNull(animatingIndex) ?: return
        val image = getBitmapCache(logo)
        if (image != null) {
            srcRect.set(0, 0, image.width, image.height)
            // Images wider than tall are fitted to the view width and centred vertically; other
            // images are fitted to the height and centred horizontally. Example: a 200x200 view
            // and a 400x100 image give ratio 0.5, scaled height 50 and top offset 75, so dstRect
            // is (0, 75, 200, 125). In both branches the local names width and height hold the
            // opposite measurement.
            if (image.width > image.height) {
                val ratio: Float = measuredWidth.toFloat() / image.width
                val width = (ratio * image.height).toInt()
                val height = (measuredHeight - width) / 2
                dstRect.set(0, 0, measuredWidth, width)
                dstRect.offset(0, height)
            } else {
                val ratio: Float = measuredHeight.toFloat() / image.height
                val height = (ratio * image.width).toInt()
                val width = (measuredWidth - height) / 2
                dstRect.set(0, 0, height, measuredHeight)
                dstRect.offset(width, 0)
            }
            canvas.drawBitmap(image, srcRect, dstRect, bitmapPaint)
        }
    }

    override fun allowSingleLogo(): Boolean = true

    override fun play(logos: List<Logo>) {
        animatingLogos.clear()
        animatingLogos.addAll(logos)
        animatingIndex = -1
        // Loads index 0 at once, so the first logo is on screen during the 500 ms before flipping
        // starts.
        next()
        invalidate()
        postDelayed({
            // A repeated play replaces the old animator; cancelling it first keeps its end
            // listener from restarting it.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 180f).apply {
                var flipped = false

                addUpdateListener { animator ->
                    val angle = animator.animatedValue as Float
                    // Past the edge-on point, mirror the view and swap to the next logo
                    if (angle > 90f && !flipped) {
                        flipped = true
                        scaleX = -1f
                        next()
                    }
                    rotationY = angle
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false

                    override fun onAnimationStart(animation: Animator) {
                        cancelled = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Android also calls onAnimationEnd after a cancel; this flag keeps that
                        // end call from restarting the loop.
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // A rotation of 180 with a mirrored scale looks the same as a rotation of
                        // 0 without mirroring, so resetting both here and restarting from 0 goes
                        // on without a visible jump.
                        flipped = false
                        scaleX = 1f
                        if (!cancelled) animation.start()
                    }
                })
                duration = eachDuration
                interpolator = Easings.ease
                start()
            }
        }, 500L)
    }
}
