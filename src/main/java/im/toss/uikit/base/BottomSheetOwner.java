/*
 * Hides a bottom sheet and later slides it up into place from below. prepare makes the sheet
 * INVISIBLE (4), so it still takes part in layout but is not drawn. showAnimation acts only on a
 * sheet that is still INVISIBLE, so prepare must run first, or nothing animates. It posts the work
 * to the view, and animateBottomSheet then runs either a tween or a spring and makes the sheet
 * VISIBLE. The two static counters are shared by all three methods, and each call advances them.
 */
package im.toss.uikit.base;

import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import im.toss.uikit.UIKit;
import im.toss.uikit.extensions.Easings;
import im.toss.uikit.extensions.Springs;

import kotlin.jvm.internal.Intrinsics;

public interface BottomSheetOwner {
    ViewGroup getBottomSheet();
    void prepare(BottomSheetOwner receiver);
    void showAnimation(BottomSheetOwner receiver);
    final class DefaultImpls {
        /**
         * Both counters stay within 0 to 127 because every update takes a non-negative sum mod
         * 128; their parity chooses between branches.
         */
        private static int counter = 0;

        private static int extraCounter = 1;

        public static void prepare(final BottomSheetOwner receiver, final BottomSheetOwner bottomSheetOwner) {
            int i = counter + 59;
            extraCounter = i % 128;
            int extraOffset = 10;
            if (i % 2 == 0) {
                Intrinsics.checkNotNullParameter(receiver, "this");
                Intrinsics.checkNotNullParameter(bottomSheetOwner, "receiver");
                android.view.ViewGroup bottomSheet = bottomSheetOwner.getBottomSheet();
                int i2 = 10 / 0;
                // The char comparison sets i3 to 1 exactly when the sheet is non-null, so a
                // missing sheet is skipped.
                int i3 = (bottomSheet != null ? (char) 3 : '\f') == 3 ? 1 : 0;
                if (i3 != 0) {
                    bottomSheet.setVisibility(4);
                }
            } else {
                Intrinsics.checkNotNullParameter(receiver, "this");
                Intrinsics.checkNotNullParameter(bottomSheetOwner, "receiver");
                android.view.ViewGroup bottomSheet2 = bottomSheetOwner.getBottomSheet();
                // A null sheet is left alone. INVISIBLE keeps the view measured, which the
                // spring's start value needs later.
                if (bottomSheet2 != null) {
                    bottomSheet2.setVisibility(4);
                }
            }
            int i4 = counter + 97;
            extraCounter = i4 % 128;
            int i5 = (i4 % 2 != 0 ? 'A' : (char) extraOffset) != extraOffset ? 0 : 1;
            if (i5 != 1) {
                return;
            }
            int i6 = 15 / 0;
        }

        public static void showAnimation(final BottomSheetOwner receiver, final BottomSheetOwner bottomSheetOwner) {
            int i = counter + 105;
            extraCounter = i % 128;
            int i2 = 1;
            int i3 = 47;
            if (i % 2 == 0) {
                i3 = 4;
            }
            android.view.ViewGroup bottomSheet;
            // i3 stays 47 on odd sums. Both branches make the same checks: i2 ends at 1 only for a
            // non-null sheet whose visibility is still INVISIBLE.
            if (i3 != 47) {
                Intrinsics.checkNotNullParameter(receiver, "this");
                Intrinsics.checkNotNullParameter(bottomSheetOwner, "receiver");
                bottomSheet = bottomSheetOwner.getBottomSheet();
                if (bottomSheet != null) {
                    if ((bottomSheet.getVisibility() == 4 ? (char) 23 : '3') != 23) {
                        i2 = 0;
                    }
                } else {
                    i2 = 0;
                }
            } else {
                Intrinsics.checkNotNullParameter(receiver, "this");
                Intrinsics.checkNotNullParameter(bottomSheetOwner, "receiver");
                bottomSheet = bottomSheetOwner.getBottomSheet();
                if (bottomSheet != null) {
                    if ((bottomSheet.getVisibility() == 4 ? 'P' : 'O') != 'P') {
                        i2 = 0;
                    }
                } else {
                    i2 = 0;
                }
            }
            // A sheet that is already visible, or missing, is not animated again. Posting defers
            // the animation to the view's message queue instead of running it inside this call.
            if (i2 != 0) {
                bottomSheet.post(new Runnable() {
                    @Override
                    public final void run() {
                        int i4 = extraCounter + 45;
                        counter = i4 % 128;
                        char flag = i4 % 2 != 0 ? '>' : '*';
                        // This is the only call in the runnable that affects the view; the lines
                        // after it update the shared counters.
                        BottomSheetOwner.DefaultImpls.animateBottomSheet(bottomSheet);
                        if (flag != '*') {
                            int length = ((Object[]) null).length;
                        }
                        int i5 = counter + 29;
                        extraCounter = i5 % 128;
                        if ((i5 % 2 != 0 ? '\r' : '\\') != '\\') {
                            return;
                        }
                        Object[] objArr = null;
                        int length2 = objArr.length;
                    }
                });
                int i4 = extraCounter + 95;
                counter = i4 % 128;
                int i5 = i4 % 2;
            }
        }

        // Slides the sheet up from below: a tween in power-save mode, a spring otherwise.
        private static void animateBottomSheet(android.view.ViewGroup viewGroup) {
            int i = counter + 93;
            extraCounter = i % 128;
            boolean isPowerSaveMode;
            if ((i % 2 == 0 ? '\f' : 'U') != 'U') {
                UIKit uIKit = UIKit.INSTANCE;
                isPowerSaveMode = uIKit.isPowerSaveMode();
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                isPowerSaveMode = UIKit.INSTANCE.isPowerSaveMode();
            }
            // In power-save mode a fixed 400 ms eased tween replaces the physics-driven spring.
            if (isPowerSaveMode) {
                AnimationSet animationSet = new AnimationSet(true);
                // Type 1 is RELATIVE_TO_SELF, so Y runs from one full sheet height below to 0. For
                // example, a 600 px sheet starts 600 px lower than its resting place and finishes
                // there.
                animationSet.addAnimation(new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f));
                animationSet.setInterpolator(Easings.INSTANCE.getExpo());
                animationSet.setDuration(400L);
                viewGroup.startAnimation(animationSet);
                // The tween already owns the drawing offset, so showing the view right after
                // startAnimation lets it appear at the start of the slide.
                viewGroup.setVisibility(0);
                return;
            }
            SpringAnimation springAnimation = new SpringAnimation(viewGroup, DynamicAnimation.TRANSLATION_Y);
            springAnimation.setSpring(Springs.INSTANCE.getQuick());
            // The spring starts translationY at the measured height, for example 600 for a 600 px
            // sheet, and settles at 0. A height of 0 would leave nothing to travel.
            springAnimation.setStartValue(viewGroup.getMeasuredHeight());
            springAnimation.animateToFinalPosition(0.0f);
            int i2 = counter + 55;
            extraCounter = i2 % 128;
            int i3 = i2 % 2;
            // Unlike the tween branch, this branch reaches here only after the counter update, but
            // both end with the sheet VISIBLE.
            viewGroup.setVisibility(0);
        }
    }
}
