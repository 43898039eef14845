package im.toss.uikit.widget.textView

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Gives the digits under it one width each (the font's tabular figures), so amounts line up. */
class MonospaceSpan : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = "tnum"
    }

    override fun updateDrawState(tp: TextPaint) {
        updateMeasureState(tp)
    }
}
