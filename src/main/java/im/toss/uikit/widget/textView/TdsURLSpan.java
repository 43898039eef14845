/*
 * Wraps a Link as a URLSpan carrying its URL, keeps the Link for later lookup, and draws the span
 * without an underline.
 */
package im.toss.uikit.widget.textView;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TdsURLSpan extends URLSpan {
    private final TdsSpanType.Link linkSpan;

    public TdsURLSpan(TdsSpanType.Link linkSpan) {
        super(linkSpan.getLinkUrl());
        Intrinsics.checkNotNullParameter(linkSpan, "linkSpan");
        this.linkSpan = linkSpan;
    }

    public final TdsSpanType.Link getLinkSpan() {
        return this.linkSpan;
    }

    
    
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Runs after super, which turns underlining on for links, so this setting wins.
        textPaint.setUnderlineText(false);
    }
}
