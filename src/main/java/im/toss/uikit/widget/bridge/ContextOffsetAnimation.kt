/*
 * Configures a builder so the card content rises a small fixed distance back to its resting
 * position for 500 ms with out easing, playing once.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

import im.toss.uikit.extensions.toPx

/**
 * 브릿지 카드가 열리는 경우 콘텐츠가 살짝 아래에서 제자리로 올라옵니다.
 */
private class ContextOffsetAnimation(
    private val row: BridgeRow
) : (AnimateThisBuilder) -> Unit {

  override fun invoke(builder: AnimateThisBuilder) {

    // The 15 is passed through toPx with the row's context and converted to Float, so the starting
    // offset comes from the context rather than being fixed.
    builder.translateY(
      start = 15f.toPx(row.context).toFloat(),
      end = 0f
    )

    builder.noRepeat()
    builder.interpolator = Easings.out
    builder.duration = 500
  }
}
