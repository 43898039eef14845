/*
 * RecyclerView decoration that leaves item offsets untouched and instead restyles each ListCell's
 * dividers from its adapter position whenever offsets are requested.
 */
package im.toss.uikit.widget.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    if (view is ListCell) {
      // Reset first so that a recycled cell drops dividers from its previous position.
      view.setDividerType(ListDividerType.NONE)
      val count = state.itemCount
      val position = parent.getChildAdapterPosition(view)

      // With 4 items, position 3 gets the bottom divider.
      if (position == count - 1)
        view.setDividerType(ListDividerType.BOTTOM)

      when (view) {
        is ListHeader -> {
          // A header at position 0 keeps no top divider.
          if (position > 0)
            view.setDividerType(ListDividerType.HEADER)
        }

        is ListRow -> {
          val adapter = parent.adapter
          // thin divider only between consecutive rows of the same view type
          if (position < count - 1 && adapter?.getItemViewType(position) == adapter?.getItemViewType(position + 1))
            // An opened BoardRow gets no thin divider below it.
            if (view !is BoardRow || !view.isOpened)
              view.setDividerType(ListDividerType.THIN)
        }

        is ListFooter -> {
          view.setDividerType(ListDividerType.FOOTER)
        }
      }

    }
  }
}
