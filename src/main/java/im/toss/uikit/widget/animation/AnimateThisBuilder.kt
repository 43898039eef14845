/*
 * Animates a single View by mapping one progress value onto whichever property ranges have been
 * set, writing each set property straight onto the view on every frame. The setter methods store
 * nullable start/end ranges, and `animate()` builds the animator that drives them. The plain path
 * uses one 0..1 `ValueAnimator` eased by the builder's `interpolator`. The wiggle path plays two
 * keyframed animators together. Repeats come from an end listener that restarts the animator
 * through a main-thread Handler. `repeatCount` is copied when `animate()` runs, but `repeatMode`
 * and both repeat delays are read again at every end.
 */
package im.toss.uikit.widget.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.doOnPreDraw
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.applyPerspective
import im.toss.uikit.widget.Perspective

internal class AnimateThisBuilder (
    val view: View
) {
    /**
     * Same as `perspective(Perspective.NONE)`; otherwise `animate()` applies `MEDIUM`.
     */
    fun noPerspective() = this.perspective(Perspective.NONE)
    /**
     * Switches `animate()` to the keyframed path, where the builder's `interpolator` is not used.
     */
    fun wiggle() { this.wiggle = true }
    fun perspective(perspective: Perspective) { this.perspective = perspective }

    fun opacity(start: Float, end: Float) { this.opacity = AnimateThisProperty.Opacity(start, end) }

    fun scale(start: Float, end: Float) { this.scale = AnimateThisProperty.Scale(start, end) }
    fun scaleX(start: Float, end: Float) { this.scaleX = AnimateThisProperty.ScaleX(start, end) }
    fun scaleY(start: Float, end: Float) { this.scaleY = AnimateThisProperty.ScaleY(start, end) }

    fun translateX(start: Float, end: Float) { this.translateX = AnimateThisProperty.Translate.X(start, end) }
    fun translateY(start: Float, end: Float) { this.translateY = AnimateThisProperty.Translate.Y(start, end) }
    /**
     * Relative ranges are fractions of the measured size: 0.5 on a 200px-wide view gives 100px.
     * They are written after absolute translation, so they win if both are set.
     */
    fun translateRelativeX(start: Float, end: Float) { this.translateRelativeX = AnimateThisProperty.TranslateRelative.X(start, end) }
    fun translateRelativeY(start: Float, end: Float) { this.translateRelativeY = AnimateThisProperty.TranslateRelative.Y(start, end) }

    fun rotateX(start: Float, end: Float) { this.rotateX = AnimateThisProperty.Rotate3D.X(start, end) }
    fun rotateY(start: Float, end: Float) { this.rotateY = AnimateThisProperty.Rotate3D.Y(start, end) }
    fun rotate(start: Float, end: Float) { this.rotate = AnimateThisProperty.Rotate3D.Z(start, end) }

    fun pivotX(start: Float, end: Float) { this.pivotX = AnimateThisProperty.Pivot.X(start, end) }
    fun pivotY(start: Float, end: Float) { this.pivotY = AnimateThisProperty.Pivot.Y(start, end) }
    /**
     * Multiplied by measured width or height each frame, like relative translation, and written
     * after `pivotX`/`pivotY`.
     */
    fun pivotRelativeX(start: Float, end: Float) { this.pivotRelativeX = AnimateThisProperty.PivotRelative.X(start, end) }
    fun pivotRelativeY(start: Float, end: Float) { this.pivotRelativeY = AnimateThisProperty.PivotRelative.Y(start, end) }

    fun backgroundColor(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ) { this.backgroundColor = AnimateThisProperty.BackgroundColor(startColor, endColor) }

    /** 반복하지 않음 */
    fun noRepeat() {
        // With a count of 0 the end listener returns at once, so the animator runs once.
        this.repeatMode = ValueAnimator.RESTART
        this.repeatCount = 0
    }

    /** repeat만 하고 왔다갔다하지않음 */
    fun repeatNormal(infinite: Boolean = true) {
        this.repeatMode = ValueAnimator.RESTART
        // `false` gives one extra run after the first. `INFINITE` is negative, so it is never
        // decremented and never reaches 0.
        this.repeatCount = if (infinite) ValueAnimator.INFINITE else 1
    }

    /** repeat하고 왔다갔다함 */
    fun repeatAlternate(infinite: Boolean = true) {
        // Each restart flips `reverse`, so the next run feeds 1 - value and plays back toward the
        // start.
        this.repeatMode = ValueAnimator.REVERSE
        this.repeatCount = if (infinite) ValueAnimator.INFINITE else 1
    }

    /**
     * Used only before the first run; restarts use `repeatStartDelay` instead.
     */
    var startDelay: Long = 0L
    /**
     * For `RESTART` runs this becomes the animator's own start delay. For `REVERSE` runs it is
     * added to the Handler delay with the start delay set to 0, so the total gap is the same.
     */
    var repeatStartDelay: Long = 0L
    var repeatEndDelay: Long = 0L

    /**
     * Negative means the animator keeps its default duration unless a `SpringInterpolator` fills
     * it in.
     */
    var duration: Long = -1L
    var interpolator: Interpolator = Easings.bezierEase
        set(value) {
            // Fills `duration` only while it is unset, so an explicit duration set before the
            // interpolator is kept. A duration set after the interpolator overrides the spring's.
            if (duration < 0L && value is SpringInterpolator) {
                duration = value.duration
            }
            field = value
        }

    private var wiggle = false
    private var opacity: AnimateThisProperty.Opacity? = null
    private var scale: AnimateThisProperty.Scale? = null
    private var scaleX: AnimateThisProperty.ScaleX? = null
    private var scaleY: AnimateThisProperty.ScaleY? = null
    private var translateX: AnimateThisProperty.Translate.X? = null
    private var translateY: AnimateThisProperty.Translate.Y? = null
    private var translateRelativeX: AnimateThisProperty.TranslateRelative.X? = null
    private var translateRelativeY: AnimateThisProperty.TranslateRelative.Y? = null
    private var rotateX: AnimateThisProperty.Rotate3D.X? = null
    private var rotateY: AnimateThisProperty.Rotate3D.Y? = null
    private var rotate: AnimateThisProperty.Rotate3D.Z? = null
    private var pivotX: AnimateThisProperty.Pivot.X? = null
    private var pivotY: AnimateThisProperty.Pivot.Y? = null
    private var pivotRelativeX: AnimateThisProperty.PivotRelative.X? = null
    private var pivotRelativeY: AnimateThisProperty.PivotRelative.Y? = null
    private var backgroundColor: AnimateThisProperty.BackgroundColor? = null

    private var repeatMode: Int = ValueAnimator.RESTART
    /**
     * Default is endless looping, so callers must call `noRepeat()` for a single run.
     */
    private var repeatCount: Int = ValueAnimator.INFINITE

    private var perspective = Perspective.MEDIUM

    internal fun animate(): Animator {
        // Writes the start values at once so the view does not show its old values during
        // `startDelay` or before the first frame.
        setEvaluatedValue(0f)

        var reverse = false
        // Counts down per run and is captured per `animate()` call.
        var remainingRepeats = this.repeatCount

        // Restarts are posted here so they run on the UI thread. Clearing this Handler drops only
        // this animation's pending restarts.
        val handler = Handler(Looper.getMainLooper())
        val animator = if (wiggle) {
            // Progress swings to 1, then below 0 to -1, then to 0.5, and rests at 0. This drives
            // the move, rotate and pivot properties.
            val wiggleValueAnimator = ValueAnimator.ofFloat(0f, 1f, -1f, 0.5f, 0f)
            wiggleValueAnimator.addUpdateListener { valueAnimator ->
                setEvaluatedMoveRotatePivotValue(valueAnimator.animatedValue as Float)
            }

            // Same rhythm but never below 0, so opacity, scale and color only pulse toward their
            // end values.
            val wiggleOpacityScaleValueAnimator = ValueAnimator.ofFloat(0f, 1f, 0f, 0.5f, 0f)
            wiggleOpacityScaleValueAnimator.addUpdateListener { valueAnimator ->
                setEvaluatedOpacityScaleValue(valueAnimator.animatedValue as Float)
            }

            AnimatorSet().apply {
                playTogether(wiggleValueAnimator, wiggleOpacityScaleValueAnimator)
            }
        } else {
            // Easing is applied here rather than on the animator, so `reverse` flips the raw value
            // first. A reversed run is then the mirror of the forward curve: raw 0.25 is eased as
            // 0.75.
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { valueAnimator ->
                    var value = valueAnimator.animatedValue as Float
                    if (reverse) value = 1f - value

                    setEvaluatedValue(this@AnimateThisBuilder.interpolator.getInterpolation(value))
                }
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // 0 means no repeats remain; a negative count means repeat forever.
                if (remainingRepeats == 0) return
                if (remainingRepeats > 0) remainingRepeats--
                val reversed = this@AnimateThisBuilder.repeatMode == ValueAnimator.REVERSE
                var delay = this@AnimateThisBuilder.repeatEndDelay
                if (reversed) delay += this@AnimateThisBuilder.repeatStartDelay

                handler.postDelayed({
                    // Only `REVERSE` mode toggles direction; `RESTART` always plays forward again.
                    if (reversed) reverse = !reverse
                    animator.startDelay = if (reversed) 0L else this@AnimateThisBuilder.repeatStartDelay
                    animator.start()
                }, delay)
            }
        })

        if (duration >= 0L) animator.duration = duration
        // The animator stays linear so the listener alone decides easing. On the wiggle path the
        // keyframes run unshaped.
        animator.interpolator = Easings.bezierLinear
        animator.startDelay = this.startDelay

        // Starting at pre-draw ensures `measuredWidth`/`measuredHeight` are set for the relative
        // properties.
        view.doOnPreDraw {
            animator.start()
        }

        this.view.applyPerspective(perspective)

        // An unattached view waits for attach before the detach cleanup is registered.
        if (!ViewCompat.isAttachedToWindow(view)) {
            view.doOnAttach {
                if (!ViewCompat.isAttachedToWindow(view)) {
                    handler.removeCallbacksAndMessages(null)
                    animator.cancel()
                    return@doOnAttach
                }

                // On detach, pending restarts are dropped and the animator is cancelled.
                view.doOnDetach {
                    handler.removeCallbacksAndMessages(null)
                    animator.cancel()
                }
            }
        } else {
            view.doOnDetach {
                handler.removeCallbacksAndMessages(null)
                animator.cancel()
            }
        }

        return animator
    }

    /**
     * `scale` sets both axes; a later `scaleX` or `scaleY` then overrides its own axis.
     */
    private fun setEvaluatedOpacityScaleValue(progress: Float) {
        this.opacity?.let { this.view.alpha = it.evaluate(progress) }
        this.scale?.let {
            this.view.scaleX = it.evaluate(progress)
            this.view.scaleY = it.evaluate(progress)
        }
        this.scaleX?.let { this.view.scaleX = it.evaluate(progress) }
        this.scaleY?.let { this.view.scaleY = it.evaluate(progress) }

        this.backgroundColor?.let {
            // The colour is blended between start and end by the same progress each frame.
            this.view.setBackgroundColor(Palette.getProgressColor(progress, it.startColor, it.endColor))
        }
    }

    private fun setEvaluatedMoveRotatePivotValue(progress: Float) {
        this.translateX?.let { this.view.translationX = it.evaluate(progress) }
        this.translateY?.let { this.view.translationY = it.evaluate(progress) }

        // Uses measured size at each frame, so the offset follows the view if it is re-measured.
        this.translateRelativeX?.let { this.view.translationX = this.view.measuredWidth * it.evaluate(progress) }
        this.translateRelativeY?.let { this.view.translationY = this.view.measuredHeight * it.evaluate(progress) }

        this.rotateX?.let { this.view.rotationX = it.evaluate(progress) }
        this.rotateY?.let { this.view.rotationY = it.evaluate(progress) }
        this.rotate?.let { this.view.rotation = it.evaluate(progress) }

        this.pivotX?.let { this.view.pivotX = it.evaluate(progress) }
        this.pivotY?.let { this.view.pivotY = it.evaluate(progress) }

        this.pivotRelativeX?.let { this.view.pivotX = this.view.measuredWidth * it.evaluate(progress) }
        this.pivotRelativeY?.let { this.view.pivotY = this.view.measuredHeight * it.evaluate(progress) }
    }

    /**
     * Applies every set property for one progress value; used for the initial frame and the plain
     * path.
     */
    private fun setEvaluatedValue(progress: Float) {
        setEvaluatedOpacityScaleValue(progress)
        setEvaluatedMoveRotatePivotValue(progress)
    }
}
