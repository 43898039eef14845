package im.toss.uikit.dsl

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.post.Heading1
import im.toss.uikit.widget.textView.post.Paragraph
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DslTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun builtScreenHoldsTheViewsItDescribes() {
        val root = ConstraintLayout(context)
        lateinit var title: BaseTextView
        lateinit var image: TDSImageView
        val flow = root.flow {
            title = heading1 { text = "Title" }
            image = imageView { }
        }
        root.badge { text = "NEW" }
        val item = root.dynamicUlItem { it.paragraph { text = "first" } }

        // The flow and the views it references sit in the flow's parent, in build order.
        assertSame(root, flow.flowParent)
        assertArrayEquals(intArrayOf(title.id, image.id), flow.referencedIds)
        assertEquals(listOf(title, image, flow), (0 until 3).map { root.getChildAt(it) })
        assertTrue(title is Heading1)
        assertEquals("Title", title.text.toString())
        assertEquals("NEW", (root.getChildAt(3) as TDSBadge).text.toString())
        // The bullet row: a bullet, then the content constrained to its right.
        assertSame(item, root.getChildAt(4))
        assertEquals(" • ", (item.getChildAt(0) as TextView).text.toString())
        val body = item.getChildAt(1) as Paragraph
        assertEquals("first", body.text.toString())
        assertEquals(item.getChildAt(0).id, (body.layoutParams as ConstraintLayout.LayoutParams).leftToRight)
        assertEquals(5, root.childCount)
    }
}
