package im.toss.uikit.widget.bridge

import androidx.dynamicanimation.animation.DynamicAnimation

internal class BridgeRowShowSpringListener(
    private val bridgeRow: BridgeRow,
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        // The spring runs on a 0..255 scale; the container's alpha follows it.
        bridgeRow.container.alpha = value / 255f
    }
}
