package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import im.toss.uikit.databinding.EmptyViewBinding

/**
 * What a screen shows when it has nothing to list: an image or animation, a title, a subtitle and a
 * button, from the empty_view layout.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        EmptyViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
