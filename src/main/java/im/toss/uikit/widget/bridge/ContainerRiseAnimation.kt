/*
 * Configures a builder to move the bridge container downward for 500 ms with expo easing, playing
 * once.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

/**
 * 브릿지 카드의 컨테이너가 닫히며 위에서 아래로 사라지는 애니메이션입니다.
 */
private class ContainerRiseAnimation(
    private val row: BridgeRow
) : (AnimateThisBuilder) -> Unit {

  override fun invoke(builder: AnimateThisBuilder) {

    // The end offset is the container's measured height, read when invoke runs, so the container
    // travels its own full height down from rest.
    builder.translateY(
      start = 0f,
      end = row.container.measuredHeight.toFloat()
    )

    builder.noRepeat()
    builder.interpolator = Easings.expo
    builder.duration = 500
  }
}
