package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowShowItemBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {
    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // The logo and the message fade in with the container's slide (same easing and length).
        opacity(0f, 1f)
        noRepeat()
        interpolator = Easings.expo
        duration = 500L
    }
}
