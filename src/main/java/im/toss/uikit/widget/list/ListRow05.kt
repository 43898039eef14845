/*
 * Binds an index, title, subtitle, value and arrow into the list_row_05 layout. Every setter
 * fetches its view by id on each call and holds no state, so calls may come in any order. Text
 * setters collapse their view with GONE when its length is zero after assignment, and color
 * setters change only color.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class ListRow05 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.list_row_05

    override fun setIndex(sequence: CharSequence?) {
        val index = findViewById<SubTypography8>(R.id.index)
        index.text = sequence
        // The index here is a SubTypography8, a different text style from the SubTypography10
        // index in ListRow06. It hides whenever the assigned text leaves it empty.
        if (index.length() == 0) index.visibility = View.GONE else index.visibility = View.VISIBLE
    }

    override fun setIndexColor(color: Int) {
        findViewById<SubTypography8>(R.id.index).setTextColor(color)
    }

    override fun setIndexColor(list: ColorStateList?) {
        // A null list is ignored, and the index keeps its current color.
        if (list != null) findViewById<SubTypography8>(R.id.index).setTextColor(list)
    }

    override fun setTitle(sequence: CharSequence?) {
        val label = findViewById<SubTypography10>(R.id.title)
        label.text = sequence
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
        if (list != null) findViewById<Typography7>(R.id.subtitle).setTextColor(list)
    }

    override fun setValue(sequence: CharSequence?) {
        val value = findViewById<Typography6>(R.id.value)
        value.text = sequence
        // The value uses Typography6 in this row. Hiding is based on the label's length after
        // assignment rather than on the argument.
        if (value.length() == 0) value.visibility = View.GONE else value.visibility = View.VISIBLE
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography6>(R.id.value).setTextColor(color)
    }

    override fun setValueColor(list: ColorStateList?) {
        if (list != null) findViewById<Typography6>(R.id.value).setTextColor(list)
    }

    override fun setArrow(visible: Boolean) {
        val arrow = findViewById<TDSImageView>(R.id.arrow)
        // GONE rather than INVISIBLE, so a hidden arrow takes no space in the layout.
        if (visible) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }
}
