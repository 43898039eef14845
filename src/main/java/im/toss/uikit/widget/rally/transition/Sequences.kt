/*
 * Builds enter and exit transition presets for one View on a Timeline: fade, slide, roll, scale,
 * zoom, snap and flip. Each public Timeline function opens a sequence holding one motion for the
 * target and sets its duration from speed. All but fade then call an internal Motion.apply*
 * helper, which declares an opacity track and geometric tracks whose start and end values swap
 * between IN and OUT. A "Bounce" variant, and snap, passes Easings.springBasic where the plain one
 * passes Easings.bezierExpo. Every path ends its motion with noRepeat.
 */
package im.toss.uikit.widget.rally.transition

import android.view.View
import android.view.animation.Interpolator
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.MotionEvaluator
import im.toss.uikit.widget.rally.Timeline
import im.toss.uikit.widget.rally.motion
import im.toss.uikit.widget.rally.opacity
import im.toss.uikit.widget.rally.pivotRelativeX
import im.toss.uikit.widget.rally.pivotRelativeY
import im.toss.uikit.widget.rally.rotateX
import im.toss.uikit.widget.rally.scale
import im.toss.uikit.widget.rally.sequence
import im.toss.uikit.widget.rally.translateRelativeX
import im.toss.uikit.widget.rally.translateRelativeY

/**
 * Only opacity changes. IN runs 0 to 1 and OUT runs 1 to 0, both eased with bezierExpo inside the
 * opacity block.
 */
fun Timeline.fade(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            opacity(
                if (transitionType == TransitionType.IN) 0f else 1f,
                if (transitionType == TransitionType.IN) 1f else 0f
            ) {
                easing(Easings.bezierExpo)
            }
            // 연출 종료 후 반복재생을 방지
            noRepeat()
        }
    }
}

/**
 * For OUT, the opacity block gets bezierExpo and its own duration(300L). For IN, it gets
 * springBasic and no duration of its own.
 */
internal fun Motion.applySlide(
    type: TransitionType,
    direction: Direction,
    interpolator: Interpolator
) {
    opacity(
        if (type == TransitionType.IN) 0f else 1f,
        if (type == TransitionType.IN) 1f else 0f
    ) {
        easing(if (type == TransitionType.IN) Easings.springBasic else Easings.bezierExpo)
        if (type == TransitionType.OUT) {
            duration(300L)
        }
    }

    // Horizontal directions move along X, vertical ones along Y
    when (direction) {
        // Direction names the way the view travels. LEFT IN goes from 1 to 0 and LEFT OUT from 0
        // to -1, so LEFT always moves toward negative X. RIGHT mirrors this: -1 to 0 for IN, 0 to
        // 1 for OUT.
        Direction.LEFT, Direction.RIGHT -> {
            val horizontalFrom = if (type == TransitionType.IN) {
                when (direction) {
                    Direction.LEFT -> 1f
                    Direction.RIGHT -> -1f
                    else -> 0f
                }
            } else {
                0f
            }
            val horizontalTo = when {
                type == TransitionType.OUT && direction == Direction.LEFT -> -1f
                type == TransitionType.OUT && direction == Direction.RIGHT -> 1f
                else -> 0f
            }
            translateRelativeX(horizontalFrom, horizontalTo)
        }
        // DOWN IN goes from -1 to 0 and DOWN OUT from 0 to 1, so DOWN always moves toward positive
        // Y. UP uses 1 to 0 for IN and 0 to -1 for OUT.
        Direction.DOWN, Direction.UP -> {
            val verticalFrom = if (type == TransitionType.IN) {
                when (direction) {
                    Direction.DOWN -> -1f
                    Direction.UP -> 1f
                    else -> 0f
                }
            } else {
                0f
            }
            val verticalTo = when {
                type == TransitionType.OUT && direction == Direction.DOWN -> 1f
                type == TransitionType.OUT && direction == Direction.UP -> -1f
                else -> 0f
            }
            translateRelativeY(verticalFrom, verticalTo)
        }
        else -> {}
    }

    // The motion-wide interpolator is set after the tracks. The opacity track sets its own easing
    // in its block.
    easing(interpolator)
    // 연출 종료 후 반복재생을 방지
    noRepeat()
}

/**
 * This differs from slideBounce only in the interpolator passed to applySlide.
 */
fun Timeline.slide(
    target: View,
    transitionType: TransitionType,
    direction: Direction,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applySlide(transitionType, direction, Easings.bezierExpo)
        }
    }
}

fun Timeline.slideBounce(
    target: View,
    transitionType: TransitionType,
    direction: Direction,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applySlide(transitionType, direction, Easings.springBasic)
        }
    }
}

/**
 * On OUT, the opacity block gets bezierExpo and duration(450L). On IN, it gets springBasic.
 */
internal fun Motion.applyRoll(
    type: TransitionType,
    interpolator: Interpolator
) {
    opacity(
        if (type == TransitionType.IN) 0f else 1f,
        if (type == TransitionType.IN) 1f else 0f
    ) {
        easing(if (type == TransitionType.IN) Easings.springBasic else Easings.bezierExpo)
        if (type == TransitionType.OUT) {
            duration(450L)
        }
    }

    // IN rotates from -90 to 0 and OUT from 0 to 90, so entry and exit turn in the same direction.
    rotateX(
        if (type == TransitionType.IN) -90f else 0f,
        if (type == TransitionType.IN) 0f else 90f
    )
    pivotRelativeX(0.5f, 0.5f)
    // The Y pivot moves from 1 to 0 on IN and stays at 0 on OUT. The X pivot is held at 0.5
    // throughout.
    pivotRelativeY(
        if (type == TransitionType.IN) 1f else 0f,
        0f
    )
    // The view rises in both cases: 1 to 0 when entering, 0 to -1 when leaving.
    translateRelativeY(
        if (type == TransitionType.IN) 1f else 0f,
        if (type == TransitionType.IN) 0f else -1f
    )

    easing(interpolator)
    // 연출 종료 후 반복재생을 방지
    noRepeat()
}

fun Timeline.roll(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyRoll(transitionType, Easings.bezierExpo)
        }
    }
}

fun Timeline.rollBounce(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyRoll(transitionType, Easings.springBasic)
        }
    }
}

/**
 * The optional lambdas run inside the pivot blocks with that block's MotionEvaluator receiver,
 * after the 0.5 start and end values are passed. Passing null leaves only the centre pivot
 * settings.
 */
internal fun Motion.applyScale(
    type: TransitionType,
    interpolator: Interpolator,
    overridePivotRelativeX: (MotionEvaluator.() -> Unit)? = null,
    overridePivotRelativeY: (MotionEvaluator.() -> Unit)? = null
) {
    opacity(
        if (type == TransitionType.IN) 0f else 1f,
        if (type == TransitionType.IN) 1f else 0f
    ) {
        easing(if (type == TransitionType.IN) Easings.springBasic else Easings.bezierExpo)
        // Like applySlide, only OUT gives the opacity block its own duration, here 300L.
        if (type == TransitionType.OUT) {
            duration(300L)
        }
    }
    // Scale goes from 0 to 1 on IN and from 1 to 0 on OUT.
    scale(
        if (type == TransitionType.IN) 0f else 1f,
        if (type == TransitionType.IN) 1f else 0f
    )
    pivotRelativeX(0.5f, 0.5f) {
        overridePivotRelativeX?.invoke(this)
    }
    pivotRelativeY(0.5f, 0.5f) {
        overridePivotRelativeY?.invoke(this)
    }

    easing(interpolator)
    // 연출 종료 후 반복재생을 방지
    noRepeat()
}

/**
 * This forwards both pivot overrides unchanged to applyScale with bezierExpo. scaleBounce does the
 * same with springBasic.
 */
fun Timeline.scale(
    target: View,
    transitionType: TransitionType,
    speed: Speed,
    overridePivotRelativeX: (MotionEvaluator.() -> Unit)? = null,
    overridePivotRelativeY: (MotionEvaluator.() -> Unit)? = null
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyScale(transitionType, Easings.bezierExpo, overridePivotRelativeX, overridePivotRelativeY)
        }
    }
}

fun Timeline.scaleBounce(
    target: View,
    transitionType: TransitionType,
    speed: Speed,
    overridePivotRelativeX: (MotionEvaluator.() -> Unit)? = null,
    overridePivotRelativeY: (MotionEvaluator.() -> Unit)? = null
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyScale(transitionType, Easings.springBasic, overridePivotRelativeX, overridePivotRelativeY)
        }
    }
}

/**
 * zoom matches scale with no pivot overrides. snap, below, matches scaleBounce with no pivot
 * overrides.
 */
fun Timeline.zoom(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyScale(transitionType, Easings.bezierExpo)
        }
    }
}

fun Timeline.snap(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyScale(transitionType, Easings.springBasic)
        }
    }
}

/**
 * Opacity easing and the motion interpolator are separate parameters. flipBounce keeps bezierExpo
 * for opacity and uses springBasic for the motion. No pivot or translation is set here.
 */
internal fun Motion.applyFlip(
    type: TransitionType,
    opacityEasing: Interpolator,
    interpolator: Interpolator
) {
    // The signs are the reverse of applyRoll: IN runs from 90 to 0 and OUT from 0 to -90.
    rotateX(
        if (type == TransitionType.IN) 90f else 0f,
        if (type == TransitionType.IN) 0f else -90f
    )
    opacity(
        if (type == TransitionType.IN) 0f else 1f,
        if (type == TransitionType.IN) 1f else 0f
    ) {
        easing(opacityEasing)
    }
    easing(interpolator)
    // 연출 종료 후 반복재생을 방지
    noRepeat()
}

fun Timeline.flip(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyFlip(transitionType, Easings.bezierExpo, Easings.bezierExpo)
        }
    }
}

fun Timeline.flipBounce(
    target: View,
    transitionType: TransitionType,
    speed: Speed
) {
    sequence {
        motion(target) {
            duration(speed.duration)
            applyFlip(transitionType, Easings.bezierExpo, Easings.springBasic)
        }
    }
}
