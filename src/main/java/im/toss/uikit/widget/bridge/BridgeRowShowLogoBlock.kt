package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowShowLogoBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {
    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // The logo comes in from one logo width to the left and stops in its place.
        translateX(-bridgeRow.logoView.measuredWidth.toFloat(), 0f)
        noRepeat()
        interpolator = Easings.expo
        duration = 500L
    }
}
