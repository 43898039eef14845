package im.toss.uikit.widget.rally;

import o.ImageCapture$ImageCaptureRequest;
import o.getOutputImageFormat;
import o.getResolutionInfoInternal;

/**
 * Attached only to the animator with the smallest start delay, so the group's start callback fires
 * once per start.
 */
final class StartListener extends ImageCapture$ImageCaptureRequest implements getResolutionInfoInternal {
    final MotionEvaluatorGroup this$0;

    StartListener(MotionEvaluatorGroup motionEvaluatorGroup) {
        super(0);
        this.this$0 = motionEvaluatorGroup;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return getOutputImageFormat.ICustomTabsCallback;
    }

    /** Runs the group's start listener once, then clears it. */
    public final void invoke_2() {
        getResolutionInfoInternal getresolutioninfointernal = MotionEvaluatorGroup.access$getOnStartListener$p(this$0);
        if (getresolutioninfointernal != null) {
            getresolutioninfointernal.invoke();
        }
        // After this, a later start fires nothing until doOnStart is called again.
        MotionEvaluatorGroup.access$setOnStartListener$p(this$0, null);
    }
}
