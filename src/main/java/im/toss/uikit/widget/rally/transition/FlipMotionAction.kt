/*
 * Configures a Motion for a flip by passing the stored transition type and two spring easings,
 * chosen from type and speed, to applyFlip.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion

/**
 * Flip 트랜지션 모션 정의
 */
private class FlipMotionAction(
    private val transitionType: TransitionType,
    private val speed: Speed
) : (Motion) -> Unit {
    override fun invoke(motion: Motion): Unit = with(motion) {
        applyFlip(
            transitionType,
            when {
                // OUT always takes springQuick whatever the speed; IN gets springSlow at SLOW,
                // else springBasic.
                transitionType == TransitionType.OUT -> Easings.springQuick
                speed == Speed.SLOW -> Easings.springSlow
                else -> Easings.springBasic
            },
            when {
                // The second easing depends on speed alone, so OUT still gets springSlow or
                // springBasic.
                speed == Speed.SLOW -> Easings.springSlow
                else -> Easings.springBasic
            }
        )
    }
}
