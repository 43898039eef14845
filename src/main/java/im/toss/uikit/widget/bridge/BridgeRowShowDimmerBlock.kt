package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowShowDimmerBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {
    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // The dimmer darkens from where it is to fully shown.
        opacity(bridgeRow.dimmer.alpha, 1f)
        noRepeat()
        interpolator = Easings.expo
        duration = 500L
    }
}
