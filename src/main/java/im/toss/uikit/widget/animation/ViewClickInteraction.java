/*
 * A clickable view that gives touch feedback by animating itself: on press it shrinks to 96% and
 * tilts toward the touched point, and on release it springs back to scale 1 with no tilt.
 * onTouchEvent records the touch point, drives setPressed and calls performClick on a release
 * inside the bounds. setPressed cancels any running animation group and starts a new one from the
 * view's current scale and rotation. The pressed flag and the stored touch coordinates are shared
 * between these methods, with -1 marking no active touch, so the point must be recorded before
 * setPressed(true) for the tilt to aim at the finger.
 */
package im.toss.uikit.widget.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import im.toss.uikit.extensions.Easings;
import im.toss.uikit.widget.Perspective;
import im.toss.uikit.widget.rally.Motion;
import im.toss.uikit.widget.rally.MotionEvaluator;
import im.toss.uikit.widget.rally.MotionEvaluatorGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickInteraction extends View {
    /**
     * Running press or release animation, kept so the next state change can cancel it before
     * starting another.
     */
    private MotionEvaluatorGroup evaluatorGroup;
    /**
     * Touch point of the current press in view coordinates, -1 when there is none; setPressed
     * reads it to aim the tilt.
     */
    private float pressedX;
    private float pressedY;
    /**
     * The view's own pressed state, returned by isPressed and checked in setPressed so that
     * repeated values are ignored.
     */
    private boolean pressed;

    public ViewClickInteraction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Start with no recorded touch point.
        this.pressedX = -1.0F;
        this.pressedY = -1.0F;
    }

    // Default-arguments constructor: bit 2 of the mask drops the attribute set, bit 4 the style attribute.
    public ViewClickInteraction(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        if ((mask & 2) != 0) {
            int guard_0 = guardResult + 69;
            guardCount = guard_0 % 128;
        }

        if ((mask & 4) != 0) {
            int guard_1 = guardCount + 105;
            guardResult = guard_1 % 128;
        }
    }

    // Counters that only steer the guard branches; they hold no view state.
    private static int guardCount = 1;
    private static int guardResult;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean handled = false;
        // Only touches inside the measured bounds of a clickable view are handled; a move or any
        // other action inside the bounds falls through and reports false.
        if (this.isClickable() && this.isInside(event)) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A disabled view ignores the press and returns false.
                if (this.isEnabled()) {
                    this.pressedX = event.getX();
                    this.pressedY = event.getY();
                    // Centers the foreground drawable's hotspot on the finger.
                    Drawable foreground = this.getForeground();
                    if (foreground != null) {
                        foreground.setHotspot(this.pressedX, this.pressedY);
                    }
                    this.setPressed(true);
                    handled = true;
                }
            } else {
                int guard_22 = guardResult + 103;
                guardCount = guard_22 % 128;
                int flag_21 = (guard_22 % 2);
                if (action == MotionEvent.ACTION_UP) {
                    this.pressedX = -1.0F;
                    this.pressedY = -1.0F;
                    this.setPressed(false);
                    // A release inside the bounds counts as a click; the press animation is
                    // reversed first.
                    this.performClick();
                    handled = true;
                } else {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        int guard_23 = guardCount + 103;
                        guardResult = guard_23 % 128;
                        int flag_23 = (guard_23 % 2);
                    }
                    // Cancel and outside end the press without a click.
                    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                        this.pressedX = -1.0F;
                        this.pressedY = -1.0F;
                        this.setPressed(false);
                        handled = true;
                    }
                }
            }
        } else if (this.pressed) {
            int guard_21 = guardResult + 21;
            guardCount = guard_21 % 128;
            int flag_22 = (guard_21 % 2);
            this.pressedX = -1.0F;
            this.pressedY = -1.0F;
            this.setPressed(false);
        }

        int guard_27 = guardCount + 45;
        guardResult = guard_27 % 128;
        int flag_27 = (guard_27 % 2);
        if (!(flag_27 == 0)) {
            Object[] empty = (Object[])null;
            int length = empty.length;
        }

        return handled;
    }

    /**
     * Reports this class's own flag rather than the framework's state, so callers see the value
     * setPressed last accepted.
     */
    @Override
    public boolean isPressed() {
        int guard_6 = guardResult + 109;
        guardCount = guard_6 % 128;
        int flag_6 = (guard_6 % 2);
        boolean result;
        if (guard_6 % 2 == 0) {
            result = this.pressed;
            int trans_1 = 74;
            int divInt_1 = trans_1 / 0;
        } else {
            result = this.pressed;
        }

        return result;
    }

    /**
     * Accepts a point only if it lies within the measured width and height.
     */
    private final boolean isInside(MotionEvent event) {
        int guard_9;
        if (!(event.getX() < 0.0F)) {
            guard_9 = guardCount + 37;
            guardResult = guard_9 % 128;
            int flag_7 = (guard_9 % 2);
            if ((guard_9 % 2 != 0) ? !(event.getY() < 1.0F) : !(event.getY() < 0.0F)) {
                guard_9 = guardCount + 101;
                guardResult = guard_9 % 128;
                int flag_8 = (guard_9 % 2);
                // Edges count as inside: an x equal to getMeasuredWidth still passes.
                if (!(event.getX() > this.getMeasuredWidth()) && !(event.getY() > this.getMeasuredHeight())) {
                    return true;
                }
            }
        }

        guard_9 = guardCount + 67;
        guardResult = guard_9 % 128;
        int flag_11 = (guard_9 % 2);
        return false;
    }

    /**
     * Changes state only for a clickable view and a new value. Each accepted change cancels the
     * previous animation and starts another from the current scale and rotation, so a quick
     * release reverses mid-animation without a jump.
     */
    @Override
    public void setPressed(boolean value) {
        int guard_12 = guardResult + 93;
        guardCount = guard_12 % 128;
        int flag_13 = (guard_12 % 2);
        if (this.isClickable()) {
            guard_12 = guardResult + 105;
            guardCount = guard_12 % 128;
            int flag_14 = (guard_12 % 2);
            if (this.pressed != value) {
                guard_12 = guardCount + 71;
                guardResult = guard_12 % 128;
                int flag_15 = (guard_12 % 2);
                MotionEvaluatorGroup previous;
                if (flag_15 != 0) {
                    this.pressed = value;
                    super.setPressed(value);
                    previous = this.evaluatorGroup;
                    ((Object) null).hashCode();
                    if (previous != null) {
                        previous.cancel();
                    }
                } else {
                    this.pressed = value;
                    super.setPressed(value);
                    previous = this.evaluatorGroup;
                    if (previous != null) {
                        previous.cancel();
                    }
                }

                // Builds three evaluators on this view, chained with add: scale, tilt about X and
                // tilt about Y.
                Motion motion = new Motion(this);
                float scaleX = this.getScaleX();
                float scale;
                if (value) {
                    scale = 0.96F;
                    guard_12 = guardCount + 9;
                    guardResult = guard_12 % 128;
                    if (guard_12 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                } else {
                    scale = 1.0F;
                }

                Motion scaled = motion.add(new MotionEvaluator(new AnimateThisProperty.Scale(scaleX, scale)));
                float rotationX = this.getRotationX();
                // Tilt in proportion to the touch point's offset from the center
                float tiltX;
                if (value) {
                    // Tilt about the X axis from the touch's vertical offset: with height 100, a
                    // touch at y 0 gives (0-50)/50·-4 = 4, the bottom edge gives -4 and the center
                    // gives 0.
                    tiltX = (this.pressedY - (float)this.getMeasuredHeight() / (float)2) / ((float)this.getMeasuredHeight() / (float)2) * -4.0F;
                } else {
                    guard_12 = guardCount + 63;
                    guardResult = guard_12 % 128;
                    int flag_18 = (guard_12 % 2);
                    tiltX = 0.0F;
                }

                Motion tilted = scaled.add(new MotionEvaluator(new AnimateThisProperty.Rotate3D.X(rotationX, tiltX)));
                float rotationY = this.getRotationY();
                // Tilt about the Y axis, twice as strong: with width 200, x 0 gives (0-100)/100·8
                // = -8 and x 200 gives 8.
                float tiltY = value ? (this.pressedX - (float)this.getMeasuredWidth() / (float)2) / ((float)this.getMeasuredWidth() / (float)2) * (float)8 : 0.0F;
                // Runs once with strong perspective and the quick spring easing; the returned
                // group is kept so it can be cancelled.
                this.evaluatorGroup = tilted.add(new MotionEvaluator(new AnimateThisProperty.Rotate3D.Y(rotationY, tiltY))).perspective(Perspective.STRONG).easing(Easings.INSTANCE.getSpringQuick()).repeatCount(0).start();
            }
        }
    }

    /**
     * Mask 6 sets both default bits, so the attribute set and the style attribute both take their
     * defaults.
     */
    public ViewClickInteraction(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    /**
     * Mask 4 keeps the given attributes and defaults only the style attribute to 0.
     */
    public ViewClickInteraction(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
