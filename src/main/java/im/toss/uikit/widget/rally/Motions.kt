/*
 * Extension builders let a Motion be described one property at a time. Each one wraps a single
 * AnimateThisProperty value in a MotionEvaluator, runs the optional configuration lambda on that
 * evaluator, then passes it to Motion.add and returns whatever add returns. Because also runs func
 * before yielding the same evaluator, add always receives the evaluator already configured.
 */
package im.toss.uikit.widget.rally

import im.toss.uikit.widget.animation.AnimateThisProperty

/**
 * Both floats are forwarded to Scale unchanged and in order; when func is omitted, the evaluator
 * reaches add exactly as MotionEvaluator constructs it.
 */
fun Motion.scale(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Scale(x, y)).also(func)
)

fun Motion.opacity(from: Float, to: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Opacity(from, to)).also(func)
)

fun Motion.scaleX(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.ScaleX(x, y)).also(func)
)

fun Motion.scaleY(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.ScaleY(x, y)).also(func)
)

/**
 * Translate.X here and TranslateRelative.X in translateRelativeX are different property types
 * built from the same argument shape, so the two builders are not aliases.
 */
fun Motion.translateX(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Translate.X(x, y)).also(func)
)

fun Motion.translateY(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Translate.Y(x, y)).also(func)
)

fun Motion.translateRelativeX(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.TranslateRelative.X(x, y)).also(func)
)

fun Motion.translateRelativeY(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.TranslateRelative.Y(x, y)).also(func)
)

fun Motion.rotateX(from: Float, to: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Rotate3D.X(from, to)).also(func)
)

fun Motion.rotateY(from: Float, to: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Rotate3D.Y(from, to)).also(func)
)

/**
 * rotate uses the Z member of Rotate3D, the same family that rotateX and rotateY draw their X and
 * Y members from.
 */
fun Motion.rotate(from: Float, to: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Rotate3D.Z(from, to)).also(func)
)

fun Motion.pivotX(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Pivot.X(x, y)).also(func)
)

fun Motion.pivotY(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.Pivot.Y(x, y)).also(func)
)

fun Motion.pivotRelativeX(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.PivotRelative.X(x, y)).also(func)
)

fun Motion.pivotRelativeY(x: Float, y: Float, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.PivotRelative.Y(x, y)).also(func)
)

/**
 * Colors are passed as Int values, unlike every other builder here, which takes a pair of Floats.
 */
fun Motion.backgroundColor(from: Int, to: Int, func: MotionEvaluator.() -> Unit = {}) = add(
    MotionEvaluator(AnimateThisProperty.BackgroundColor(from, to)).also(func)
)
