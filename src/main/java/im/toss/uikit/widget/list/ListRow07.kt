/*
 * Binds a title, subtitle and arrow into the list_row_07 layout, the fewest parts among these
 * rows. Each setter finds its view by id on every call. Text setters hide their label with GONE
 * when its length is zero after assignment, and color setters change only color.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography7

class ListRow07 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.list_row_07

    override fun setTitle(sequence: CharSequence?) {
        val label = findViewById<SubTypography10>(R.id.title)
        label.text = sequence
        // Visibility comes from the label's length after assignment, so clearing the title
        // collapses it.
        if (label.length() == 0) label.visibility = View.GONE else label.visibility = View.VISIBLE
    }

    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    override fun setTitleColor(list: ColorStateList?) {
        if (list != null) findViewById<SubTypography10>(R.id.title).setTextColor(list)
    }

    override fun setSubtitle(sequence: CharSequence?) {
        val subLabel = findViewById<Typography7>(R.id.subtitle)
        subLabel.text = sequence
        if (subLabel.length() == 0) subLabel.visibility = View.GONE else subLabel.visibility = View.VISIBLE
    }

    override fun setSubtitleColor(color: Int) {
        findViewById<Typography7>(R.id.subtitle).setTextColor(color)
    }

    override fun setSubtitleColor(list: ColorStateList?) {
        // A null ColorStateList is ignored, and the subtitle keeps its current color.
        if (list != null) findViewById<Typography7>(R.id.subtitle).setTextColor(list)
    }

    override fun setArrow(visible: Boolean) {
        val arrow = findViewById<TDSImageView>(R.id.arrow)
        // A hidden arrow uses GONE, so it takes no space in the layout.
        if (visible) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }
}
