/*
 * Maps each font weight to a font resource and loads it as a Typeface, either synchronously with
 * toTypeface or on the RxJava io scheduler with toTypefaceAsync, which reports back through
 * callbacks. from turns a stored resource id back into a constant. The companion also holds named
 * single-character string constants.
 */
package im.toss.uikit.font

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import io.reactivex.schedulers.Schedulers

import im.toss.uikit.R

enum class TDSFont(@FontRes val resId: Int) {

    REGULAR(R.font.toss_product_sans_rg),
    MEDIUM(R.font.toss_product_sans_md),
    SEMI_BOLD(R.font.toss_product_sans_sb),
    BOLD(R.font.toss_product_sans_bd);

    /**
     * Returns null both when getFont throws, for example on a missing resource, and when getFont
     * itself returns null.
     */
    fun toTypeface(context: Context) = runCatching {
        ResourcesCompat.getFont(context, resId)
    }.getOrNull()

    fun toTypefaceAsync(
        context: Context,
        onSuccess: (Typeface) -> Unit,
        onFailure: (Int) -> Unit
    ) {
        // Loads the font on a background scheduler
        Schedulers.io().scheduleDirect {
            // runCatching catches exceptions thrown by getFont, so only failures delivered through
            // onFontRetrievalFailed reach onFailure.
            runCatching {
                ResourcesCompat.getFont(context, resId, object : ResourcesCompat.FontCallback() {
                    override fun onFontRetrieved(typeface: Typeface) {
                        onSuccess(typeface)
                    }

                    // reason is the FontCallback failure code, passed through unchanged.
                    override fun onFontRetrievalFailed(reason: Int) {
                        onFailure(reason)
                    }

                }, null)
            }
        }
    }

    companion object {
        fun from(resId: Int): TDSFont {
            // Linear search over the four constants; an unknown id such as 0 falls back to REGULAR
            // instead of failing.
            return values().find { it.resId == resId } ?: REGULAR
        }

        const val ARROW_DOWN = "\u2228"
        const val ARROW_UP = "\u2227"
        const val ARROW_LEFT = "\u3008"
        const val ARROW_RIGHT = "\u3009"
        const val ARROW_LONG_LEFT = "\u2190"
        const val ARROW_LONG_RIGHT = "\u2192"
        const val ARROW_LONG_LEFT_RIGHT = "\u2194"

        const val CIRCLE_NUMBER_1 = "\u2460"
        const val CIRCLE_NUMBER_2 = "\u2461"
        const val CIRCLE_NUMBER_3 = "\u2462"
        const val CIRCLE_NUMBER_4 = "\u2463"
        const val CIRCLE_NUMBER_5 = "\u2464"
        const val CIRCLE_NUMBER_6 = "\u2465"
        const val CIRCLE_NUMBER_7 = "\u2466"
        const val CIRCLE_NUMBER_8 = "\u2467"
        const val CIRCLE_NUMBER_9 = "\u2468"

        const val PLUS = "\ue000"
        const val MINUS = "\ue001"
        const val MULTIPLY = "\ue002"
        const val DIVIDE = "\ue003"
        const val EXCLAMATION_MARK = "\ue024"
        const val QUESTION_MARK = "\ue025"

        const val HEAVY_ASTERISK = "\u2731"
    }
}
