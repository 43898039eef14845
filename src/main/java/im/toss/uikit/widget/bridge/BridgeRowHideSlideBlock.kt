/*
 * Animation block that moves the view from one container height below back to its resting
 * position, played once over 250 ms.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowHideSlideBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {

    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        translateY(bridgeRow.container.measuredHeight.toFloat(), 0f)
        noRepeat()
        interpolator = Easings.out
        duration = 250L
    }

}
