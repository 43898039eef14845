/*
 * Picks a spring easing from the speed and hands the slide itself to Motion.applySlide, along with
 * the stored transition type and direction.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion

internal class SlideBounceAnimation(
    private val speed: Speed,
    private val transitionType: TransitionType,
    private val direction: Direction
) : (Motion) -> Unit {

    override fun invoke(motion: Motion) {
        // SLOW maps to springLarge and FAST maps to springMedium.
        val spring = when(speed) {
            Speed.SLOW -> Easings.springLarge
            Speed.FAST -> Easings.springMedium
        }
        motion.applySlide(transitionType, direction, spring)
    }
}
