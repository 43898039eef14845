/*
 * Chooses the easing for the snap fade. OUT always uses springQuick whatever the speed, while IN
 * follows the speed with the same SLOW/FAST springs as SnapAnimation's overall easing.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.MotionEvaluator

internal class SnapOpacityAnimation(
    private val transitionType: TransitionType,
    private val speed: Speed
) : (MotionEvaluator) -> Unit {

    override fun invoke(spec: MotionEvaluator) {
        val easing = when(transitionType) {
            TransitionType.OUT -> Easings.springQuick
            TransitionType.IN -> when(speed) {
                Speed.SLOW -> Easings.springSlow
                Speed.FAST -> Easings.springBasic
            }
        }

        spec.easing(easing)
    }
}
