/*
 * Draws a nine-patch card shadow behind each run of consecutive RecyclerView items whose view type
 * is in the given set. At construction it loads the shadow drawable and turns off clipping on the
 * ViewGroups between the RecyclerView and a PillarNavigationBar ancestor, so the shadow can spill
 * past their bounds. On each draw pass it scans adapter positions around the visible range and
 * records each run as a start/size pair in a shared list. It then sizes the drawable to each run
 * and draws it.
 */
package im.toss.uikit.widget.itemDecorations

import android.graphics.Canvas
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import im.toss.uikit.CommonUtils
import im.toss.uikit.drawable.NinePatchBitmapFactory
import im.toss.uikit.extensions.isNightMode
import im.toss.uikit.widget.PillarNavigationBar

import kotlin.math.max
import kotlin.math.min

class CardBackgroundShadow(
    recyclerView: RecyclerView,
    private vararg val viewTypes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Flat list of pairs: a run's start position followed by its length. It is cleared and
     * refilled on every onDraw.
     */
    private val indexArray: ArrayList<Int> = ArrayList()
    private val shadowDrawable: NinePatchDrawable

    init {
        shadowDrawable =
            NinePatchBitmapFactory.createNinePatchDrawable(recyclerView.context, "img_card_background_shadow.9.png")
        setClip(recyclerView)
    }

    private fun getTop(lastChild: View): Int {
        return lastChild.top - ((lastChild.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    }

    // Disables clipping on every ViewGroup from a PillarNavigationBar down to the given view
    private fun setClip(view: View): Boolean {
        val viewParent = view.parent
        val clip = when {
            view is PillarNavigationBar -> {
                true
            }
            viewParent is ViewGroup -> {
                setClip(viewParent)
            }
            else -> {
                false
            }
        }
        // Returns true only when a PillarNavigationBar is this view or an ancestor. Only
        // ViewGroups are changed, and a non-ViewGroup always returns false.
        return if (view is ViewGroup) {
            if (clip) {
                view.clipToPadding = !clip
                view.clipChildren = !clip
            }
            clip
        } else {
            false
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.childCount == 0) {
            return
        }

        indexArray.clear()
        // get start card index and size
        var size = 0
        var startPosition = -1
        val layoutManager = parent.getLayoutManager() as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Scans one position past each end of the visible range, clamped to the adapter's bounds.
        // For example, visible 3..8 with 20 items scans 2..9.
        for (i in max(0, firstVisibleItemPosition - 1)
            ..min(parent.adapter!!.itemCount - 1, lastVisibleItemPosition + 1)) {
            val itemViewType = parent.adapter!!.getItemViewType(i)
            if (viewTypes.contains(itemViewType)) {
                if (startPosition == -1) {
                    startPosition = i
                }
                size++
            } else {
                // find end of card
                if (size > 0) {
                    indexArray.add(startPosition)
                    indexArray.add(size)
                }
                startPosition = -1
                size = 0
            }
        }
        // Closes a run that reaches the end of the scanned range, since no non-matching item
        // followed it.
        if (size > 0) {
            indexArray.add(startPosition)
            indexArray.add(size)
        }

        // get top, bottom of card and draw background card
        var i = 0
        while (i < indexArray.size) {
            val cardStart = indexArray[i]
            // Start 4 with size 3 gives an end of 6.
            val cardEnd = indexArray[i + 1] + indexArray[i] - 1
            // A run starting above the screen gets a top above the canvas. If the start's view
            // holder is missing, the top falls back to 14dp below the last child.
            val top: Int = if (cardStart < firstVisibleItemPosition) {
                // This card is out of screen
                -CommonUtils.convertDipToPx(56f)
            } else {
                (parent.findViewHolderForAdapterPosition(cardStart)?.itemView?.top
                    ?: (parent.getChildAt(parent.childCount - 1).bottom + CommonUtils.convertDipToPx(14f))) -
                    CommonUtils.convertDipToPx(30f)
            }
            val bottom: Int = if (cardEnd > lastVisibleItemPosition) {
                // This card is out of screen
                parent.bottom + CommonUtils.convertDipToPx(90f)
            } else {
                (parent.findViewHolderForAdapterPosition(cardEnd)?.itemView?.bottom
                    ?: getTop(parent.getChildAt(0))) + CommonUtils.convertDipToPx(90f)
            }
            shadowDrawable.setBounds(0, top, c.width, bottom)
            // Alpha 0 in night mode makes the shadow invisible while keeping the same bounds.
            shadowDrawable.alpha = if (parent.context.isNightMode()) 0 else 255
            shadowDrawable.draw(c)
            i += 2
        }
    }

}
