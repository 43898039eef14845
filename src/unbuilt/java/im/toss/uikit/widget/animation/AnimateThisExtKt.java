/*
 * Entry point for building a view animation. It wraps the view in an AnimateThisBuilder, runs the
 * caller's function to configure that builder, and returns the Animator the builder produces. The
 * caller gets the Animator back and decides when to start it.
 */
package im.toss.uikit.widget.animation;

import android.animation.Animator;
import android.view.View;

import o.Function1;
import o.Intrinsics;
import o.Unit;

public final class AnimateThisExtKt {
    // Call counters; their parity selects the branches below.
    private static int cursor = 1;
    private static int marker;

    public static final Animator animateThis(View view, Function1<? super AnimateThisBuilder, Unit> func) {
        // The "<this>" label names the view because it is the extension receiver; a null view
        // throws before a builder is made.
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(func, "func");
        AnimateThisBuilder animateThisBuilder = new AnimateThisBuilder(view);
        // The configuring function runs before animate$uikit_release is called, so every setting
        // it makes is in place when the Animator is built.
        func.invoke(animateThisBuilder);
        Animator animate$uikit_release = animateThisBuilder.animate$uikit_release();
        int i11 = marker + 35;
        cursor = i11 % 128;
        if (i11 % 2 != 0) {
            return animate$uikit_release;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return animate$uikit_release;
    }
}
