/*
 * Runs a one-time setup after a CheckBoxV2's first layout. It removes itself as a layout listener,
 * then gives the box's checkView an equal margin on all four sides, taken from wrapperPadding. The
 * margin is applied once the view has actually been laid out, not at construction time.
 */
package im.toss.uikit.widget;

import android.view.View;

import im.toss.uikit.dsl.BaseDslKt;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxV2$special$$inlined$doOnLayout$1 implements View.OnLayoutChangeListener {
    // Call counters; their parity selects the branches below.
    private static int cursor;
    private static int checkpoint = 1;
    /**
     * Box whose checkView receives the margin.
     */
    final CheckBoxV2 checkBox;

    public CheckBoxV2$special$$inlined$doOnLayout$1(CheckBoxV2 checkBoxV2) {
        this.checkBox = checkBoxV2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i11 = checkpoint + 95;
        cursor = i11 % 128;
        if (i11 % 2 != 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.removeOnLayoutChangeListener(this);
            int wrapperPadding = (int) this.checkBox.wrapperPadding;
            BaseDslKt.margin(this.checkBox.checkView, wrapperPadding, wrapperPadding, wrapperPadding, wrapperPadding);
            Object obj = null;
            obj.hashCode();
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistered before the margin is applied, so later layout passes do not run this again
        // and the setup happens exactly once.
        view.removeOnLayoutChangeListener(this);
        // The float padding is truncated toward zero; for example, 12.7 becomes 12 on every side.
        int wrapperPadding2 = (int) this.checkBox.wrapperPadding;
        BaseDslKt.margin(this.checkBox.checkView, wrapperPadding2, wrapperPadding2, wrapperPadding2, wrapperPadding2);
    }
}
