/*
 * Listens to a CheckBoxV2 animation and sets the box's wiggling flag as soon as that animation
 * starts. Only onAnimationStart touches the box. The end, cancel and repeat callbacks only check
 * the animator argument and advance the two static counters. The flag stays true until something
 * else clears it, such as the end callback in CheckBoxV2$1.
 */
package im.toss.uikit.widget;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxV2$2 implements Animator.AnimatorListener {
    // Call counters; their parity selects the branches below.
    private static int sequence;
    private static int cursor = 1;
    /**
     * Box whose wiggling flag is raised; fixed at construction.
     */
    final CheckBoxV2 checkBox;

    public CheckBoxV2$2(CheckBoxV2 checkBoxV2) {
        this.checkBox = checkBoxV2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i11 = sequence + 85;
        // With sequence at 0, cursor becomes (0 + 85) % 128 = 85; the later update at the end of
        // the method replaces this value.
        cursor = i11 % 128;
        // Throws before the flag is touched if the animator is null, so a failed call leaves
        // wiggling unchanged.
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Raised at start, not at end, so the box reports a wiggle for the whole run of the
        // animation.
        checkBox.wiggling = true;
        int i12 = sequence + 3;
        cursor = i12 % 128;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i11 = sequence + 69;
        cursor = i11 % 128;
        if (!(i11 % 2 == 0)) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i12 = cursor + 63;
        sequence = i12 % 128;
        if (i12 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i11 = cursor + 51;
        sequence = i11 % 128;
        if (i11 % 2 != 0) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            Object obj = null;
            obj.hashCode();
        } else {
            // Cancelling does not reset the flag here; clearing it is left to whichever listener
            // handles onAnimationEnd.
            Intrinsics.checkNotNullParameter(animator, "animator");
        }
        int i12 = sequence + 125;
        cursor = i12 % 128;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int i11 = cursor + 27;
        sequence = i11 % 128;
        Intrinsics.checkNotNullParameter(animator, "animator");
        int i12 = cursor + 97;
        sequence = i12 % 128;
        if (i12 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
