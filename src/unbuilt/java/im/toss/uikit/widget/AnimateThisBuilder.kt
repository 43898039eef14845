/*
 * Collects start and end values for each property, plus timing, through a builder block, then
 * drives them from one linear 0-to-1 ValueAnimator whose update listener writes each configured
 * property onto the view. Repeats do not use ValueAnimator's own repeat settings: each end posts a
 * delayed restart on a main-thread Handler and flips direction in alternate mode. The animator and
 * handler are shared with an attach-state listener that cancels both when the view leaves its
 * window.
 */
package im.toss.uikit.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Interpolator

import androidx.core.view.ViewCompat

import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.applyPerspective

internal class AnimateThisBuilder(val view: View) {
    private var scale: AnimateThis.Scale? = null
    private var opacity: AnimateThis.Opacity? = null
    private var rotate: AnimateThis.Rotate3D.Z? = null
    private var rotateX: AnimateThis.Rotate3D.X? = null
    private var rotateY: AnimateThis.Rotate3D.Y? = null
    private var moveX: AnimateThis.Move.X? = null
    private var moveY: AnimateThis.Move.Y? = null
    /**
     * Only REVERSE versus anything else matters: animate() reads it to decide whether the next
     * cycle flips direction.
     */
    private var repeatMode: Int = ValueAnimator.RESTART
    /**
     * INFINITE keeps cycling; the RESTART constant is stored here as the single-run marker, which
     * onAnimationEnd checks before it posts another cycle.
     */
    private var repeatCount: Int = ValueAnimator.INFINITE
    /**
     * Applied to the linear animator value on each frame, not set on the ValueAnimator itself.
     */
    var interpolator: Interpolator = Easings.ease
    var duration: Long = 1000L
    var startDelay: Long = 0L
    private var perspective: Perspective = Perspective.MEDIUM

    fun noPerspective() {
        perspective(Perspective.NONE)
    }

    fun perspective(perspective: Perspective) {
        this.perspective = perspective
    }

    fun scale(from: Float, to: Float) {
        scale = AnimateThis.Scale(from, to)
    }

    fun opacity(from: Float, to: Float) {
        opacity = AnimateThis.Opacity(from, to)
    }

    fun rotate(from: Float, to: Float) {
        rotate = AnimateThis.Rotate3D.Z(from, to)
    }

    fun rotateX(from: Float, to: Float) {
        rotateX = AnimateThis.Rotate3D.X(from, to)
    }

    fun rotateY(from: Float, to: Float) {
        rotateY = AnimateThis.Rotate3D.Y(from, to)
    }

    fun moveX(from: Float, to: Float) {
        moveX = AnimateThis.Move.X(from, to)
    }

    fun moveY(from: Float, to: Float) {
        moveY = AnimateThis.Move.Y(from, to)
    }

    fun repeatAlternate(infinite: Boolean = true) {
        repeatMode = ValueAnimator.REVERSE
        // Passing false stores the single-run marker, so the animation plays once and stops, and
        // repeatMode then has no effect.
        repeatCount = if (infinite) ValueAnimator.INFINITE else ValueAnimator.RESTART
    }

    fun repeatNormal(infinite: Boolean = true) {
        repeatMode = ValueAnimator.RESTART
        repeatCount = if (infinite) ValueAnimator.INFINITE else ValueAnimator.RESTART
    }

    /**
     * Only properties that were given a range are written; one scale range drives both scaleX and
     * scaleY.
     */
    private fun setEvaluatedValue(fraction: Float) {
        opacity?.let { view.alpha = it.evaluate(fraction) }
        scale?.let {
            view.scaleX = it.evaluate(fraction)
            view.scaleY = it.evaluate(fraction)
        }
        moveX?.let { view.translationX = it.evaluate(fraction) }
        moveY?.let { view.translationY = it.evaluate(fraction) }
        rotateX?.let { view.rotationX = it.evaluate(fraction) }
        rotateY?.let { view.rotationY = it.evaluate(fraction) }
        rotate?.let { view.rotation = it.evaluate(fraction) }
    }

    internal fun animate(): Animator {
        // Puts the view at its start values at once, so its old state does not show during the
        // start delay.
        setEvaluatedValue(0f)
        // Each cycle splits duration into idle, delay and motion: for 1000 ms, idle is 100, delay
        // is 250, and the animator runs for 650 ms after startDelay + 100.
        val idleTime = duration * .1f
        val delayTime = duration * .25f
        val idleTimeLong = idleTime.toLong()
        val delayTimeLong = delayTime.toLong()
        val handler = Handler(Looper.getMainLooper())
        // Shared across cycles and toggled only in alternate mode.
        var reverse = false
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            // The value is flipped before easing, so a reversed cycle replays the eased curve
            // backwards.
            setEvaluatedValue(interpolator.getInterpolation(if (reverse) 1f - value else value))
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // A single-run setting stops here; any other setting schedules the next cycle on
                // the main looper.
                if (repeatCount != ValueAnimator.RESTART) {
                    val toReverse = repeatMode == ValueAnimator.REVERSE
                    // With 1000 ms, a restart cycle is a 250 ms wait, a 100 ms startDelay and a
                    // 650 ms run, while an alternate cycle is a 350 ms wait, no startDelay and a
                    // 650 ms run, so both repeat every 1000 ms.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (toReverse) reverse = !reverse

                            animator.startDelay = if (toReverse) 0 else idleTimeLong
                            animator.start()
                        }
                    }, if (toReverse) idleTimeLong + delayTimeLong else delayTimeLong)
                }
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        // Subtracting both pauses keeps each full cycle equal to duration.
        animator.duration = duration - idleTimeLong - delayTimeLong
        animator.interpolator = Easings.linear
        animator.startDelay = startDelay + idleTimeLong
        animator.start()

        view.applyPerspective(perspective)

        // A view that is not yet attached gets a one-shot listener that, on attach, replaces
        // itself with the detach canceller; if the view is already detached by then, the animation
        // is stopped.
        if (!ViewCompat.isAttachedToWindow(view)) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    if (ViewCompat.isAttachedToWindow(view)) {
                        view.addOnAttachStateChangeListener(CancelOnDetachListener(view, handler, animator))
                    } else {
                        animator.cancel()
                        handler.removeCallbacksAndMessages(null)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        } else if (!ViewCompat.isAttachedToWindow(view)) {
            animator.cancel()
            handler.removeCallbacksAndMessages(null)
        } else {
            // An attached view gets the canceller right away, so a later detach stops the
            // animation and any queued restarts.
            view.addOnAttachStateChangeListener(CancelOnDetachListener(view, handler, animator))
        }

        return animator
    }
}
