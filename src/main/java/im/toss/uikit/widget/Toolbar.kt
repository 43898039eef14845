package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The kit's toolbar, inside its app bars (PillarNavigationBar, the app-bar DSL).
 */
class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : androidx.appcompat.widget.Toolbar(context, attrs, defStyleAttr)
