/*
 * Builds ListRowV2 and ListNotificationRowV2 under Robolectric, either in code or from an
 * attribute set, and checks what each slot shows. The first test swaps right-slot types and checks
 * that the row keeps only the views of the current type. The second test reads slot types and
 * values from XML attributes. It then swaps UIKit's global resources for a large font scale and
 * checks that the right text moves under the center text. The finally block resets that global
 * state so it does not leak into other tests.
 */
package im.toss.uikit.widget.list

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.widget.list.v2.ListNotificationRowV2
import im.toss.uikit.widget.list.v2.ListRowV2
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.list.v2.ListRowV2.CenterType
import im.toss.uikit.widget.list.v2.ListRowV2.LeftType
import im.toss.uikit.widget.list.v2.ListRowV2.RightType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListRowV2Test {
    /**
     * The plain application context is used with no theme wrapper, and no row here is attached to
     * a window.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowBuiltInCodeShowsItsSlotsAndReportsClicks() {
        val row = ListRowV2(context)
        row.setLeftType(LeftType.IMAGE)
        row.setLeftImage(ColorDrawable(0xFF3182F6.toInt()))
        row.setCenterType(CenterType.ROW2A)
        row.setCenterText1("Account")
        // Setting an empty second line is expected to hide that text view rather than show it
        // blank.
        row.setCenterText2("")
        row.setRightType(RightType.SWITCH)
        row.setRightSwitchChecked(true)
        assertNotNull(row.leftImage!!.drawable)
        assertEquals(View.VISIBLE, row.centerText1!!.visibility)
        assertEquals(View.GONE, row.centerText2!!.visibility)
        assertTrue(row.rightSwitch!!.isChecked)

        row.setRightType(RightType.BADGE)
        row.setRightBadgeText("NEW")
        // After the right type changes, the switch getter returns null, so the row drops the views
        // of the old right type instead of just hiding them.
        assertNull(row.rightSwitch)
        assertEquals("NEW", row.rightBadge!!.text.toString())
        // The badge's arrow goes with the badge.
        row.setRightArrow(true)
        // The arrow is set while the type is BADGE, so changing back to SWITCH is expected to drop
        // it along with the badge.
        row.setRightType(RightType.SWITCH)
        assertNull(row.rightArrow)

        var clicks = 0
        row.setOnClickListener { clicks++ }
        row.performClick()
        assertEquals(1, clicks)
        // The separate click view is expected to be visible once a click listener has been set.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.clickView).visibility)
        val info = AccessibilityNodeInfoCompat.wrap(row.createAccessibilityNodeInfo())
        // The role description is compared with the exact string the row reports, so the check
        // depends on the default locale's resources.
        assertEquals("버튼", info.roleDescription)
    }

    @Test
    fun rowFromAttributesAndSplitAtBigFontScale() {
        // The enum attributes are given by their XML names in lowercase, such as "row1b" or
        // "check_box", so they must match the names declared for those attributes.
        val row = ListRowV2(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.leftType, "rank")
            .addAttribute(R.attr.leftRank, "1")
            .addAttribute(R.attr.centerType, "row1b")
            .addAttribute(R.attr.centerText1, "Savings")
            .addAttribute(R.attr.rightType, "check_box")
            .addAttribute(R.attr.rightCheckBoxChecked, "true")
            .addAttribute(R.attr.border, "true")
            .build())
        assertEquals("1", row.leftRank!!.text.toString())
        assertEquals("Savings", row.centerText1!!.text.toString())
        assertTrue(row.rightCheckBox!!.isChecked)
        // Unlike the slot views, the border is read without a null check, so the row always has
        // one.
        assertEquals(View.VISIBLE, row.border.visibility)

        // UIKit.setResources takes resources from a configuration with fontScale 1.5, so the row
        // built next sees a large font scale even though the context itself is unchanged.
        UIKit.setResources(context.createConfigurationContext(Configuration().apply { fontScale = 1.5f }).resources)
        try {
            val split = ListRowV2(context)
            split.setRightType(RightType.ROW2A)
            // The right type is set before the center type, and the right text is set last, so the
            // split layout must hold whatever the order of these calls.
            split.setCenterType(CenterType.ROW1B)
            split.setRightText1("1,000")
            val lp = split.rightText1!!.layoutParams as ConstraintLayout.LayoutParams
            // Being constrained to the bottom of the center's first text means the right text sits
            // on its own line below it, not beside it.
            assertEquals(R.id.list_row_v2_center_text1, lp.topToBottom)
        } finally {
            // The private static resourcesField is cleared by reflection so later tests read
            // normal resources again; renaming that field in UIKit makes this line throw.
            UIKit::class.java.getDeclaredField("resourcesField").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun notificationRowShowsItsStepsAndMore() {
        val row = ListNotificationRowV2(context)
        row.setProgressBarProgressText(listOf("Ordered", "Shipped"))
        // With two labels, the asserts below expect the first and third step texts to be filled
        // and the middle one hidden, and the bar to stand at 50 for these arguments.
        row.setProgressBarStep(2, 1)
        row.setMoreText(3)
        // A local helper that finds a BaseTextView inside the row by id.
        fun text(id: Int) = row.findViewById<BaseTextView>(id)
        assertEquals("Ordered", text(R.id.progressBarStep1Text).text.toString())
        assertEquals(View.GONE, text(R.id.progressBarStep2Text).visibility)
        assertEquals("Shipped", text(R.id.progressBarStep3Text).text.toString())
        assertEquals(50, row.findViewById<im.toss.uikit.widget.RoundCapProgressBar>(R.id.progressBar).progress)
        // The "more" text is built from the count 3 passed above.
        assertEquals("3개 더보기", text(R.id.more).text.toString())
        // Once the more text is set, the spacer above the footer is expected to be visible.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.spaceFooterTop).visibility)
    }
}
