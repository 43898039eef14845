/*
 * Binds an index, title, subtitle, value, subvalue, arrow and a clickable image button into the
 * list_row_06 layout. Views are looked up by id on each call rather than cached, so the setters
 * share no state and can run in any order. Text and image setters collapse a view with GONE when
 * its content ends up empty, and color setters never touch visibility. The Int color setters for
 * the subvalue and the image button both treat -1 as leaving the current color unchanged.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

class ListRow06 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.list_row_06

    override fun setIndex(sequence: CharSequence?) {
        val index = findViewById<SubTypography10>(R.id.index)
        index.text = sequence
        // length() is read after the text is set, so any input that leaves the index with no text
        // hides it.
        if (index.length() == 0) index.visibility = View.GONE else index.visibility = View.VISIBLE
    }

    override fun setIndexColor(color: Int) {
        findViewById<SubTypography10>(R.id.index).setTextColor(color)
    }

    override fun setIndexColor(list: ColorStateList?) {
        // Null is ignored, and the index color stays as it was.
        if (list != null) findViewById<SubTypography10>(R.id.index).setTextColor(list)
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
        val value = findViewById<Typography5>(R.id.value)
        value.text = sequence
        if (value.length() == 0) value.visibility = View.GONE else value.visibility = View.VISIBLE
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography5>(R.id.value).setTextColor(color)
    }

    override fun setValueColor(list: ColorStateList?) {
        if (list != null) findViewById<Typography5>(R.id.value).setTextColor(list)
    }

    override fun setSubvalue(sequence: CharSequence?) {
        val subValue = findViewById<Typography7>(R.id.subvalue)
        subValue.text = sequence
        // In this row the subvalue shares the Typography7 style with the subtitle.
        if (subValue.length() == 0) subValue.visibility = View.GONE else subValue.visibility = View.VISIBLE
    }

    // -1 means keep the current color
    override fun setSubvalueColor(color: Int) {
        if (color != -1) findViewById<Typography7>(R.id.subvalue).setTextColor(color)
    }

    override fun setSubvalueColor(list: ColorStateList?) {
        if (list != null) findViewById<Typography7>(R.id.subvalue).setTextColor(list)
    }

    override fun setArrow(visible: Boolean) {
        val arrow = findViewById<TDSImageView>(R.id.arrow)
        // GONE rather than INVISIBLE, so a hidden arrow takes no space.
        if (visible) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }

    override fun setImageButton(resId: Int) {
        val imageButton = findViewById<TDSImageView>(R.id.imageButton)
        imageButton.setImageResource(resId)
        // Resource id 0 is still passed to setImageResource, then the button is collapsed; any
        // nonzero id shows it.
        if (resId == 0) imageButton.visibility = View.GONE else imageButton.visibility = View.VISIBLE
    }

    override fun setImageButton(drawable: Drawable?) {
        val imageButton = findViewById<TDSImageView>(R.id.imageButton)
        imageButton.setImageDrawable(drawable)
        if (drawable == null) imageButton.visibility = View.GONE else imageButton.visibility = View.VISIBLE
    }

    override fun setImageButtonColor(color: Int) {
        // -1 is skipped, so a filter from an earlier call stays on the image button.
        if (color != -1) findViewById<TDSImageView>(R.id.imageButton).setColorFilter(color)
    }

    override fun setOnImageButtonClickListener(onClickListener: View.OnClickListener) {
        // The listener is attached to the image button view only, not to the row.
        findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(onClickListener)
    }

    /**
     * Returns the id of a dimension resource rather than a pixel size, the same resource ListRow04
     * uses.
     */
    override fun paddingRight(): Int = R.dimen.list_row_padding_right_8
}
