package im.toss.uikit.widget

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
     * Linear and unclamped: from 0.5 to 1.5 at fraction 0.5 gives 1.0. Fractions outside 0..1
     * extrapolate past the ends.
     */
    fun evaluate(fraction: Float): Float =
        (to - from) * fraction + from
}
