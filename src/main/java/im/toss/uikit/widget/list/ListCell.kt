/*
 * Base list cell: a ConstraintLayout that inflates list_cell, holds a top and a bottom divider,
 * and lets subclasses insert a row between them. Construction runs inflateView and then
 * initialize, so the dividers exist before XML attributes configure them. Divider styling flows
 * from setDividerType, which picks the top or bottom divider and its left margin, through
 * setTopDivider or setBottomDivider, to setDivider, which sets height and background drawable.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import im.toss.uikit.R
import im.toss.uikit.color.Palette

abstract class ListCell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
)
  : ConstraintLayout(context, attrs, defStyle) {

  /**
   * inflateView must come first, because initialize looks the dividers up by id and would fail
   * before inflation. Both calls run from this constructor, before any subclass's own property
   * initializers.
   */
  init {
    inflateView()
    initialize(context, attrs)
  }

  protected open fun inflateView() {
    // Keeps params that a parent has already given; otherwise the cell fills the width and wraps
    // its height.
    if (layoutParams == null)
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    LayoutInflater.from(context).inflate(R.layout.list_cell, this, true)
    setBackgroundColor(Palette.adaptiveGrey_000)
  }

  /**
   * Adds [row] full width, under the fixed list_row id, and pins it between topDivider and
   * bottomDivider. Inflate it with no parent, so that its own root params are dropped.
   */
  protected fun addRowBetweenDividers(row: View) {
    row.id = R.id.list_row
    addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    // Must run after addView, because clone() copies only the children present at that moment.
    ConstraintSet().apply {
      clone(this@ListCell)
      connect(R.id.list_row, ConstraintSet.TOP, R.id.topDivider, ConstraintSet.BOTTOM)
      connect(R.id.list_row, ConstraintSet.BOTTOM, R.id.bottomDivider, ConstraintSet.TOP)
    }.applyTo(this)
  }

  protected open fun initialize(context: Context, attributeSet: AttributeSet?) {
    if (attributeSet == null)
      return

    // getIndex walks only the attributes actually set, in the order the TypedArray reports them.
    // When dividerType and a margin are both set, whichever is applied later wins; for example,
    // THIN resets the bottom margin to list_divider_left_margin_24. recycle must be the last use
    // of the array.
    context.theme.obtainStyledAttributes(attributeSet, R.styleable.ListCell, 0, 0).apply {
      val indices = indexCount

      if (indices > 0) {
        for (i in 0 until indices) {
          val attr = getIndex(i)

          if (attr == R.styleable.ListCell_dividerType)
            // The XML value is used as a ListDividerType ordinal, so the attribute's enum values
            // must follow the enum's declaration order; THIN.ordinal is the fallback when no
            // integer can be read.
            setDividerType(getInt(attr, ListDividerType.THIN.ordinal))
          else if (attr == R.styleable.ListCell_topDividerLeftMargin)
            setTopDividerLeftMargin(getDimensionPixelOffset(attr, 0))
          else if (attr == R.styleable.ListCell_bottomDividerLeftMargin)
            setBottomDividerLeftMargin(getDimensionPixelOffset(attr, 0))
          else if (attr == R.styleable.ListCell_android_background)
            background = getDrawable(attr)
        }
      }
      recycle()
    }
  }

  /**
   * An index outside the enum's range throws ArrayIndexOutOfBoundsException.
   */
  protected open fun setDividerType(i: Int) {
    ListDividerType.values()[i].let {
      setDividerType(it)
    }
  }

  /**
   * THIN and BOTTOM style only the bottom divider, THICK, HEADER and FOOTER only the top one, and
   * NONE hides both. The divider not named keeps its earlier state, which is why
   * ListDividerDecoration resets with NONE first.
   */
  open fun setDividerType(dividerType: ListDividerType) {
    when (dividerType) {
      ListDividerType.THIN -> {
        setBottomDivider(dividerType)
        setBottomDividerLeftMargin(resources.getDimensionPixelSize(R.dimen.list_divider_left_margin_24))
      }

      ListDividerType.NONE -> {
        setBottomDivider(dividerType)
        setTopDivider(dividerType)
      }

      ListDividerType.BOTTOM -> {
        setBottomDivider(dividerType)
        setBottomDividerLeftMargin(0)
      }

      ListDividerType.THICK -> {
        setTopDivider(dividerType)
        setTopDividerLeftMargin(0)
      }

      ListDividerType.HEADER -> {
        setTopDivider(dividerType)
        setTopDividerLeftMargin(0)
      }

      ListDividerType.FOOTER -> {
        setTopDivider(dividerType)
        setTopDividerLeftMargin(0)
      }
    }
  }

  open val bottomDivider: View
    get() {
      return findViewById(R.id.bottomDivider)
    }

  open fun setBottomDivider(type: ListDividerType) {
    when (type) {
      ListDividerType.NONE -> findViewById<View>(R.id.bottomDivider).visibility = View.GONE
      ListDividerType.FOOTER -> {
        findViewById<View>(R.id.bottomDivider).visibility = View.VISIBLE
        setDivider(type, findViewById(R.id.bottomDivider))
      }
      else -> {
        findViewById<View>(R.id.bottomDivider).visibility = View.VISIBLE
        setDivider(type, findViewById(R.id.bottomDivider))
      }
    }
  }

  open fun setBottomDividerLeftMargin(margin: Int) {
    val view = findViewById<View>(R.id.bottomDivider)
    // The cast needs ConstraintLayout.LayoutParams on the divider and throws otherwise. Assigning
    // the params back requests a new layout, so the margin takes effect.
    val layoutParams = (findViewById<View>(R.id.bottomDivider).layoutParams as LayoutParams)
    layoutParams.leftMargin = margin
    view.layoutParams = layoutParams
  }

  open val topDivider: View
    get() {
      return findViewById(R.id.topDivider)
    }

  open fun setTopDivider(type: ListDividerType) {
    when (type) {
      ListDividerType.NONE -> findViewById<View>(R.id.topDivider).visibility = View.GONE
      else -> {
        findViewById<View>(R.id.topDivider).visibility = View.VISIBLE
        setDivider(type, findViewById(R.id.topDivider))
      }
    }
  }

  open fun setTopDividerLeftMargin(margin: Int) {
    val view = findViewById<View>(R.id.topDivider)
    val layoutParams = (findViewById<View>(R.id.topDivider).layoutParams as LayoutParams)
    layoutParams.leftMargin = margin
    view.layoutParams = layoutParams
  }

  /**
   * FOOTER reuses the thin height and drawable. NONE changes nothing, so hiding is left to
   * setTopDivider and setBottomDivider.
   */
  open fun setDivider(type: ListDividerType, dividerView: View) {
    when (type) {
      ListDividerType.THIN -> {
        val params = dividerView.layoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.list_divider_thin_height)
        dividerView.layoutParams = params
        dividerView.setBackgroundResource(R.drawable.list_divider_thin)
      }
      ListDividerType.THICK -> {
        val params = dividerView.layoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.list_divider_thick_height)
        dividerView.layoutParams = params
        dividerView.setBackgroundResource(R.drawable.list_divider_thick)
      }
      ListDividerType.HEADER -> {
        val params = dividerView.layoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.list_divider_header_height)
        dividerView.layoutParams = params
        dividerView.setBackgroundResource(R.drawable.list_divider_header)
      }
      ListDividerType.FOOTER -> {
        val params = dividerView.layoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.list_divider_thin_height)
        dividerView.layoutParams = params
        dividerView.setBackgroundResource(R.drawable.list_divider_thin)
      }
      ListDividerType.BOTTOM -> {
        val params = dividerView.layoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.list_divider_bottom_height)
        dividerView.layoutParams = params
        dividerView.setBackgroundResource(R.drawable.list_divider_bottom)
      }
      ListDividerType.NONE -> Unit
    }
  }

}
