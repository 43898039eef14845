/*
 * Applies a slide transition to a Motion in the given direction, with speed choosing springSlow
 * for SLOW or springSmall for FAST before calling Motion.applySlide.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion

internal class SlideLambda(
    private val speed: Speed,
    private val transitionType: TransitionType,
    private val direction: Direction,
) : (Motion) -> Unit {
    override fun invoke(motion: Motion) {
        // Only speed affects the easing; transition type and direction are passed straight
        // through.
        val springBasic = when (speed) {
            Speed.SLOW -> Easings.springSlow
            Speed.FAST -> Easings.springSmall
        }

        motion.applySlide(transitionType, direction, springBasic)
    }
}
