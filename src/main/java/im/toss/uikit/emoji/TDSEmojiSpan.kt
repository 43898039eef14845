/*
 * Span that forces one typeface on text both when drawing and when measuring, so widths and
 * rendering use the same font.
 */
package im.toss.uikit.emoji

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TDSEmojiSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.typeface = typeface
    }

    override fun updateMeasureState(p: TextPaint) {
        p.typeface = typeface
    }
}
