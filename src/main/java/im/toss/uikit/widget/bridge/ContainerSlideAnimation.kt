/*
 * Mirrors the rise animation: the bridge container moves upward into place for 500 ms with expo
 * easing, playing once.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

/**
 * 브릿지 카드의 컨테이너가 열리며 아래에서 위로 올라오는 애니메이션입니다.
 */
private class ContainerSlideAnimation(
    private val row: BridgeRow
) : (AnimateThisBuilder) -> Unit {

  override fun invoke(builder: AnimateThisBuilder) {

    // The arguments are start then end, so the container begins one measured height below rest and
    // finishes at offset 0.
    builder.translateY(
      row.container.measuredHeight.toFloat(),
      0f
    )

    builder.noRepeat()
    builder.interpolator = Easings.expo
    builder.duration = 500
  }
}
