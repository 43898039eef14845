/*
 * Applies a plain scale transition to a Motion, using springBasic for SLOW and springQuick for
 * FAST, and forwards the transition type and nullable pivot overrides to Motion.applyScale.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.MotionEvaluator

internal class ScaleLambda(
    private val speed: Speed,
    private val transitionType: TransitionType,
    private val overridePivotRelativeX: ((MotionEvaluator) -> Unit)?,
    private val overridePivotRelativeY: ((MotionEvaluator) -> Unit)?,
) : (Motion) -> Unit {
    override fun invoke(motion: Motion) {
        // Holds whichever easing speed selects, so for FAST it is springQuick despite the local's
        // name.
        val springBasic = when (speed) {
            Speed.SLOW -> Easings.springBasic
            Speed.FAST -> Easings.springQuick
        }

        motion.applyScale(
            transitionType,
            springBasic,
            overridePivotRelativeX,
            overridePivotRelativeY
        )
    }
}
