package im.toss.uikit.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A row of a table: a label and its content, laid out by the subclass's layout.
 */
abstract class TableRow @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, set, defStyle) {

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
}
