/*
 * Listens to a CheckBoxV2 animation and clears the box's wiggling flag when that animation ends.
 * The constructor keeps the box, and onAnimationEnd is the only callback that writes to it. The
 * other callbacks only check the animator argument and move the two static counters. CheckBoxV2$2
 * sets the same flag back to true when an animation starts.
 */
package im.toss.uikit.widget;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxV2$1 implements Animator.AnimatorListener {
    // Call counters; their parity selects the branches below.
    private static int sequence = 1;
    private static int checkpoint;
    /**
     * Box whose wiggling flag onAnimationEnd writes; it is set once in the constructor and never
     * replaced.
     */
    final CheckBoxV2 checkBox;

    /**
     * The checkbox is kept so the callbacks can reach its wiggling flag.
     */
    public CheckBoxV2$1(CheckBoxV2 checkBoxV2) {
        this.checkBox = checkBoxV2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i11 = sequence + 95;
        // Both counters are kept modulo 128, so they stay in 0..127; for example, sequence 1 gives
        // (1 + 95) % 128 = 96.
        checkpoint = i11 % 128;
        if ((i11 % 2 != 0 ? 'A' : (char) 31) == 'A') {
            // Kotlin's null check throws at once if the animator is null, so nothing below runs
            // for a null argument.
            Intrinsics.checkNotNullParameter(animator, "animator");
            Object obj = null;
            obj.hashCode();
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i11 = checkpoint + 111;
        // The first update is overwritten two lines later, so only checkpoint + 55 is left in
        // sequence after this method.
        sequence = i11 % 128;
        Intrinsics.checkNotNullParameter(animator, "animator");
        // An Android Animator that is cancelled also reports onAnimationEnd, so the flag is
        // cleared whether the animation finishes or is cancelled.
        checkBox.wiggling = false;
        int i12 = checkpoint + 55;
        sequence = i12 % 128;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i11 = checkpoint + 93;
        sequence = i11 % 128;
        boolean z11 = true;
        if (!(i11 % 2 == 0)) {
            z11 = false;
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
        if (z11) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i12 = checkpoint + 17;
        sequence = i12 % 128;
        if (!(i12 % 2 == 0)) {
            return;
        }
        Object[] objArr2 = null;
        int length2 = objArr2.length;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int i11 = sequence + 119;
        checkpoint = i11 % 128;
        // The repeat callback only checks its argument and leaves the checkbox untouched, so a
        // repeating animation keeps the wiggling flag as it was.
        Intrinsics.checkNotNullParameter(animator, "animator");
        int i13 = sequence + 35;
        checkpoint = i13 % 128;
        if (!(i13 % 2 != 0)) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }
}
