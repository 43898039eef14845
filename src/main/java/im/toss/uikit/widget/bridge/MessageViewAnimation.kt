/*
 * Configures a builder so the message view flips up, rises and fades in together for 700 ms with
 * out easing, playing once.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

/**
 * 브릿지 카드가 열릴 때 텍스트 뷰가 뒤집히면서 애니메이션 됩니다.
 */
private class MessageViewAnimation(
    private val row: BridgeRow
) : (AnimateThisBuilder) -> Unit {

  override fun invoke(builder: AnimateThisBuilder) {

    // The start offset is half the measured height, e.g. a 40-pixel view begins 20 below rest; it
    // is read when invoke runs.
    builder.translateY(
      start = row.messageView.measuredHeight / 2f,
      end = 0f
    )
    builder.rotateX(
      start = -90f,
      end = 0f
    )
    builder.opacity(0f, 1f)

    builder.noRepeat()
    builder.interpolator = Easings.out
    builder.duration = 700
  }
}
