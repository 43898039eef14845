/*
 * Configures a Motion for a fade: invoke sets opacity, easing and no repeat on it, choosing values
 * from the stored transition type and speed.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.opacity

/**
 * Fade 트랜지션 모션 정의
 */
private class FadeMotionAction(
    private val transitionType: TransitionType,
    private val speed: Speed
) : (Motion) -> Unit {
    override fun invoke(motion: Motion): Unit = with(motion) {
        val isIn = transitionType == TransitionType.IN
        // IN runs opacity from 0 to 1; any other type runs from 1 to 0.
        val from = if (isIn) 0f else 1f
        val to = if (isIn) 1f else 0f

        opacity(from, to)
        // springSlow is used only for IN at SLOW speed; every other case gets springBasic.
        easing(
            Easings.springSlow.takeIf { isIn && speed == Speed.SLOW } ?: Easings.springBasic
        )
        noRepeat()
    }
}
