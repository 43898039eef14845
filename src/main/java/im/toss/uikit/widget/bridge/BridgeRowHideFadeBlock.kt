/*
 * Animation block for hiding: the view drops by the container's height and fades out, played once
 * over 250 ms.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowHideFadeBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {

    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // An unmeasured container gives zero travel.
        translateY(0f, bridgeRow.container.measuredHeight.toFloat())
        opacity(1f, 0f)
        noRepeat()
        interpolator = Easings.out
        duration = 250L
    }

}
