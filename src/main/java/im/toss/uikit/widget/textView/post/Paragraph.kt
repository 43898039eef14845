/*
 * Body text block for posts: takes its sizing from SubTypography10, then sets side and bottom
 * padding, no top padding, and grey text.
 */
package im.toss.uikit.widget.textView.post

import android.content.Context
import android.util.AttributeSet

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.SubTypography10

class Paragraph @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubTypography10(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass constructor, so this padding and color replace any set in XML.
     * Padding is 24dp at the sides and bottom and 0dp at the top.
     */
    init {
        setPadding(
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(0, context),
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(24, context)
        )
        setTextColor(Palette.getColor(R.color.adaptiveGrey_700, resources))
    }
}
