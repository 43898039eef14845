/*
 * Styles a Typography7 text view as a small body paragraph with 24dp padding on the left, right
 * and bottom, zero top padding, and an adaptive grey text color. The one- and two-argument
 * constructors go through the mask constructor. There, defaultAttrs and defaultStyle decide which
 * arguments fall back before the three-argument constructor applies the styling.
 */
package im.toss.uikit.widget.textView.post;

import android.content.Context;
import android.util.AttributeSet;

import im.toss.uikit.R;
import im.toss.uikit.color.Palette;
import im.toss.uikit.widget.textView.Typography7;

import com.google.android.gms.common.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParagraphSmall extends Typography7 {
    private static int flowOffset = 0;
    private static int flowIndex = 1;

    /**
     * Bit 2 of the mask discards attributeSet and bit 4 hands defStyle to defaultStyle; the
     * single-context constructor passes 6, so both fall back.
     */
    public ParagraphSmall(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker defaultsMarker) {
        this(context, defaultAttrs(attributeSet, mask), defaultStyle(defStyle, mask));
    }

    // Drops the attribute set when its bit is set in the mask.
    private static AttributeSet defaultAttrs(AttributeSet attributeSet, int mask) {
        if ((mask & 2) != 0) {
            int calls = flowIndex + 27;
            flowOffset = calls % 128;
            int i = calls % 2;
            return null;
        }
        return attributeSet;
    }

    // Picks the style from the counter parity when its bit is set in the mask.
    private static int defaultStyle(int defStyle, int mask) {
        if ((mask & 4) != 0) {
            int calls = flowOffset + 93;
            flowIndex = calls % 128;
            return calls % 2 == 0 ? 1 : 0;
        }
        return defStyle;
    }

    public ParagraphSmall(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Zero top padding lets the paragraph sit directly under the content above it, while 24dp
        // below separates it from what follows.
        setPadding(AppHelpers.dpToPx(24, context), AppHelpers.dpToPx(0, context), AppHelpers.dpToPx(24, context), AppHelpers.dpToPx(24, context));
        setTextColor(Palette.INSTANCE.getColor(R.color.adaptiveGrey_700, getResources()));
    }

    public ParagraphSmall(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Mask 4 keeps attributeSet and only lets defaultStyle choose the style.
     */
    public ParagraphSmall(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
