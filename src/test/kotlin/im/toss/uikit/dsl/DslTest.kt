/*
 * Builds a screen with the kit's view DSL under Theme_UIKit and checks the resulting tree. Each
 * builder call adds one view to the enclosing layout in call order and returns it, and nested
 * blocks fill the view they belong to. A flow block places its views in the flow's parent
 * constraint layout, ahead of the TDSFlow that references them by id. The second test checks the
 * left margin on a list row's border: zero when built without a bottom divider margin, in or out
 * of a flow, and 24 dp by default.
 */
package im.toss.uikit.dsl

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import im.toss.uikit.R
import im.toss.uikit.widget.AmountTop
import im.toss.uikit.widget.AppBarLayout
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.list.v2.ListRowV2
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSRecyclerView
import im.toss.uikit.widget.TDSScrollView
import im.toss.uikit.widget.TDSSwitch
import im.toss.uikit.widget.Toolbar
import im.toss.uikit.widget.textField.TextFieldSpinner
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.post.Heading1
import im.toss.uikit.widget.textView.post.Paragraph
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DslTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UIKit)

    @Test
    fun builtScreenHoldsTheViewsItDescribes() {
        lateinit var flow: ConstraintLayout
        lateinit var title: BaseTextView
        lateinit var image: TDSImageView
        // verticalLayout on a context creates the root LinearLayout, and each call inside its
        // block adds a direct child.
        val screen = context.verticalLayout {
            appBar { toolbar { } }
            scrollView {
                horizontalLayout {
                    checkBox(checked = true) { }
                    // switch is a Kotlin keyword, so the builder's name needs backticks.
                    `switch` { }
                }
            }
            flow = constraintLayout {
                flow {
                    title = heading1 { text = "Title" }
                    image = imageView { }
                }
                badge { text = "NEW" }
                dynamicUlItem { it.paragraph { text = "first" } }
            }
            verticalRecyclerView { }
            textFieldSpinner { setTitle("Bank") }
            amountTop { this.title = "12,000" }
            button { text = "Next" }
            listRow { }
        }

        assertEquals(LinearLayout.VERTICAL, screen.orientation)
        // Eight top-level calls give eight children, since the flow's contents stay inside its
        // constraint layout.
        assertEquals(8, screen.childCount)
        val bar = screen.getChildAt(0) as AppBarLayout
        assertTrue(bar.getChildAt(0) is Toolbar)
        assertNotNull(bar.stateListAnimator)
        val row = (screen.getChildAt(1) as TDSScrollView).getChildAt(0) as LinearLayout
        assertTrue((row.getChildAt(0) as CheckBox).isChecked)
        assertTrue(row.getChildAt(1) is TDSSwitch)
        assertSame(flow, screen.getChildAt(2))
        val list = screen.getChildAt(3) as TDSRecyclerView
        assertEquals(LinearLayoutManager.VERTICAL, (list.layoutManager as LinearLayoutManager).orientation)
        assertEquals("Bank", (screen.getChildAt(4) as TextFieldSpinner).title.text.toString())
        assertEquals("12,000", (screen.getChildAt(5) as AmountTop).title.toString())
        assertEquals("Next", (screen.getChildAt(6) as Button).text.toString())
        assertTrue(screen.getChildAt(7) is ListRowV2)

        // The flow and the views it references sit in the flow's parent, in build order.
        val tdsFlow = flow.getChildAt(2) as im.toss.uikit.widget.TDSFlow
        assertSame(flow, tdsFlow.flowParent)
        // referencedIds holds the ids of the views built inside the flow block, in the order they
        // were built.
        assertArrayEquals(intArrayOf(title.id, image.id), tdsFlow.referencedIds)
        assertEquals(listOf(title, image), (0 until 2).map { flow.getChildAt(it) })
        assertTrue(title is Heading1)
        assertEquals("Title", title.text.toString())
        assertEquals("NEW", (flow.getChildAt(3) as TDSBadge).text.toString())
        // The bullet row: a bullet, then the content constrained to its right.
        val item = flow.getChildAt(4) as ConstraintLayout
        assertEquals(" • ", (item.getChildAt(0) as TextView).text.toString())
        val body = item.getChildAt(1) as Paragraph
        assertEquals("first", body.text.toString())
        // The paragraph's left edge is tied to the bullet's right by the bullet's id.
        assertEquals(item.getChildAt(0).id, (body.layoutParams as ConstraintLayout.LayoutParams).leftToRight)
    }

    @Test
    fun listRowsWithoutABottomDividerMarginGetAFullWidthDivider() {
        lateinit var inFlow: ListRowV2
        val screen = context.verticalLayout {
            listRow(withBottomDividerMargin = false) { }
            listRow { }
            constraintLayout { flow { inFlow = listRow(withBottomDividerMargin = false) { } } }
        }
        // The margin is read from the row's border view, the divider below the row.
        fun marginOf(row: ListRowV2) = (row.border.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        assertEquals(0, marginOf(screen.getChildAt(0) as ListRowV2))
        // The default is 24 dp converted at the screen density and cut to an Int the same way.
        assertEquals((24 * context.resources.displayMetrics.density).toInt(), marginOf(screen.getChildAt(1) as ListRowV2))
        // Built inside a flow, the row still keeps the flag it was given.
        assertEquals(0, marginOf(inFlow))
    }
}
