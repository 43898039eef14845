/*
 * Animates or positions one AnimateThisProperty on a View. The chained setters set delay, easing,
 * duration and wiggle. start or reverse then drives a ValueAnimator wrapped in a MotionAnimator,
 * while seek sets the state directly from an overall progress fraction. Every path turns a raw
 * fraction into a property value through property.evaluate, and setValue writes that value to the
 * matching View attribute.
 */
package im.toss.uikit.widget.rally

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.FloatRange
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisProperty

class MotionEvaluator(private val property: AnimateThisProperty) {

    var interpolator: Interpolator? = null
    var duration: Long? = null
    var delay: Long? = null
    var wiggle = false

    /**
     * A null delay or duration counts as zero, so delay 200 and duration 300 give 500.
     */
    val totalDuration
        get() = (delay ?: 0L) + (duration ?: 0L)

    /**
     * Each setter returns this, so calls chain, as in delay(100).duration(300).start(view).
     */
    fun delay(milliseconds: Long): MotionEvaluator {
        delay = milliseconds
        return this
    }

    fun easing(interpolator: Interpolator): MotionEvaluator {
        this.interpolator = interpolator
        return this
    }

    fun duration(milliseconds: Long): MotionEvaluator {
        duration = milliseconds
        return this
    }

    fun wiggle(wiggle: Boolean): MotionEvaluator {
        this.wiggle = wiggle
        return this
    }

    fun start(view: View): MotionAnimator = start(view, false)

    /**
     * Reversing only flips the eased progress in the non-wiggle path; wiggle playback ignores it.
     */
    fun reverse(view: View): MotionAnimator = start(view, true)

    /**
     * Progress covers the whole timeline, delay included, and the interpolator is not applied
     * here.
     */
    fun seek(view: View, @FloatRange(from = 0.0, to = 1.0) progress: Float) {
        val currentDelay = delay ?: 0

        // With no delay and no duration there is no timeline to split, so progress is used as is.
        if (totalDuration == 0L) {
            setEvaluatedValue(view, if (wiggle) wiggleFx(progress) else progress)
            return
        }

        // A delay of 200 in a total of 500 gives a threshold of 0.4, and any progress up to that
        // leaves the property at its start value.
        val threshold = currentDelay / totalDuration.toFloat()

        if (progress <= threshold) {
            setEvaluatedValue(view, 0f)
            return
        } else {
            // Progress 0.7 of 500 is 350, and (350 - 200) / 300 gives 0.5 of the motion.
            val delayedProgress = ((totalDuration * progress) - currentDelay) / (totalDuration - currentDelay)

            if (wiggle) {
                setEvaluatedValue(view, wiggleFx(delayedProgress))
            } else {
                setEvaluatedValue(view, delayedProgress)
            }
        }
    }

    /**
     * Traces the same keyframes that start uses, so seeking matches playback. For the translate,
     * rotate and pivot kinds it runs 0, 1, -1, 0.5, 0 at quarter steps, so at 0.5 it gives -8 *
     * 0.5 + 3 = -1. Other kinds run 0, 1, 0, 0.5, 0 and never go below zero.
     */
    private fun wiggleFx(@FloatRange(from = 0.0, to = 1.0) progress: Float) = if (property is AnimateThisProperty.Translate ||
        property is AnimateThisProperty.TranslateRelative ||
        property is AnimateThisProperty.Rotate3D ||
        property is AnimateThisProperty.Pivot ||
        property is AnimateThisProperty.PivotRelative
    ) {
        when {
            progress <= 0.25 -> 4f * progress
            progress <= 0.5 -> -8f * progress + 3f
            progress <= 0.75 -> 6f * progress - 4f
            else -> -2f * progress + 2f
        }
    } else {
        when {
            progress <= 0.25 -> 4f * progress
            progress <= 0.5 -> -4f * progress + 2f
            progress <= 0.75 -> 2f * progress - 1f
            else -> -2f * progress + 2f
        }
    }

    private fun start(view: View, reverse: Boolean): MotionAnimator {
        val valueAnimator: ValueAnimator

        if (wiggle) {
            valueAnimator = if (property is AnimateThisProperty.Translate ||
                property is AnimateThisProperty.TranslateRelative ||
                property is AnimateThisProperty.Rotate3D ||
                property is AnimateThisProperty.Pivot ||
                property is AnimateThisProperty.PivotRelative) {
                // Keyframes are evenly spaced, so each leg takes a quarter of the duration.
                ValueAnimator.ofFloat(
                    0F,
                    1F,
                    -1F,
                    0.5F,
                    0F
                )
            } else {
                ValueAnimator.ofFloat(
                    0F,
                    1F,
                    0F,
                    0.5F,
                    0F
                )
            }

            valueAnimator.addUpdateListener {

                val value = it.animatedValue as Float

                setEvaluatedValue(view, value)
            }
        } else {
            valueAnimator = ValueAnimator.ofFloat(0F, 1F)

            valueAnimator.addUpdateListener {

                // With no interpolator set, every update returns early and the view is never
                // changed.
                val easing = interpolator ?: return@addUpdateListener

                val rawProgress = it.animatedValue as Float

                // In reverse, raw progress 0.2 is eased at 0.8.
                val evaluatedAnimatedValueIn =
                    easing.getInterpolation(if (reverse) 1F - rawProgress else rawProgress)

                setEvaluatedValue(view, evaluatedAnimatedValueIn)
            }
        }

        duration?.let { valueAnimator.duration = it }
        // The animator's own timing is set to Easings.bezierLinear, and the configured
        // interpolator is applied separately in the listener.
        valueAnimator.interpolator = Easings.bezierLinear

        val motionAnimator = MotionAnimator.ofNormal(valueAnimator)

        delay?.let {
            // The delay goes on the MotionAnimator wrapper, not on valueAnimator.
            motionAnimator.startDelay = it
        }

        motionAnimator.start()

        return motionAnimator
    }

    private fun setEvaluatedValue(view: View, fraction: Float) {
        // evaluate turns the fraction into the property's own units before it is written.
        val value = property.evaluate(fraction)

        setValue(view, value)
    }

    /**
     * The fraction parameter holds the already evaluated value, not raw progress.
     */
    private fun setValue(view: View, fraction: Float) {

        when (property) {
            is AnimateThisProperty.Translate.X -> view.translationX = fraction
            is AnimateThisProperty.Translate.Y -> view.translationY = fraction
            is AnimateThisProperty.TranslateRelative.X -> {
                // Relative kinds scale by the measured size, so a width of 200 and a value of 0.5
                // give a translationX of 100. Before measurement the size is 0, so the result is
                // 0.
                val relativeValueX = view.measuredWidth.toFloat() * fraction

                view.translationX = relativeValueX
            }
            is AnimateThisProperty.TranslateRelative.Y -> {
                val relativeValueY = view.measuredHeight.toFloat() * fraction

                view.translationY = relativeValueY
            }

            is AnimateThisProperty.Rotate3D.X -> view.rotationX = fraction
            is AnimateThisProperty.Rotate3D.Y -> view.rotationY = fraction
            is AnimateThisProperty.Rotate3D.Z -> view.rotation = fraction

            is AnimateThisProperty.Opacity -> view.alpha = fraction

            is AnimateThisProperty.Scale -> {
                // Scale writes the same value to both axes, unlike ScaleX and ScaleY.
                view.scaleX = fraction
                view.scaleY = fraction
            }

            is AnimateThisProperty.Pivot.X -> view.pivotX = fraction
            is AnimateThisProperty.Pivot.Y -> view.pivotY = fraction
            is AnimateThisProperty.PivotRelative.X -> {
                val relativeValueX = view.measuredWidth.toFloat() * fraction

                view.pivotX = relativeValueX
            }
            is AnimateThisProperty.PivotRelative.Y -> {
                val relativeValueY = view.measuredHeight.toFloat() * fraction

                view.pivotY = relativeValueY
            }

            is AnimateThisProperty.BackgroundColor -> {
                // Here the value is used as a blend position between the start and end colours.
                val evaluatedValue =
                    Palette.getProgressColor(
                        threshold = fraction,
                        startColor = property.startColor,
                        endColor = property.endColor
                    )

                view.setBackgroundColor(evaluatedValue)
            }

            is AnimateThisProperty.ScaleX -> view.scaleX = fraction
            is AnimateThisProperty.ScaleY -> view.scaleY = fraction
        }
    }
}
