/*
 * Expandable board list row: a header (list_row) shows index and title, and a value section
 * inflated beneath it opens and closes when the header is tapped. The header view's selected flag
 * is the only open/closed state, and setOpen, isOpened and ListDividerDecoration all read it.
 * inflateView must have run before setOpen or isOpened, since both use the lateinit titleView that
 * it assigns.
 */
package im.toss.uikit.widget.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import im.toss.uikit.R
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography8

class BoardRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : ListRow(context, attributeSet, defStyle) {

    /**
     * Set in inflateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var titleView: View

    override fun layoutId() = R.layout.board_row

    @SuppressLint("InflateParams")
    override fun inflateView() {
        super.inflateView()

        // Inflated with no parent, as the suppressed lint warning reflects, so it is sized only by
        // the params passed to addView below.
        val valueLayout = LayoutInflater.from(context).inflate(R.layout.board_row_value, null, false)
        valueLayout.id = R.id.list_row_value
        addView(valueLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Chains header, value section and bottom divider vertically: header bottom to value top,
        // value top to header bottom, and value bottom to divider top. Cloning after addView is
        // what lets the set see the new child.
        val set = ConstraintSet()
        set.clone(this)
        set.connect(R.id.list_row, ConstraintSet.BOTTOM, R.id.list_row_value, ConstraintSet.TOP)
        set.connect(R.id.list_row_value, ConstraintSet.TOP, R.id.list_row, ConstraintSet.BOTTOM)
        set.connect(R.id.list_row_value, ConstraintSet.BOTTOM, R.id.bottomDivider, ConstraintSet.TOP)
        set.applyTo(this)

        // Rows start collapsed, which matches an unselected titleView.
        findViewById<Group>(R.id.valueGroup).visibility = View.GONE

        titleView = findViewById(R.id.list_row)
        // Tapping inverts the current open state, so successive taps alternate between open and
        // closed.
        titleView.setOnClickListener {
            setOpen(!it.isSelected)
        }
    }

    val isOpened: Boolean
        get() = titleView.isSelected


    override fun setIndex(value: CharSequence?) {
        findViewById<SubTypography8>(R.id.index).text = value

        if (findViewById<SubTypography8>(R.id.index).length() == 0)
            findViewById<SubTypography8>(R.id.index).visibility = View.GONE
        else
            findViewById<SubTypography8>(R.id.index).visibility = View.VISIBLE
    }

    override fun setIndexColor(colorValue: Int) {
        findViewById<SubTypography8>(R.id.index).setTextColor(colorValue)
    }

    override fun setIndexColor(color: ColorStateList?) {
        if (color != null)
            findViewById<SubTypography8>(R.id.index).setTextColor(color)
    }

    /**
     * Acts only when the requested state differs from the current one; for example, setOpen(true)
     * on an open row changes nothing. Opening rotates the arrow to 180 degrees and shows
     * valueGroup, and closing reverses both.
     */
    override fun setOpen(opened: Boolean) {
        when {
            opened && !titleView.isSelected -> {
                findViewById<TDSImageView>(R.id.arrow).rotation = 180f
                findViewById<Group>(R.id.valueGroup).visibility = View.VISIBLE
                titleView.isSelected = true
            }

            !opened && titleView.isSelected -> {
                findViewById<TDSImageView>(R.id.arrow).rotation = 0f
                findViewById<Group>(R.id.valueGroup).visibility = View.GONE
                titleView.isSelected = false
            }
        }
    }

    override fun setTitle(value: CharSequence?) {
        findViewById<SubTypography10>(R.id.title).text = value

        if (findViewById<SubTypography10>(R.id.title).length() == 0)
            findViewById<SubTypography10>(R.id.title).visibility = View.GONE
        else
            findViewById<SubTypography10>(R.id.title).visibility = View.VISIBLE
    }

    override fun setTitleColor(colorValue: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(colorValue)
    }

    override fun setTitleColor(color: ColorStateList?) {
        if (color != null)
            findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    /**
     * No empty-text hiding here: the value section's visibility is driven by setOpen alone.
     */
    override fun setValue(value: CharSequence?) {
        findViewById<SubTypography10>(R.id.value).text = value
    }

    override fun setValueColor(colorValue: Int) {
        // -1 keeps the current color
        if (colorValue != -1)
            findViewById<SubTypography10>(R.id.value).setTextColor(colorValue)
    }

    override fun setValueColor(color: ColorStateList?) {
        if (color != null)
            findViewById<SubTypography10>(R.id.value).setTextColor(color)
    }


}
