/*
 * Process-wide map from TDSFont to Typeface; get returns null until put stores an entry.
 */
package im.toss.uikit.font

import android.graphics.Typeface

import java.util.HashMap

internal object FontCache {
    private val cache = HashMap<TDSFont, Typeface>()

    fun get(font: TDSFont) = cache[font]

    fun put(font: TDSFont, typeface: Typeface) {
        cache[font] = typeface
    }
}
