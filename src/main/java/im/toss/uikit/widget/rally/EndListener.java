/*
 * Callback that MotionEvaluatorGroup attaches to each animator it starts. When any animator ends,
 * it checks the group's current animator list and calls the group's end listener only if every
 * animator reports ended.
 */
package im.toss.uikit.widget.rally;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EndListener extends Lambda implements Function0 {
    final MotionEvaluatorGroup this$0;

    EndListener(MotionEvaluatorGroup motionEvaluatorGroup) {
        super(0);
        this.this$0 = motionEvaluatorGroup;
    }

    @Override
    public Object invoke() {
        // Function0 must return an object, so the work happens in invoke_2 and Unit.INSTANCE is
        // returned.
        invoke_2();
        return Unit.INSTANCE;
    }

    /** Runs the group's end listener once every animator of the group has ended. */
    public final void invoke_2() {
        // Reads the live list, so only animators from the group's most recent start call are
        // checked.
        List list = MotionEvaluatorGroup.access$getAnimators$p(this$0);
        boolean allEnded = true;
        for (Object animator : list) {
            if (!((MotionAnimator) animator).isEnded()) {
                allEnded = false;
                break;
            }
        }
        if (allEnded) {
            Function0 getresolutioninfointernal = MotionEvaluatorGroup.access$getOnEndListener$p(this$0);
            if (getresolutioninfointernal != null) {
                getresolutioninfointernal.invoke();
            }
        }
    }
}
