/*
 * Drives the dimmer's alpha directly from each update value of a dynamic animation.
 */
package im.toss.uikit.widget.bridge

import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * 딤 레이어의 애니메이션 값이 진행됨에 따라 투명도를 변경시킵니다.
 */
private class DimmerAlphaListener(
    private val row: BridgeRow
) : DynamicAnimation.OnAnimationUpdateListener {

  override fun onAnimationUpdate(
      animation: DynamicAnimation<out DynamicAnimation<*>>,
      value: Float,
      velocity: Float
  ) {
    // Values are treated as a 0–255 scale and clamped, e.g. 127.5 gives alpha 0.5, and values
    // outside that range become 0 or 1.
    val factor = (value / 255f).coerceIn(0f, 1f)
    row.dimmer.alpha = factor
  }
}
