/*
 * Extensions that play an APNG drawable backwards by animating its frame index.
 */
package im.toss.uikit.widget

import android.animation.ValueAnimator
import com.linecorp.apng.ApngDrawable

@Suppress("unused")
fun ApngDrawable.playReverse() = reverse().also { it.start() }


/**
 * Returns the animator unstarted; playReverse starts it immediately.
 */
fun ApngDrawable.reverse() = ValueAnimator.ofInt(frameCount - 1, 0).apply {
    addUpdateListener { seekToFrame(0, it.animatedValue as Int) }
    duration = durationMillis.toLong()
}
