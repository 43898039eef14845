/*
 * Configures a Motion as a snap: an X rotation, pivot settings, an opacity fade with its own
 * easing from SnapOpacityAnimation, an overall spring easing chosen by speed, and no repeat. IN
 * and OUT use mirrored values.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.opacity
import im.toss.uikit.widget.rally.pivotRelativeX
import im.toss.uikit.widget.rally.pivotRelativeY
import im.toss.uikit.widget.rally.rotateX

internal class SnapAnimation(
    private val transitionType: TransitionType,
    private val speed: Speed
) : (Motion) -> Unit {

    override fun invoke(motion: Motion) {

        // IN goes from 100 to 0 and OUT from 0 to -100, so both phases rotate in the same
        // decreasing direction.
        motion.rotateX(
            from = when(transitionType) {
                TransitionType.IN -> 100f
                TransitionType.OUT -> 0f
            },
            to = when(transitionType) {
                TransitionType.IN -> 0f
                TransitionType.OUT -> -100f
            }
        )

        // IN passes 1 for x and OUT passes .5; y is 1 in both cases.
        motion.pivotRelativeX(
            x = when(transitionType) {
                TransitionType.IN -> 1f
                TransitionType.OUT -> .5f
            },
            y = 1f
        )

        // IN passes 0 and 0, while OUT passes .5 and 1.
        motion.pivotRelativeY(
            x = when(transitionType) {
                TransitionType.IN -> 0f
                TransitionType.OUT -> .5f
            },
            y = when(transitionType) {
                TransitionType.IN -> 0f
                TransitionType.OUT -> 1f
            }
        )

        // The third argument gives the fade its own easing, separate from the motion easing set
        // below.
        motion.opacity(
            from = when(transitionType) {
                TransitionType.IN -> 0f
                TransitionType.OUT -> 1f
            },
            to = when(transitionType) {
                TransitionType.IN -> 1f
                TransitionType.OUT -> 0f
            },
            SnapOpacityAnimation(transitionType, speed)
        )

        // This is the same pair SnapOpacityAnimation uses for IN, so on IN the fade and the motion
        // share one spring.
        motion.easing(
            when(speed) {
                Speed.SLOW -> Easings.springSlow
                Speed.FAST -> Easings.springBasic
            }
        )

        // 애니메이션의 반복을 막는다.
        motion.noRepeat()
    }
}
