/*
 * Models one animated view property as a start/end pair and maps an animation fraction linearly
 * between the two; the View extension applies a builder block to a new AnimateThisBuilder and
 * returns the Animator it has already started.
 */
package im.toss.uikit.widget

import android.animation.Animator
import android.view.View
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal sealed class AnimateThis(val from: Float, val to: Float) {
    class Scale(from: Float, to: Float) : AnimateThis(from, to)
    class Opacity(from: Float, to: Float) : AnimateThis(from, to)
    sealed class Move(from: Float, to: Float) : AnimateThis(from, to) {
        class X(from: Float, to: Float) : Move(from, to)
        class Y(from: Float, to: Float) : Move(from, to)
    }

    sealed class Rotate3D(from: Float, to: Float) : AnimateThis(from, to) {
        class X(from: Float, to: Float) : Rotate3D(from, to)
        class Y(from: Float, to: Float) : Rotate3D(from, to)
        class Z(from: Float, to: Float) : Rotate3D(from, to)
    }

    /**
     * Linear interpolation, so fraction 0 gives from and 1 gives to; for example, from 0 and to 10
     * at 0.3 give 3.
     */
    fun evaluate(fraction: Float): Float =
        (to - from) * fraction + from
}

internal fun View.animateThis(func: AnimateThisBuilder.() -> Unit): Animator =
    AnimateThisBuilder(this).apply(func).animate()
