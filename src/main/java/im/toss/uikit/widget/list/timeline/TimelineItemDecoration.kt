/*
 * Gives a RecyclerView timeline a sticky section header and a fading top edge. getItemOffsets adds
 * 15dp above the first item and sets the extra top space of TimelineRow02 rows by whether a header
 * sits directly above them. onDrawOver paints a 56dp gradient across the top and hides real
 * headers that have scrolled near the top. It then finds the header for the topmost visible item
 * and draws a cached, adapter-bound copy of it there. That cached ViewHolder is the only state
 * kept between frames.
 */
package im.toss.uikit.widget.list.timeline

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

class TimelineItemDecoration() : RecyclerView.ItemDecoration() {

  /**
   * The holder is created once through the adapter and reused for every frame. Its itemView tag
   * records the id it was last bound with.
   */
  private var headerViewHolder: RecyclerView.ViewHolder? = null

  private var gradientPaint: Paint = Paint()

  init {
    gradientPaint.isDither = true
    gradientPaint.shader = LinearGradient(0f, 0f, 0f, CommonUtils.convertDipToPx(56f).toFloat() , Palette.adaptiveGrey_000, Palette.transparent, Shader.TileMode.CLAMP)
    // strokeWidth is not used for stroking; onDrawOver reads it as the height of the gradient
    // rectangle, which matches the shader's 56dp end.
    gradientPaint.strokeWidth = CommonUtils.convertDipToPx(56f).toFloat()
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
    val childPosition: Int = parent.getChildAdapterPosition(view)
    val viewType: Int? = if(adapter == null) null else adapter.getItemViewType(childPosition)
    // Despite its name, this holds the type of the item one position above. It is null for the
    // first item or when there is no adapter.
    val nextViewType: Int? = if(adapter == null || childPosition < 1) null else adapter.getItemViewType(childPosition - 1)


    // Only TimelineRow02.VIEW_TYPE rows are cast to TimelineRow02. They get 16dp extra top space when directly
    // below a header, and 0 otherwise.
    if (viewType != null && viewType == TimelineRow02.VIEW_TYPE) {
      (view as TimelineRow02).apply {
        if (nextViewType == null || nextViewType != TimelineHeader.VIEW_TYPE) {
          setAdditionalSpaceTop(0f)
        } else {
          setAdditionalSpaceTop(16f)
        }
      }
    }

    if (childPosition == 0) {
      outRect.top = CommonUtils.convertDipToPx(15f)
    }
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)

    // top white gradient
    c.drawRect(0f, 0f, c.width.toFloat(), gradientPaint.strokeWidth, gradientPaint)

    val childCount = parent.childCount
    if (childCount <= 0) {
      return
    }

    for (index in 0 until childCount) {
      val child = parent.getChildAt(index)

      if (child is TimelineHeader) {

        // A real header within 15dp of the top is hidden so it does not show under the sticky
        // copy. Once it scrolls lower it is shown again.
        if (child.top <= CommonUtils.convertDipToPx(15f)) {
          child.visibility = View.INVISIBLE
        } else {
          child.visibility = View.VISIBLE
        }

      }
    }

    val topChild: View = parent.getChildAt(0) ?: return

    val topChildPosition: Int = parent.getChildAdapterPosition(topChild)
    // NO_POSITION means the child is not bound to an adapter item, for example while it is being
    // removed, and no header is drawn then.
    if (topChildPosition == RecyclerView.NO_POSITION) {
      return
    }

    val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return
    fixLayoutSize(parent, currentHeader)
    drawHeader(c, currentHeader)
  }

  private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
    val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
      ?: throw IllegalStateException("adapter is null")

    var pos = itemPosition
    var isHeader = false

    // Walks back from itemPosition to the nearest header. With types [header, row, row, header,
    // row] and itemPosition 2, pos stops at 0. With no header at or before the item, null is
    // returned.
    if (pos >= 0) {
      do {
        if (adapter.getItemViewType(pos) == TimelineHeader.VIEW_TYPE) {
          isHeader = true
          break
        }
        pos--
      } while (pos >= 0)
    }
    if (!isHeader) {
      return null
    }

    if (headerViewHolder == null) {
      headerViewHolder = adapter
        .createViewHolder(parent, TimelineHeader.VIEW_TYPE)

      headerViewHolder?.itemView?.apply {
        // The copy is transparent so the gradient drawn beneath shows through, and its 15dp top
        // padding lines it up with the first item's offset.
        setBackgroundColor(Palette.transparent)
        (this as TimelineHeader).setPadding(0, CommonUtils.convertDipToPx(15f),0,0)
      }
    }

    val holder = headerViewHolder
      ?: throw IllegalStateException("headerViewHolder should not be null")

    val itemId = if (adapter.hasStableIds()) adapter.getItemId(pos) else pos.toLong()
    // The holder is rebound only when the item id (or the position, without stable ids) differs
    // from the last one bound, so frames within one section skip binding.
    if (holder.itemView.tag != itemId) {
      adapter.bindViewHolder(holder, pos)

      holder.itemView.tag = itemId
    }

    return holder.itemView
  }

  private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
    var childInContact: View? = null

    val childCount = parent.childCount
    if (childCount <= 0) {
      return null
    }

    for (index in 0 until childCount) {
      val currentChild = parent.getChildAt(index)
      if (currentChild.bottom > contactPoint) {
        if (currentChild.top <= contactPoint) {
          childInContact = currentChild
          break
        }
      }
    }

    return childInContact
  }

  private fun fixLayoutSize(parent: ViewGroup, view: View) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
    // Width is exact and height unspecified, so the header fills the parent width less padding and
    // takes its own wrapped height. The copy is never added to the RecyclerView, so it is measured
    // and laid out here each frame.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

    val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
    val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
    view.measure(childWidthSpec, childHeightSpec)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
  }

  private fun drawHeader(c: Canvas, header: View) {
    c.save()
    c.translate(0f, 0f)
    header.draw(c)
    c.restore()
  }

  private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
    c.save()
    c.translate(0f, (nextHeader.top.toFloat() - currentHeader.height))
    currentHeader.draw(c)
    c.restore()
  }
}
