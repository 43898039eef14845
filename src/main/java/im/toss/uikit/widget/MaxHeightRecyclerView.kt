package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import im.toss.uikit.R

/**
 * A RecyclerView subclass that has a maxHeight value.
 */
open class MaxHeightRecyclerView : TDSRecyclerView {

  /**
   * -1 means no cap; any value >= 0 limits the measured height.
   */
  private var mMaxHeight = -1

  constructor(context: Context): super(context)

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    // In edit mode the XML maxHeight is not read, so the preview is not capped.
    if(!isInEditMode) {
      init(context, attrs);
    }
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
    if(!isInEditMode) {
      init(context, attrs);
    }
  }

  /**
   * Init value coming from xml.
   */
  private fun init(context: Context, attrs: AttributeSet?) {
    if (attrs != null) {

      //get attribute
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
      mMaxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, -1)
      typedArray.recycle()

    } else {
      mMaxHeight = -1
    }
  }


  /**
   * Set max height of recyclerview.
   */
  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    var heightSpec = heightSpec
    if (mMaxHeight >= 0) {
      // This replaces the parent's height spec outright with AT_MOST mMaxHeight, whatever mode and
      // size the parent passed.
      heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
    }
    super.onMeasure(widthSpec, heightSpec)
  }


  /**
   * Sets max height in pixel.
   * @param maxHeight the new max height in pixel.
   */
  fun setMaxHeight(maxHeight: Int) {
    // A negative value removes the cap; requestLayout makes the new value take effect on the next
    // measure.
    mMaxHeight = maxHeight
    requestLayout()
  }
}
