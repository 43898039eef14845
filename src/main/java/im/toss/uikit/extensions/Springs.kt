/*
 * Named SpringForce presets for dynamic animations, each pairing a stiffness with a damping ratio.
 * Every getter builds a new SpringForce on each read, so a caller that changes the one it gets
 * leaves the preset unchanged.
 */
package im.toss.uikit.extensions

import android.annotation.SuppressLint
import androidx.dynamicanimation.animation.SpringForce

@SuppressLint("RestrictedApi")
object Springs {

    val large: SpringForce
        get() = SpringForce().apply {
            stiffness = 100f
            dampingRatio = 0.5f
        }

    val medium: SpringForce
        get() = SpringForce().apply {
            stiffness = 270f
            dampingRatio = 0.76f
        }

    val small: SpringForce
        get() = SpringForce().apply {
            stiffness = 300f
            dampingRatio = 0.87f
        }

    val basic: SpringForce
        get() = SpringForce().apply {
            stiffness = 200f
            // A damping ratio above 1 is overdamped, so this spring settles without overshooting.
            dampingRatio = 1.06f
        }

    val quick: SpringForce
        get() = SpringForce().apply {
            stiffness = 800f
            dampingRatio = 0.97f
        }
}
