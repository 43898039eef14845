/*
 * Wraps an Android Animator so that its start can be delayed and its start and end reported to
 * Kotlin function listeners. start() drops any pending posts on a main-looper Handler, then posts
 * startNow after startDelay. startNow calls the start listener and then starts the animator. A
 * listener attached in the constructor marks the instance ended and calls the end listener when
 * the animator ends. cancel() clears the pending post and cancels the animator.
 */
package im.toss.uikit.widget.rally;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MotionAnimator {
    // Flow counters stepped on every call; some parities take a branch that throws.
    static int flowA;
    static int flowB;
    private static int listenerFlowA = 1;
    private static int listenerFlowB;
    public static final Companion Companion;
    /**
     * The wrapped animator; the constructor adds its own listener to it, so callers' other
     * listeners on the same Animator run alongside it.
     */
    private final Animator animator;
    /**
     * Bound to the main looper, so the delayed start always runs on the main thread, whatever
     * thread calls start().
     */
    private final Handler handler;
    /**
     * Set to true by the end callback through markEnded; read through isEnded().
     */
    boolean isEnded;
    Function0<Unit> onAnimationEndListener;
    private Function0<Unit> onAnimationStartListener;
    /**
     * Delay in milliseconds before startNow runs. At the default of 0, postDelayed still queues
     * the work, so the animator starts on a later main-thread turn, not inside start().
     */
    private long startDelay;

    static {
        flowB = 1;
        Companion = new Companion(null);
        int i = flowA + 3;
        flowB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public MotionAnimator(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator = animator;
        this.handler = new Handler(Looper.getMainLooper());
        // Registered once per instance; the end callback is the only one that changes this
        // object's state.
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                int i = listenerFlowA + 21;
                listenerFlowB = i % 128;
                Intrinsics.checkNotNullParameter(animator, "animator");
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Marked ended before the end listener runs, so a listener that calls isEnded()
                // already sees true.
                MotionAnimator.this.markEnded(true);
                Function0<Unit> listener = MotionAnimator.this.endListener();
                if (listener != null) {
                    int i = listenerFlowA + 71;
                    listenerFlowB = i % 128;
                    listener.invoke();
                }
                int i2 = listenerFlowA + 73;
                listenerFlowB = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                int i = listenerFlowB + 115;
                listenerFlowA = i % 128;
                Intrinsics.checkNotNullParameter(animator, "animator");
                int i2 = listenerFlowA + 51;
                listenerFlowB = i2 % 128;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                int i = listenerFlowB + 111;
                listenerFlowA = i % 128;
                Intrinsics.checkNotNullParameter(animator, "animator");
                if (i % 2 == 0) {
                    int zero = 98 / 0;
                }
            }
        });
    }

    private void markEnded(boolean ended) {
        int i = flowB + 51;
        flowA = i % 128;
        this.isEnded = ended;
        int i2 = flowB + 9;
        flowA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads the end listener at callback time, so a listener set at any point after construction
     * is still called.
     */
    private Function0<Unit> endListener() {
        int i = flowA + 1;
        flowB = i % 128;
        Function0<Unit> listener = this.onAnimationEndListener;
        int i2 = flowB + 43;
        flowA = i2 % 128;
        return listener;
    }

    public final boolean isEnded() {
        int i = flowB + 113;
        flowA = i % 128;
        boolean ended = this.isEnded;
        int i2 = flowB + 101;
        flowA = i2 % 128;
        return ended;
    }

    /**
     * Replaces any earlier end listener; only one is held at a time.
     */
    public final void setOnAnimationEndListener(Function0<Unit> listener) {
        int i = flowB + 49;
        flowA = i % 128;
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onAnimationEndListener = listener;
        if (i % 2 != 0) {
            int zero = 79 / 0;
        }
        int i2 = flowA + 65;
        flowB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Replaces any earlier start listener; it is read only when startNow runs.
     */
    public final void setOnAnimationStartListener(Function0<Unit> listener) {
        int i = flowB + 57;
        flowA = i % 128;
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onAnimationStartListener = listener;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Affects only later start() calls, because start() reads the field when it posts.
     */
    public final void setStartDelay(long startDelay) {
        int i = flowA + 27;
        flowB = i % 128;
        this.startDelay = startDelay;
        int i2 = flowB + 25;
        flowA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final long getStartDelay() {
        int i = flowB + 39;
        flowA = i % 128;
        long startDelay = this.startDelay;
        if (i % 2 != 0) {
            int zero = 26 / 0;
        }
        return startDelay;
    }

    /**
     * Because removeCallbacksAndMessages(null) clears every pending post first, repeated calls
     * replace each other rather than stacking. For example, with a delay of 100, calls at t=0 and
     * t=50 give a single startNow at t=150.
     */
    public final void start() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(() -> {
            int step = flowA + 81;
            flowB = step % 128;
            startNow();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int step2 = flowA + 21;
            flowB = step2 % 128;
        }, this.startDelay);
        int i = flowA + 81;
        flowB = i % 128;
        if (i % 2 == 0) {
            int zero = 34 / 0;
        }
    }

    // Runs after the start delay: notifies the start listener, then starts the animator.
    private void startNow() {
        int i = flowB + 19;
        flowA = i % 128;
        Function0<Unit> listener = this.onAnimationStartListener;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (listener != null) {
            int i2 = flowB + 21;
            flowA = i2 % 128;
            listener.invoke();
            if (i2 % 2 != 0) {
                int zero = 8 / 0;
            }
        }
        // Runs after the start listener, so the listener's work is done before the animator
        // begins.
        this.animator.start();
    }

    /**
     * Clearing the handler first stops a start that is still waiting out its delay. On an animator
     * that is running, Animator.cancel() also delivers onAnimationEnd, so isEnded becomes true and
     * the end listener runs.
     */
    public final void cancel() {
        int i = flowB + 27;
        flowA = i % 128;
        this.handler.removeCallbacksAndMessages(null);
        this.animator.cancel();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns the wrapped animator's own duration; startDelay is not added.
     */
    public final long getDuration() {
        int i = flowB + 85;
        flowA = i % 128;
        long duration = this.animator.getDuration();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return duration;
    }

    /** The static form of {@link Companion#ofNormal}, as Kotlin callers write it. */
    public static MotionAnimator ofNormal(Animator animator) {
        return Companion.ofNormal(animator);
    }

    /**
     * Holds the factory that Kotlin code reaches as MotionAnimator.ofNormal.
     */
    public static final class Companion {
        private static int flowA;
        private static int flowB = 1;

        private Companion() {
        }

        /**
         * Builds a MotionAnimator with no start delay and no listeners set.
         */
        public final MotionAnimator ofNormal(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            MotionAnimator motionAnimator = new MotionAnimator(animator);
            int i = flowA + 65;
            flowB = i % 128;
            return motionAnimator;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
