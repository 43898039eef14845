/*
 * Sets up a zoom transition on a Motion. The scale values depend on the transition direction, the
 * spring easing depends on the speed, and repeating is turned off.
 */
package im.toss.uikit.widget.rally.transition

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.scale
import kotlin.jvm.internal.Lambda

internal class ZoomMotion(
    private val transitionType: TransitionType,
    private val speed: Speed
) : Lambda<Unit>(1), Function1<Motion, Unit> {
    override fun invoke(arg: Motion) {
        val isIn = transitionType == TransitionType.IN

        // For IN, x gets 1 and y gets 1.15. Any other type swaps them, so x gets 1.15 and y gets
        // 1.
        arg.scale(
            x = if (isIn) 1f else 1.15f,
            y = if (isIn) 1.15f else 1f
        )

        // This when has no else branch, so SLOW and FAST must cover every Speed.
        val springInterpolator = when (speed) {
            Speed.SLOW -> Easings.springSlow
            Speed.FAST -> Easings.springBasic
        }

        arg.easing(interpolator = springInterpolator)

        arg.noRepeat()
    }
}
