/*
 * Applies a bouncy scale transition to a Motion: speed picks springLarge for SLOW or springMedium
 * for FAST, and the transition type and both optional pivot overrides go to Motion.applyScale
 * unchanged.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.MotionEvaluator

internal class ScaleBounceLambda(
    private val speed: Speed,
    private val transitionType: TransitionType,
    private val overridePivotRelativeX: ((MotionEvaluator) -> Unit)?,
    private val overridePivotRelativeY: ((MotionEvaluator) -> Unit)?,
) : (Motion) -> Unit {
    override fun invoke(motion: Motion) {
        // Transition type does not affect the easing here; IN and OUT share the spring chosen by
        // speed, and the two branches differ only in that easing.
        when (speed) {
            Speed.SLOW -> motion.applyScale(
                transitionType,
                Easings.springLarge,
                overridePivotRelativeX,
                overridePivotRelativeY,
            )

            Speed.FAST -> motion.applyScale(
                transitionType,
                Easings.springMedium,
                overridePivotRelativeX,
                overridePivotRelativeY,
            )
        }
    }
}
