/*
 * Configures a Motion for a roll by passing the stored transition type and one speed-chosen easing
 * to applyRoll; its constructor takes speed before transitionType.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion

/**
 * Roll 트랜지션 모션 정의
 */
private class RollMotionAction(
    private val speed: Speed,
    private val transitionType: TransitionType
) : (Motion) -> Unit {
    override fun invoke(motion: Motion): Unit = with(motion) {
        applyRoll(
            transitionType,
            when {
                // Chosen the same way for IN and OUT.
                speed == Speed.SLOW -> Easings.springSlow
                else -> Easings.springBasic
            }
        )
    }
}
