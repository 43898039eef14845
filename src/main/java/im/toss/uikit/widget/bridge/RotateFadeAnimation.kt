/*
 * A single shared object that configures a builder to rotate around X from -252 to 0 while fading
 * from 0 to 1, with back easing over 1200 ms, played once.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

/**
 * 브릿지 카드가 열릴 때 회전하며 나타납니다.
 */
private object RotateFadeAnimation : (AnimateThisBuilder) -> Unit {

  override fun invoke(builder: AnimateThisBuilder) {

    builder.rotateX(
      start = -252f,
      end = 0f
    )
    builder.opacity(
      start = 0f,
      end = 1f
    )

    builder.noRepeat()
    builder.interpolator = Easings.back
    builder.duration = 1200
  }
}
