package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal object BridgeRowShowLogoFadeBlock : (AnimateThisBuilder) -> Unit {
    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        // The logo grows to its full size as it fades in.
        scale(0f, 1f)
        noRepeat()
        interpolator = Easings.expo
        duration = 500L
    }
}
