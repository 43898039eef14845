package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal object BridgeRowHideItemBlock : (AnimateThisBuilder) -> Unit {
    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // Fades out with the container (same easing and length as BridgeRowHideFadeBlock).
        opacity(1f, 0f)
        noRepeat()
        interpolator = Easings.out
        duration = 250L
    }
}
