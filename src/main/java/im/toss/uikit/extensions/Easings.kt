package im.toss.uikit.extensions

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.dynamicanimation.animation.SpringForce
import im.toss.uikit.widget.animation.SpringInterpolator
import kotlin.math.sqrt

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

    /** The same curves as path interpolators (linear too, so every bezier* is one kind). */
    val bezierLinear: Interpolator
        get() = PathInterpolatorCompat.create(0f, 0f, 1f, 1f)

    val bezierEase: Interpolator
        get() = ease

    val bezierExpo: Interpolator
        get() = expo

    val bezierBack: Interpolator
        get() = back

    /**
     * Spring curves on the Springs presets: SpringInterpolator(stiffness, damping) settles like a
     * SpringForce of unit mass with that stiffness and damping ratio (damping = ratio · 2√k).
     * springSlow is the soft spring without overshoot.
     */
    val springLarge: Interpolator
        get() = spring(Springs.large)

    val springMedium: Interpolator
        get() = spring(Springs.medium)

    val springSmall: Interpolator
        get() = spring(Springs.small)

    val springBasic: Interpolator
        get() = spring(Springs.basic)

    val springQuick: Interpolator
        get() = spring(Springs.quick)

    val springSlow: Interpolator
        get() = spring(SpringForce().apply { stiffness = 100f; dampingRatio = 1f })

    private fun spring(force: SpringForce): Interpolator =
        SpringInterpolator(force.stiffness, (force.dampingRatio * 2 * sqrt(force.stiffness.toDouble())).toFloat())
}
