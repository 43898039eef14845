/*
 * Groups MotionEvaluators into one timed motion. Evaluators are collected with add, and apply
 * fills in any timing they lack. Then start turns each one into a MotionAnimator, forward or
 * reversed, and keeps these in animators. Every animator gets an EndListener, but only the one
 * with the smallest start delay gets a StartListener. The doOnStart and doOnEnd callbacks fire
 * through these. seek drives the evaluators directly by a progress fraction instead of using
 * animators. getDuration and seek both throw NoSuchElementException when no evaluator has been
 * added.
 */
package im.toss.uikit.widget.rally;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class MotionEvaluatorGroup {
    private List<MotionEvaluator> motions = new ArrayList<>();

    private List<MotionAnimator> animators = new ArrayList<>();

    public final void add(MotionEvaluator evaluator) {
        try {
            Intrinsics.checkNotNullParameter(evaluator, "evaluator");
            motions.add(evaluator);
        } catch (Throwable th) {
            throw th;
        }
    }

    /** Fills in the delay, duration and interpolator of every evaluator that has none set. */
    public final void apply(Long l, Interpolator interpolator, long j) {
        try {
            Iterator<MotionEvaluator> it = motions.iterator();
            while (it.hasNext()) {
                MotionEvaluator motionEvaluator2 = it.next();
                Long delay = motionEvaluator2.getDelay();
                if (delay == null) {
                    delay = Long.valueOf(j);
                }
                motionEvaluator2.setDelay(delay);
                Long duration = motionEvaluator2.getDuration();
                if (duration == null) {
                    duration = l;
                }
                motionEvaluator2.setDuration(duration);
                Interpolator interpolator3 = motionEvaluator2.getInterpolator();
                if (interpolator3 == null) {
                    interpolator3 = interpolator;
                }
                motionEvaluator2.setInterpolator(interpolator3);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void start(View view, boolean z) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // Drops the previous run's animators so EndListener only waits for the new ones. They
            // are not cancelled here.
            animators.clear();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(motions, 10));
            Iterator<MotionEvaluator> it = motions.iterator();
            while (it.hasNext()) {
                MotionEvaluator next = it.next();
                // When z is true, each evaluator builds its reversed animator instead of the
                // forward one.
                MotionAnimator reverse = z ? next.reverse(view) : next.start(view);
                arrayList.add(reverse);
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                MotionAnimator animator = (MotionAnimator) it2.next();
                animators.add(animator);
                // Each animator gets its own EndListener, so the all-ended check runs as each
                // animator finishes.
                animator.setOnAnimationEndListener(new EndListener(this));
            }
            // The start listener goes on the animator with the smallest start delay.
            MotionAnimator obj = null;
            Iterator<MotionAnimator> it3 = animators.iterator();
            if (it3.hasNext()) {
                obj = it3.next();
                if (it3.hasNext()) {
                    long startDelay = obj.getStartDelay();
                    do {
                        MotionAnimator c3 = it3.next();
                        long startDelay2 = c3.getStartDelay();
                        // The comparison is strict, so on a tie the earlier animator in the list
                        // keeps the listener. For delays 200, 50, 50, the second animator is
                        // chosen.
                        if (startDelay > startDelay2) {
                            obj = c3;
                            startDelay = startDelay2;
                        }
                    } while (it3.hasNext());
                }
            }
            MotionAnimator motionAnimator = obj;
            // obj is null only when there are no evaluators, and then no start listener is
            // attached.
            if (motionAnimator != null) {
                motionAnimator.setOnAnimationStartListener(new StartListener(this));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void cancel() {
        // Reaches only the animators from the latest start, and does nothing before start is first
        // called.
        Iterator<MotionAnimator> it = animators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    /**
     * Left package-private and reached through the static accessors. StartListener resets it to
     * null after calling it.
     */
    Function0<Unit> onStartListener;

    private Function0<Unit> onEndListener;

    /**
     * These static accessors let EndListener and StartListener read and reset the group's private
     * state.
     */
    public static final List access$getAnimators$p(MotionEvaluatorGroup group) {
        return group.animators;
    }

    public static final Function0 access$getOnEndListener$p(MotionEvaluatorGroup group) {
        return group.onEndListener;
    }

    public static final Function0 access$getOnStartListener$p(MotionEvaluatorGroup group) {
        return group.onStartListener;
    }

    public static final void access$setOnStartListener$p(MotionEvaluatorGroup group,
            Function0 onStartListener) {
        group.onStartListener = onStartListener;
    }

    /**
     * Returns this for chaining. StartListener clears this callback after it fires, so each new
     * start needs another doOnStart call for the callback to run again.
     */
    public final MotionEvaluatorGroup doOnStart(Function0<Unit> onStartListener) {
        Intrinsics.checkNotNullParameter(onStartListener, "func");
        this.onStartListener = onStartListener;
        return this;
    }

    /**
     * Unlike the start callback, this one is never cleared, so it fires at the end of every run.
     */
    public final MotionEvaluatorGroup doOnEnd(Function0<Unit> onEndListener) {
        Intrinsics.checkNotNullParameter(onEndListener, "func");
        this.onEndListener = onEndListener;
        return this;
    }

    /** Returns the longest total duration among the evaluators; throws if there are none. */
    public final long getDuration() {
        try {
            Iterator<MotionEvaluator> it = motions.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            long totalDuration = it.next().getTotalDuration();
            while (it.hasNext()) {
                long totalDuration2 = it.next().getTotalDuration();
                if (totalDuration < totalDuration2) {
                    totalDuration = totalDuration2;
                }
            }
            return totalDuration;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * f is progress along the longest evaluator's total duration, so shorter evaluators reach
     * their end early.
     */
    public final void seek(View view, @FloatRange(from = 0.0, to = 1.0) float f) {
        try {
            Intrinsics.checkNotNullParameter(view, "target");
            Iterator<MotionEvaluator> it = motions.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            // Same maximum as getDuration. It throws NoSuchElementException when the group is
            // empty.
            long totalDuration = it.next().getTotalDuration();
            while (it.hasNext()) {
                long totalDuration2 = it.next().getTotalDuration();
                if (totalDuration < totalDuration2) {
                    totalDuration = totalDuration2;
                }
            }
            // Map the group progress onto each evaluator's own duration, capped at 1.
            for (MotionEvaluator motionEvaluator : motions) {
                // With a longest duration of 1000 and an evaluator of 400, f = 0.3 gives 300/400 =
                // 0.75. f = 0.5 gives 1.25, which is capped to 1.
                float extraCallbackWithResult = RangesKt.coerceAtMost((((float) totalDuration) * f) / ((float) motionEvaluator.getTotalDuration()), 1.0f);
                motionEvaluator.seek(view, extraCallbackWithResult);
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
