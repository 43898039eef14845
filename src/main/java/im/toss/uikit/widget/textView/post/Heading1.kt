/*
 * Top-level post heading: takes its sizing from Typography2, then sets fixed padding and a bold
 * font.
 */
package im.toss.uikit.widget.textView.post

import android.content.Context
import android.util.AttributeSet

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.Typography2

class Heading1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Typography2(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so this padding replaces any padding given in XML:
     * 24dp at the sides, 16dp above and 24dp below.
     */
    init {
        setPadding(
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(16, context),
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(24, context)
        )
        setFont(TDSFont.BOLD)
    }

}
