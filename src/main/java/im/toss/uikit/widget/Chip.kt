package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import im.toss.uikit.databinding.ChipBinding

/**
 * The view of the chip layout: a title with a close icon.
 */
class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ChipBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
