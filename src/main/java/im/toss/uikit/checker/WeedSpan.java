/*
 * A background-color span that also holds the correction message for the text it marks.
 */
package im.toss.uikit.checker;

import android.text.style.BackgroundColorSpan;

public final class WeedSpan extends BackgroundColorSpan {
    private final String replacement;

    public WeedSpan(String replacement, int color) {
        super(color);
        this.replacement = replacement;
    }

    public final String getReplacement() {
        return this.replacement;
    }
}
