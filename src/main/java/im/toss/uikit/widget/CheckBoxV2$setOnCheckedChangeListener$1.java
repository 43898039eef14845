/*
 * Adapts a Kotlin function that takes a checkbox and a checked state to the
 * CheckBoxV2.OnCheckedChangeListener interface. Each state change is passed on to that function
 * with the same box and value.
 */
package im.toss.uikit.widget;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CheckBoxV2$setOnCheckedChangeListener$1 implements CheckBoxV2.OnCheckedChangeListener {
    // Call counters; their parity selects the branches below.
    private static int marker = 1;
    private static int sequence;
    /**
     * Caller's function; it is called once per onCheckedChanged call, and its Unit result is
     * ignored.
     */
    final Function2<CheckBoxV2, Boolean, Unit> onCheckedChangeListener;

    CheckBoxV2$setOnCheckedChangeListener$1(Function2<? super CheckBoxV2, ? super Boolean, Unit> function2) {
        // The unchecked cast only drops the wildcards; the function is only ever called with a
        // CheckBoxV2 and a Boolean.
        this.onCheckedChangeListener = (Function2<CheckBoxV2, Boolean, Unit>) function2;
    }

    @Override // im.toss.uikit.widget.CheckBoxV2.OnCheckedChangeListener
    public void onCheckedChanged(CheckBoxV2 checkBoxV2, boolean checked) {
        int i11 = sequence + 115;
        marker = i11 % 128;
        if (i11 % 2 != 0) {
            // A null box throws here, before the caller's function is reached.
            Intrinsics.checkNotNullParameter(checkBoxV2, "checkBox");
            // The checked flag is boxed with Boolean.valueOf because Function2 takes object
            // arguments.
            this.onCheckedChangeListener.invoke(checkBoxV2, Boolean.valueOf(checked));
        } else {
            Intrinsics.checkNotNullParameter(checkBoxV2, "checkBox");
            this.onCheckedChangeListener.invoke(checkBoxV2, Boolean.valueOf(checked));
            int i13 = 37 / 0;
        }
        int i12 = sequence + 123;
        marker = i12 % 128;
    }
}
