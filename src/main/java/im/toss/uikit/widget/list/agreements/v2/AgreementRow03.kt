/*
 * Plain agreement row with no checkbox, extending ListRow rather than AgreementRow: it only
 * supplies its layout, sets the title text, and uses wider 62/24 padding resources than the
 * checkable rows.
 */
package im.toss.uikit.widget.list.agreements.v2

import android.content.Context
import android.util.AttributeSet

import im.toss.uikit.R
import im.toss.uikit.widget.list.ListRow

class AgreementRow03 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ListRow(context, attrs, defStyle) {

    override fun setTitle(title: CharSequence?) {
        this.title?.text = title
    }

    override fun layoutId() = R.layout.agreement_row_app_03

    override fun paddingLeft() = R.dimen.list_row_padding_left_62

    override fun paddingRight() = R.dimen.list_row_padding_right_24
}
