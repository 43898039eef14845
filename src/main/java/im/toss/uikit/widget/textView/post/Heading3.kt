/*
 * Third-level post heading: takes its sizing from SubTypography8, then sets bold text and tighter
 * vertical padding than the first two headings.
 */
package im.toss.uikit.widget.textView.post

import android.content.Context
import android.util.AttributeSet

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.SubTypography8

class Heading3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubTypography8(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so this padding replaces any XML padding: 24dp at the
     * sides, 8dp above and 16dp below.
     */
    init {
        setPadding(
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(8, context),
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(16, context),
        )
        setFont(TDSFont.BOLD)
    }

}
