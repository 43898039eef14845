package im.toss.uikit.widget.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.widget.list.timeline.TimelineHeader
import im.toss.uikit.widget.list.timeline.TimelineItemDecoration
import im.toss.uikit.widget.list.timeline.TimelineRow01
import im.toss.uikit.widget.list.timeline.TimelineRow02
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecorationsTest {
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val bound = mutableListOf<Int>()

    /** Items are view types; a header's title is its position. */
    private fun list(types: List<Int>, decoration: RecyclerView.ItemDecoration) = RecyclerView(host).apply {
        layoutManager = LinearLayoutManager(host)
        addItemDecoration(decoration)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = types.size
            override fun getItemViewType(position: Int) = types[position]
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(when (viewType) {
                HEADER -> ListHeader05(host); ROW -> ListRow10(host); BOARD -> BoardRow(host); FOOTER -> ListFooter01(host)
                TimelineHeader.VIEW_TYPE -> TimelineHeader(host); TimelineRow02.VIEW_TYPE -> TimelineRow02(host); else -> TimelineRow01(host)
            }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                bound += types[position] * 100 + position
                (holder.itemView as? ListHeader)?.setTitle("$position")
            }
        }
        host.setContentView(this)
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
    }

    private fun RecyclerView.divider(position: Int, id: Int) = getChildAt(position).findViewById<View>(id)

    @Test
    fun dividerDecorationStylesEachCellByItsNeighbours() {
        val rv = list(listOf(HEADER, ROW, ROW, HEADER, ROW, BOARD, FOOTER), ListDividerDecoration())
        val px = { dp: Float -> CommonUtils.convertDipToPx(dp, host) }
        assertEquals(View.GONE, rv.divider(0, R.id.topDivider).visibility)
        // A row followed by a row of its type gets a thin bottom divider, inset 24dp, at the cell's bottom.
        val thin = rv.divider(1, R.id.bottomDivider)
        assertEquals(listOf(View.VISIBLE, px(24f), px(1f), rv.getChildAt(1).height),
            listOf(thin.visibility, thin.left, thin.height, thin.bottom))
        assertEquals(View.GONE, rv.divider(2, R.id.bottomDivider).visibility)
        // A header below the first item gets the 8dp header divider above its row.
        val header = rv.divider(3, R.id.topDivider)
        assertEquals(listOf(View.VISIBLE, px(8f)), listOf(header.visibility, header.height))
        assertEquals(px(8f), rv.getChildAt(3).findViewById<View>(R.id.list_row).top)
        assertEquals(View.GONE, rv.divider(4, R.id.bottomDivider).visibility)
        // The last item: a footer divider on top and a flush bottom divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, 0), listOf(rv.divider(6, R.id.topDivider).visibility,
            rv.divider(6, R.id.bottomDivider).visibility, rv.divider(6, R.id.bottomDivider).left))
    }

    @Test
    fun timelineDecorationInsetsSpacesAndPinsTheCurrentHeader() {
        val px = { dp: Float -> CommonUtils.convertDipToPx(dp, host) }
        // A Row02 first in the list (no item above it) and no header to pin: no extra space, nothing bound twice.
        val plain = list(listOf(TimelineRow02.VIEW_TYPE, TimelineRow02.VIEW_TYPE, ROW01), TimelineItemDecoration())
        plain.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
        assertEquals(px(15f), plain.getChildAt(0).top)
        assertEquals(0, plain.getChildAt(0).findViewById<View>(R.id.additionalSpaceTop).layoutParams.height)
        assertEquals(listOf(300, 301, ROW01 * 100 + 2), bound)

        bound.clear()
        val rv = list(listOf(TimelineHeader.VIEW_TYPE, TimelineRow02.VIEW_TYPE, ROW01, ROW01), TimelineItemDecoration())
        // A Row02 right under a header gets 16dp more space above it.
        assertEquals(px(16f), rv.getChildAt(1).findViewById<View>(R.id.additionalSpaceTop).layoutParams.height)
        rv.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
        // The header at the top is hidden under its pinned copy, a second holder bound to position 0.
        assertEquals(View.INVISIBLE, rv.getChildAt(0).visibility)
        assertEquals(listOf(100, 301, ROW01 * 100 + 2, ROW01 * 100 + 3, 100), bound)
    }

    companion object {
        const val HEADER = 10; const val ROW = 11; const val BOARD = 12; const val FOOTER = 13; const val ROW01 = 2
    }
}
