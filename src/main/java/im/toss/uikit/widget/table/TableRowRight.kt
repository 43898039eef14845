/*
 * Table row that supplies R.layout.table_row_right as its layout and keeps all other TableRow
 * behavior.
 */
package im.toss.uikit.widget.table

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R

class TableRowRight @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0
) : TableRow(context, set, defStyle) {
    override fun getLayoutId(): Int = R.layout.table_row_right
}
