/*
 * Start callback that MotionEvaluatorGroup.start attaches only to the animator with the smallest
 * start delay. The group's start listener therefore runs when that animator starts.
 */
package im.toss.uikit.widget.rally;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartListener extends Lambda implements Function0 {
    final MotionEvaluatorGroup this$0;

    StartListener(MotionEvaluatorGroup motionEvaluatorGroup) {
        super(0);
        this.this$0 = motionEvaluatorGroup;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /** Runs the group's start listener once, then clears it. */
    public final void invoke_2() {
        Function0 getresolutioninfointernal = MotionEvaluatorGroup.access$getOnStartListener$p(this$0);
        if (getresolutioninfointernal != null) {
            getresolutioninfointernal.invoke();
        }
        // Clearing the listener means a later start of the same group calls nothing unless
        // doOnStart is called again.
        MotionEvaluatorGroup.access$setOnStartListener$p(this$0, null);
    }
}
