/*
 * Picks a spring easing for a roll transition and passes it, with the transition type, to
 * Motion.applyRoll when invoked as a (Motion) -> Unit; entering uses springLarge when slow,
 * springMedium when fast.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion

internal class RollBounceLambda(
    private val transitionType: TransitionType,
    private val speed: Speed,
) : (Motion) -> Unit {
    override fun invoke(motion: Motion) {
        val anchor = when (transitionType) {
            TransitionType.IN -> when (speed) {
                Speed.SLOW -> Easings.springLarge
                Speed.FAST -> Easings.springMedium
            }
            // Exit ignores speed: SLOW and FAST both get springBasic.
            TransitionType.OUT -> Easings.springBasic
        }

        motion.applyRoll(transitionType, anchor)
    }
}
