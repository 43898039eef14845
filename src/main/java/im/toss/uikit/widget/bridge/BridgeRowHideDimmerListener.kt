package im.toss.uikit.widget.bridge

import androidx.dynamicanimation.animation.DynamicAnimation

internal class BridgeRowHideDimmerListener(
    private val bridgeRow: BridgeRow,
) : DynamicAnimation.OnAnimationUpdateListener {

    /**
     * Spring overshoot beyond 0..255 is clamped; for example, 127.5 gives alpha 0.5.
     */
    override fun onAnimationUpdate(
        animation: DynamicAnimation<*>?,
        value: Float,
        velocity: Float,
    ) {
        // The spring runs on a 0..255 scale; map it onto the dimmer's alpha.
        bridgeRow.dimmer.alpha = (value / 255f).coerceIn(0f, 1f)
    }

}
