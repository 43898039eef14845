/*
 * Checks the agreement row families: tapping a row flips its checked state and notifies its
 * listeners, and attributes such as border and indent change what is shown. A v4 group collapses
 * to its header row and expands again when the header's right area is clicked. The v4 rows are
 * placed in a real activity, because the group is measured inside its content view. The expansion
 * is finished by idling the main looper.
 */
package im.toss.uikit.widget.list

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import im.toss.uikit.R
import im.toss.uikit.widget.list.agreements.v2.AgreementRow01
import im.toss.uikit.widget.list.agreements.v3.AgreementRowBig
import im.toss.uikit.widget.list.agreements.v3.AgreementRowMedium
import im.toss.uikit.widget.list.agreements.v3.AgreementRowSmall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import android.app.Activity
import android.widget.FrameLayout
import im.toss.uikit.widget.list.agreements.v4.AgreementButton
import im.toss.uikit.widget.list.agreements.v4.AgreementRowColumn
import im.toss.uikit.widget.list.agreements.v4.AgreementRowNew
import im.toss.uikit.widget.list.agreements.v4.AgreementRowNewGroup
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AgreementRowsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun v2RowTogglesOnTapAndItsArrowClicksOnItsOwn() {
        val row = AgreementRow01(context)
        var arrowClicks = 0
        // The arrow gets its own listener, separate from the row's tap.
        row.arrow!!.setOnClickListener { arrowClicks++ }
        row.performClick()
        assertTrue(row.isChecked)
        row.arrow!!.performClick()
        assertEquals(1, arrowClicks)
        // Clicking the arrow runs only its own listener and leaves the checkbox checked from the
        // earlier row tap.
        assertTrue(row.checkbox.isChecked)
    }

    @Test
    fun v3RowsToggleOnTapAndIndentDropsTheBox() {
        val big = AgreementRowBig(context, Robolectric.buildAttributeSet().addAttribute(R.attr.border, "true").build())
        big.setTitle("All terms")
        val seen = mutableListOf<Boolean>()
        big.setOnCheckedChangeListener { _, checked -> seen += checked }
        big.performClick()
        assertTrue(big.isChecked)
        big.performClick()
        // The listener fires on each change, in order: checked, then unchecked.
        assertEquals(listOf(true, false), seen)
        assertEquals(View.VISIBLE, big.getBorder()!!.visibility)
        assertEquals("All terms", big.centerText!!.text.toString())

        val medium = AgreementRowMedium(context, Robolectric.buildAttributeSet().addAttribute(R.attr.indent, "true").build())
        medium.performClick()
        assertFalse(medium.isChecked)
        // With indent the row hides its checkbox, and a tap leaves the row unchecked.
        assertEquals(View.GONE, medium.checkBox.visibility)

        var opened = 0
        val small = AgreementRowSmall(context)
        small.setHref { opened++ }
        small.performClick()
        // A tap on the small row runs the href callback exactly once.
        assertEquals(1, opened)
        // The row's text paint carries the underline flag.
        assertTrue(small.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
    }

    @Test
    fun v4RowTogglesAndGroupCollapsesAndExpands() {
        // DynamicAnimation keeps its frame handler per thread, bound to an earlier test's Choreographer.
        (Class.forName("androidx.dynamicanimation.animation.AnimationHandler")
            .getField("sAnimatorHandler").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = AgreementRowNewGroup(activity)
        // The header gets a generated id because the group finds its header row by id.
        val header = AgreementRowNew(activity).apply { id = View.generateViewId(); setRow(AgreementRowColumn.Type.SMALL, "All", true) }
        group.addView(header)
        group.addView(AgreementRowNew(activity).apply { setRow(AgreementRowColumn.Type.SMALL, "Terms", true) })
        group.addView(AgreementRowNew(activity).apply { setRow(AgreementRowColumn.Type.SMALL, "Privacy", false) })
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        activity.setContentView(FrameLayout(activity).apply { addView(group, FrameLayout.LayoutParams(-1, -2)) })
        ShadowLooper.idleMainLooper()
        // Built in code (no agreementHeaderRowId): the header is named once the group is laid out.
        group.setHeaderRowId(header.id)
        ShadowLooper.idleMainLooper()

        header.performClick()
        assertTrue(header.isRowChecked())
        // full is the group's height with all three rows shown.
        val full = group.height
        // With animate false, the height change needs only one idle to take effect.
        group.setCollapsed(true, animate = false)
        ShadowLooper.idleMainLooper()
        assertEquals(header.height, group.height)
        assertTrue(group.height < full)

        // Clicking the header's right area expands the group; three seconds of idling let the
        // expansion run to the end.
        header.findViewById<View>(R.id.rightArea).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(full, group.height)

        // a row laid out with no width still splits its columns, one a line
        val narrow = AgreementRowNew(activity).apply {
            setColumns(AgreementRowColumn.Type.SMALL, listOf(AgreementRowNew.Column("Terms of service", true), AgreementRowNew.Column("Privacy", true)))
        }
        (group.parent as FrameLayout).addView(narrow, FrameLayout.LayoutParams(0, -2))
        ShadowLooper.idleMainLooper()
        val center = narrow.findViewById<View>(R.id.centerArea).measuredWidth
        // Each column's width is set to the whole measured width of the centre area, which is what
        // puts the columns on separate lines.
        assertEquals(listOf(center, center), narrow.findViewById<ViewGroup>(R.id.centerArea).children.filterIsInstance<AgreementRowColumn>().map { it.layoutParams.width }.toList())

        val button = AgreementButton(activity)
        val seen = mutableListOf<Boolean>()
        button.setOnCheckedChangeListener { _, checked -> seen += checked }
        button.backgroundView.performClick()
        button.setCheckedState(false)
        // The background click checks the button and notifies the listener; setCheckedState(false)
        // unchecks it without a second notification, so only true is seen.
        assertEquals(listOf(true), seen)
        assertFalse(button.checkBox.isChecked)
    }
}
