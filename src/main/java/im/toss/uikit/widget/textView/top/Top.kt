package im.toss.uikit.widget.textView.top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.databinding.TopBinding

/**
 * The screen-top block: a constraint layout whose `top` layout sets its 24dp insets at the left,
 * right and top (spaceLeft, spaceRight, spaceTop) for the content placed in it.
 */
class Top @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: TopBinding = TopBinding.inflate(LayoutInflater.from(context), this)
}
