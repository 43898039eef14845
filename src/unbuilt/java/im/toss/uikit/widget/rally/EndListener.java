package im.toss.uikit.widget.rally;

import java.util.List;

import o.ImageCapture$ImageCaptureRequest;
import o.getOutputImageFormat;
import o.getResolutionInfoInternal;

/**
 * Attached to every animator of the group. Each animator's end re-checks all of them, and only the
 * last to end triggers the group callback.
 */
final class EndListener extends ImageCapture$ImageCaptureRequest implements getResolutionInfoInternal {
    final MotionEvaluatorGroup this$0;

    EndListener(MotionEvaluatorGroup motionEvaluatorGroup) {
        super(0);
        this.this$0 = motionEvaluatorGroup;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return getOutputImageFormat.ICustomTabsCallback;
    }

    /** Runs the group's end listener once every animator of the group has ended. */
    public final void invoke_2() {
        List list = MotionEvaluatorGroup.access$getAnimators$p(this$0);
        // An empty animator list counts as all ended.
        boolean allEnded = true;
        for (Object animator : list) {
            if (!((MotionAnimator) animator).isEnded()) {
                allEnded = false;
                break;
            }
        }
        if (allEnded) {
            // The callback is kept after running, so it fires again when a later run ends.
            getResolutionInfoInternal getresolutioninfointernal = MotionEvaluatorGroup.access$getOnEndListener$p(this$0);
            if (getresolutioninfointernal != null) {
                getresolutioninfointernal.invoke();
            }
        }
    }
}
