package im.toss.uikit.extensions

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Each getter creates a new interpolator on every access. The numbers are cubic-bezier control
 * points, and back overshoots past 1 (y 1.56).
 */
internal object Easings {
    val linear: Interpolator
        get() = LinearInterpolator()

    val ease: Interpolator
        get() = PathInterpolatorCompat.create(.6f, 0f, 0f, .6f)

    val swap: Interpolator
        get() = PathInterpolatorCompat.create(.4f, .7f, 0f, 1f)

    val out: Interpolator
        get() = PathInterpolatorCompat.create(.25f, .1f, .25f, 1f)

    val expo: Interpolator
        get() = PathInterpolatorCompat.create(.16f, 1f, .3f, 1f)

    val back: Interpolator
        get() = PathInterpolatorCompat.create(.34f, 1.56f, .64f, 1f)
}
