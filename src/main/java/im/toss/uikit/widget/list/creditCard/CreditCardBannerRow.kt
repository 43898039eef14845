/*
 * A list row that inflates credit_card_banner_row with 24-size left padding and no right padding,
 * and passes the title, subtitle and icon setters on to the matching views in that layout.
 */
package im.toss.uikit.widget.list.creditCard

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.textView.Typography6

class CreditCardBannerRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.credit_card_banner_row

    override fun paddingLeft(): Int = R.dimen.list_row_padding_left_24

    override fun paddingRight(): Int = R.dimen.list_row_padding_right_0

    /**
     * Each setter looks up its view by id on every call, so the layout must contain title,
     * subtitle and image views of these types.
     */
    override fun setTitle(text: CharSequence?) {
        findViewById<SubTypography8>(R.id.title).text = text
    }

    override fun setSubtitle(text: CharSequence?) {
        findViewById<Typography6>(R.id.subtitle).text = text
    }

    override fun setIcon(url: String?) {
        findViewById<TDSImageView>(R.id.image).setImage(url)
    }
}
