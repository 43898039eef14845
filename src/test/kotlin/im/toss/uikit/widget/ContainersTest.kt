/*
 * Lays out the container widgets at fixed sizes and checks height caps, corner radius and round
 * type from XML, fading edges, screen-based sizing and the table row's column split. layOut
 * measures with an exact width and an at-most height, then lays the view out at its measured size,
 * so any cap shows in measuredHeight. The 5000 px tall child is far taller than every cap used
 * here.
 */
package im.toss.uikit.widget

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The at-most height lets a view choose any height up to the given value, which is where a
     * max-height cap shows.
     */
    private fun View.layOut(width: Int, height: Int): View = apply {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    private fun tallChild() = View(context).apply { minimumHeight = 5000 }

    @Test
    fun maxHeightViewsCapTheirHeight() {
        val scroll = MaxHeightScrollView(context, Robolectric.buildAttributeSet().build())
        scroll.addView(tallChild())
        // With no maxHeight attribute, the cap is expected to be 200dp in pixels.
        assertEquals(CommonUtils.convertDipToPx(200F, context), scroll.layOut(500, 3000).measuredHeight)
        scroll.setMaxHeight(300)
        // setMaxHeight takes pixels, so the measured height is exactly 300.
        assertEquals(300, scroll.layOut(500, 3000).measuredHeight)

        val list = MaxHeightRecyclerView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "120px").build())
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The list has no adapter, so it only has to stay within its 120px cap.
        assertTrue(list.layOut(500, 3000).measuredHeight <= 120)
    }

    @Test
    fun roundContainersTakeTheirRadiusAndCornersFromXml() {
        // The same attribute set feeds four widgets: a 12px radius, round type 3 and a background
        // colour.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.radius, "12px")
            .addAttribute(R.attr.roundType, "3")
            .addAttribute(R.attr.backgroundColor, "#ff0000ff")
            .build()
        val layout = TDSRoundLayout(context, attrs)
        val list = TDSRoundRecyclerView(context, attrs)
        for ((radius, round) in listOf(layout.radius to layout.roundType, list.radius to list.roundType)) {
            assertEquals(12F, radius)
            // Round type 3 from XML comes out as TDSPath.ROUND_TOP on both widgets.
            assertEquals(TDSPath.ROUND_TOP, round)
        }
        val background = list.background as BezierRoundDrawable
        assertEquals(12F, background.radius)
        assertEquals(TDSPath.ROUND_TOP, background.round)
        // The corners are cut out of what the children draw
        layout.addView(View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) })
        layout.layOut(100, 100)
        // Built from the laid-out size, the inverse path has bounds of non-zero width.
        val path = TDSPath.getBezierPathInverse(layout, layout.radius, layout.roundType)
        val bounds = android.graphics.RectF().also { path.computeBounds(it, true) }
        assertTrue(bounds.width() > 0)

        val text = TDSRoundTextView(context, attrs)
        assertEquals(12F, (text.background as BezierRoundDrawable).radius)
    }

    /**
     * Subclassed only to reach the protected fading-edge strength getters.
     */
    private class Strengths(context: android.content.Context) : TDSScrollView(context) {
        fun top() = topFadingEdgeStrength
        fun bottom() = bottomFadingEdgeStrength
    }

    @Test
    fun scrollViewFadesOnlyItsChosenEdge() {
        val scroll = Strengths(context)
        scroll.isVerticalFadingEdgeEnabled = true
        scroll.addView(tallChild())
        scroll.layOut(500, 1000)
        // Scrolled 500 px into a 5000 px child inside a 1000 px viewport, so content lies both
        // above and below and both edges fade.
        scroll.scrollTo(0, 500)
        assertTrue(scroll.top() > 0F && scroll.bottom() > 0F)
        // FadingEdge.TOP keeps the top strength and sets the bottom one to zero.
        scroll.fadingEdgeType = FadingEdge.TOP
        assertTrue(scroll.top() > 0F)
        assertEquals(0F, scroll.bottom())
    }

    @Test
    fun spaceSizesItselfByTheScreen() {
        val space = TDSSpace(context, Robolectric.buildAttributeSet().addAttribute(R.attr.widthRatio, "0.5").build())
        val parent = FrameLayout(context).apply { addView(space) }
        parent.layOut(2000, 2000)
        // The width is 0.5 of the screen width, not of the 2000 px parent.
        assertEquals((CommonUtils.getScreenWidth(context) * 0.5F).toInt(), space.measuredWidth)
        // The space stays INVISIBLE and only takes up room.
        assertEquals(View.INVISIBLE, space.visibility)
    }

    @Test
    fun tableRowAndKitViewsLayOutTheirLayouts() {
        val row = im.toss.uikit.widget.table.TableRowRight(context)
        // Binds to the row's own children, so the label and content can be set and measured.
        val binding = im.toss.uikit.databinding.TableRowRightBinding.bind(row)
        binding.label.text = "Fee"
        binding.content.text = "1,000"
        row.layOut(1000, 1000)
        // In a 1000 px row, the content lies from 300 px onward and the label ends by 300 px.
        assertTrue(binding.content.left >= 300 && binding.content.right <= 1000)
        assertTrue(binding.label.right <= 300)

        // Only checks that the view can be constructed.
        EmptyView(context)
        assertTrue(Chip(context).findViewById<TDSImageView>(R.id.chipClose).drawable != null)
        val top = AmountTop(context)
        top.buttonLabel = "Send"
        // Setting buttonLabel makes the third child visible.
        assertEquals(View.VISIBLE, (top.getChildAt(2)).visibility)
    }
}
