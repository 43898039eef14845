package im.toss.uikit.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewSwitcher

/**
 * Switches a bottom sheet's content between two views.
 */
class BottomSheetSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs)
