/*
 * Drives a Timeline by animating a progress value from the timeline's current progress up to 1 and
 * seeking the timeline to it on every frame. start replaces any earlier animator, while seek and
 * cancel stop the running one first. The callbacks stored by doOnStart and doOnEnd are looked up
 * only when the animator fires.
 */
package im.toss.uikit.widget.rally

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.annotation.FloatRange
import androidx.core.animation.addListener
import im.toss.uikit.extensions.Easings

/** 여러 모션을 담은 타임라인을 실행하기 위한 클래스 */
class Rally(val timeline: Timeline) {

  companion object {
    const val INFINITE = ValueAnimator.INFINITE
    const val REVERSE = -2
    const val RESTART = -1
  }

  private var rallyAnimator: Animator? = null

  private var onStart: (() -> Unit)? = null
  private var onEnd: (() -> Unit)? = null

  fun start() {
    // Cancelling first keeps two animators from seeking the same timeline at once.
    rallyAnimator?.cancel()
    rallyAnimator = ValueAnimator.ofFloat(timeline.progress, 1.0f)
      .apply {
        addUpdateListener {
          timeline.seek(it.animatedValue as Float)
        }
        interpolator = Easings.bezierLinear
        // Scales the time to what is left, e.g. progress 0.25 with totalDuration 2000 gives 1500,
        // so a resumed run keeps its speed.
        duration = ((1.0f - timeline.progress) * timeline.totalDuration).toLong()
        addListener(
          onStart = {
            onStart?.invoke()
          }
        )
        addListener(
          onEnd = {
            onEnd?.invoke()
          }
        )
        start()
      }
  }

  fun seek(@FloatRange(from = 0.0, to = 1.0) value: Float) {
    // Without the cancel, a running animator would overwrite this position on its next frame.
    cancel()
    timeline.seek(value)
  }

  fun pause() {
    // A later start does not resume this animator; it builds a new one from the timeline's
    // progress.
    rallyAnimator?.pause()
  }

  fun cancel() {
    rallyAnimator?.cancel()
  }

  fun isRunning(): Boolean {
    // Gives false when start has never been called.
    return rallyAnimator?.isRunning ?: false
  }

  fun doOnStart(onStart: () -> Unit) {
    this.onStart = onStart
  }

  fun doOnEnd(onEnd: () -> Unit) {
    this.onEnd = onEnd
  }

}
