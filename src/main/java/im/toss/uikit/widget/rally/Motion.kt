/*
 * Runs a repeatable animation over a list of views and hands each view's frames to a
 * MotionEvaluatorGroup. The builder methods only store timing fields, and start() or build()
 * pushes duration, easing and delay into the group. start() waits for the first target's pre-draw
 * and then posts one start per target, while an end callback schedules each further pass and flips
 * its direction. Attach listeners on the first target cancel posted work and the group on detach.
 * seek() maps a 0..1 ratio onto a timeline of delay and playing ranges to set each target's
 * progress.
 */
package im.toss.uikit.widget.rally

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.FloatRange
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import im.toss.uikit.extensions.applyPerspective
import im.toss.uikit.widget.Perspective
import im.toss.uikit.widget.animation.SpringInterpolator

class Motion(
    targets: List<View>
) {

    /**
     * Every delayed start is posted here, so removeCallbacksAndMessages(null) on detach drops all
     * pending passes at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A new mutable copy, so later changes to the caller's list do not reach this motion.
     */
    private val targets: MutableList<View> = targets.toMutableList()
    private val motionGroup = MotionEvaluatorGroup()

    /**
     * Stays null unless set through duration() or filled in by easing() with a SpringInterpolator.
     */
    private var duration: Long? = null
    private var easing: Interpolator? = null
    private var delay = 0L
    private var repeatInitialDelay = 0L
    private var repeatEndDelay = 0L
    private var repeatStartDelay = 0L
    /**
     * Counts extra passes: 0 gives one pass, n gives n+1, and REPEAT_INFINITE never stops.
     */
    private var repeatCount = 1
    private var repeatMode: Int = REPEAT_MODE_RESTART
    private var perspective: Perspective? = null

    constructor(target: View) : this(listOf(target))

    constructor(vararg targets: View) : this(targets.toList())

    fun duration(duration: Long): Motion {
        this.duration = duration
        return this
    }

    fun easing(interpolator: Interpolator): Motion {
        this.easing = interpolator
        // A duration set earlier wins over the spring's own, and calling duration() after easing()
        // overrides it too.
        if (duration == null && interpolator is SpringInterpolator) {
            duration(interpolator.duration)
        }
        return this
    }

    fun delay(delay: Long): Motion {
        this.delay = delay
        return this
    }

    fun repeatInitialDelay(repeatInitialDelay: Long): Motion {
        this.repeatInitialDelay = repeatInitialDelay
        return this
    }

    fun repeatStartDelay(repeatStartDelay: Long): Motion {
        this.repeatStartDelay = repeatStartDelay
        return this
    }

    fun repeatEndDelay(repeatEndDelay: Long): Motion {
        this.repeatEndDelay = repeatEndDelay
        return this
    }

    /** 애니메이션을 시작합니다. */
    fun start(): MotionEvaluatorGroup {
        applyGroupProperty()
        val firstTarget = targets.firstOrNull()
        // tryNo and isReverse are captured by the end callback and persist across every pass of
        // this run.
        var tryNo = 1
        var isReverse = false
        motionGroup.doOnEnd {
            // With repeatCount 2 the checks run at tryNo 1, 2 and 3, so the third end stops the
            // run after three passes.
            if (repeatCount != REPEAT_INFINITE && repeatCount < tryNo) {
                return@doOnEnd
            }
            tryNo++
            isReverse = !isReverse
            // isReverse flips on every pass, but it is only passed as true in REPEAT_MODE_REVERSE,
            // so RESTART passes always run forward.
            handler.postDelayed({ start(isReverse = isReverse && repeatMode == REPEAT_MODE_REVERSE) }, repeatEndDelay)
        }
        // With no targets nothing is scheduled, and the returned group is never started.
        if (firstTarget != null) {
            // The first pass waits until the first target is about to draw, then for
            // repeatInitialDelay.
            OneShotPreDrawListener.add(firstTarget) {
                handler.postDelayed({
                    start(isReverse = isReverse)
                }, repeatInitialDelay)
            }
            val viewDetachChangeListener = object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    firstTarget.removeOnAttachStateChangeListener(this)
                    handler.removeCallbacksAndMessages(null)
                    motionGroup.cancel()
                }
            }
            // Used when the view is not yet attached: on attach it rechecks the state and swaps to
            // the detach listener, or cancels if still detached.
            val viewAttachChangeListener = object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    firstTarget.removeOnAttachStateChangeListener(this)
                    if (ViewCompat.isAttachedToWindow(firstTarget)) {
                        firstTarget.addOnAttachStateChangeListener(viewDetachChangeListener)
                    } else {
                        handler.removeCallbacksAndMessages(null)
                        motionGroup.cancel()
                    }
                }
                override fun onViewDetachedFromWindow(view: View) {}
            }
            if (ViewCompat.isAttachedToWindow(firstTarget)) {
                firstTarget.addOnAttachStateChangeListener(viewDetachChangeListener)
            } else {
                firstTarget.addOnAttachStateChangeListener(viewAttachChangeListener)
            }
        }
        // Forces a draw on each target so the pre-draw listener above actually fires.
        targets.forEach { it.postInvalidate() }
        return motionGroup
    }

    fun repeatCount(repeatCount: Int): Motion {
        this.repeatCount = repeatCount
        return this
    }

    fun noRepeat() = repeatCount(0)

    fun repeatMode(repeatMode: Int): Motion {
        this.repeatMode = repeatMode
        return this
    }

    fun perspective(perspective: Perspective): Motion {
        this.perspective = perspective
        return this
    }

    /**
     * 애니메이션에 포함 할 [evaluator]를 추가합니다.
     *
     */
    fun add(evaluator: MotionEvaluator): Motion {
        motionGroup.add(evaluator)
        return this
    }

    private fun applyGroupProperty() {
        motionGroup.apply(duration, easing, delay)
    }

    /**
     * 위의 설정된 애니메이션 Property를 Evaluator에 적용합니다.
     * 새로운 애니메이션 속성을 추가한다면 호출해야합니다.
     */
    fun build(): Motion {
        applyGroupProperty()
        return this
    }

    /**
     * Reverse passes walk the targets in opposite order, and each target's group start is delayed
     * by repeatStartDelay.
     */
    private fun start(isReverse: Boolean) {
        val realTargets =
            if (isReverse)
                targets.reversed()
            else
                targets
        realTargets.forEach {
            perspective?.let { perspective ->
                it.applyPerspective(perspective)
            }
            handler.postDelayed({ motionGroup.start(it, isReverse) }, repeatStartDelay)
        }
    }

    /**
     * Example: duration 300, start delay 50, end delay 100, initial delay 200, repeatCount 2 give
     * 200 + 450 × 3 − 100 = 1450, because the last pass has no end delay.
     */
    fun getTotalDuration(): Long {
        return when {
            repeatCount > 0 -> {
                val motionDuration = (motionGroup.duration + repeatStartDelay + repeatEndDelay)
                repeatInitialDelay + motionDuration * (repeatCount + 1) - repeatEndDelay
            }
            repeatCount == 0 -> motionGroup.duration
            else             -> INFINITE_DURATION
        }
    }

    fun seek(@FloatRange(from = 0.0, to = 1.0) ratio: Float) {
        if (repeatCount > 0) {
            val targetTime = (getTotalDuration() * ratio).toLong()
            // Any time inside the initial delay holds every target at its start.
            if (targetTime in 0..repeatInitialDelay) {
                targets.forEach {
                    motionGroup.seek(it, 0f)
                }
                return
            }
            var time = repeatInitialDelay
            val isLoopReverse = repeatMode == REPEAT_MODE_REVERSE
            val ranges = ArrayList<AnimateRange>()
            // Lays out repeatCount+1 passes, reversing the even ones in reverse mode and skipping
            // the trailing end delay, matching getTotalDuration.
            for (i in 1..(repeatCount + 1)) {
                val isReverse = isLoopReverse && (i % 2 == 0)
                if(repeatStartDelay > 0) {
                    ranges.add(AnimateRange.DelayRange.StartDelayRange(time, time + repeatStartDelay, isReverse))
                    time += repeatStartDelay
                }
                ranges.add(AnimateRange.PlayingRange(time, time + motionGroup.duration, isReverse))
                time += motionGroup.duration
                if (i < repeatCount + 1) {
                    if(repeatEndDelay > 0){
                        ranges.add(AnimateRange.DelayRange.EndDelayRange(time, time + repeatEndDelay, isReverse))
                        time += repeatEndDelay
                    }
                }
            }
            // Ranges share endpoints, so a boundary time resolves to the earlier range.
            val range = ranges.firstOrNull {
                it.isIn((getTotalDuration() * ratio).toLong())
            }
            when (range) {
                is AnimateRange.DelayRange.StartDelayRange -> {
                    targets.forEach {
                        // A start delay holds the target where the coming pass begins: 1 if
                        // reversed, 0 if not.
                        motionGroup.seek(it, if(range.isReverse) 1f else 0f)
                    }
                }
                is AnimateRange.DelayRange.EndDelayRange -> {
                    // An end delay holds the target where the finished pass ended.
                    targets.forEach {
                        motionGroup.seek(it, if(range.isReverse) 0f else 1f)
                    }
                }
                is AnimateRange.PlayingRange -> {
                    // Example: a range of 250..550 at time 325 gives 0.25, or 0.75 when reversed.
                    targets.forEach { target ->
                        val progress = (getTotalDuration() * ratio - range.from) / (range.to - range.from)
                        motionGroup.seek(target, if (range.isReverse) 1f - progress else progress)
                    }
                }
                else -> {}
            }
        } else {
            // With no repeats or infinite repeats, the ratio goes straight to the group.
            targets.forEach {
                motionGroup.seek(it, ratio)
            }
        }

    }

    /**
     * Both ends are inclusive, so adjacent ranges overlap at one millisecond.
     */
    private sealed class AnimateRange(val from: Long, val to: Long, val isReverse: Boolean) {
        fun isIn(time: Long) = from <= time && time <= to

        sealed class DelayRange(from: Long, to: Long, isReverse: Boolean) : AnimateRange(from, to, isReverse) {
            class StartDelayRange(from: Long, to: Long, isReverse: Boolean) : DelayRange(from, to, isReverse)
            class EndDelayRange(from: Long, to: Long, isReverse: Boolean) : DelayRange(from, to, isReverse)
        }

        class PlayingRange(from: Long, to: Long, isReverse: Boolean) : AnimateRange(from, to, isReverse)
    }

    companion object {
        /**
         * These alias ValueAnimator's constants, so the same values work with repeatMode() and
         * repeatCount().
         */
        const val REPEAT_MODE_RESTART = ValueAnimator.RESTART
        const val REPEAT_MODE_REVERSE = ValueAnimator.REVERSE
        const val REPEAT_INFINITE = ValueAnimator.INFINITE
        const val INFINITE_DURATION = Animator.DURATION_INFINITE
    }

}
