/*
 * Builds many ListCell subclasses reflectively from one shared attribute set and checks each text,
 * image and accessory they take from XML. Click handlers are named in that attribute set and
 * resolve to methods on HostActivity, which records each call. A cell's text, icon, arrow or
 * button is checked only if its own class chain declares the matching setter. Further tests cover
 * switch and checkbox callbacks, the board row opening, subtitle line limits, badge styling and
 * the grid item.
 */
package im.toss.uikit.widget.list

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.grid.ListGridItemView
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.list.creditCard.CreditCardBannerRow
import im.toss.uikit.widget.list.creditCard.CreditCardRow01
import im.toss.uikit.widget.list.creditCard.CreditCardRow02
import im.toss.uikit.widget.list.loan.LoanCategoryBannerRow
import im.toss.uikit.widget.list.loan.LoanRow
import im.toss.uikit.widget.list.timeline.TimelineHeader
import im.toss.uikit.widget.list.timeline.TimelineRow01
import im.toss.uikit.widget.list.timeline.TimelineRow02
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The activity whose methods the onButtonClick and onImageButtonClick attributes name; each call
 * appends a tag so the test can count the calls per kind.
 */
class HostActivity : Activity() {
    /**
     * JUnit 4 makes a new test class instance for each test method, so this list and its activity
     * only ever hold one test's clicks.
     */
    val clicks = mutableListOf<String>()
    fun onRowButton(v: View) { clicks += "button" }
    fun onRowImage(v: View) { clicks += "image" }
}

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {
    /**
     * setup() takes the activity through create, start and resume, so cells get a live activity
     * context that can resolve the click methods.
     */
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    /**
     * Maps each text attribute to the view id expected to show it. The cta view stands in where a
     * class has no view with that id.
     */
    private val texts = mapOf(R.attr.title to R.id.title, R.attr.subtitle to R.id.subtitle, R.attr.value to R.id.value,
        R.attr.subvalue to R.id.subvalue, R.attr.valueTitle to R.id.valueTitle, R.attr.subvalueTitle to R.id.subvalueTitle,
        R.attr.description to R.id.description, R.attr.subdescription to R.id.subdescription, R.attr.index to R.id.index,
        R.attr.tdsBadge to R.id.badge, R.attr.buttonLabel to R.id.button)

    /**
     * Every text attribute gets "A" followed by its own resource id in decimal, so each value is
     * unique and traceable to its attribute. The extra pairs are added after the defaults.
     */
    private fun attrs(vararg extra: Pair<Int, String>): AttributeSet = Robolectric.buildAttributeSet().apply {
        texts.keys.forEach { addAttribute(it, "A" + it) }
        addAttribute(R.attr.icon, "@drawable/arrow"); addAttribute(R.attr.arrow, "true")
        addAttribute(R.attr.imageButtonSrc, "@drawable/arrow"); addAttribute(R.attr.switchButton, "true")
        addAttribute(R.attr.onButtonClick, "onRowButton"); addAttribute(R.attr.onImageButtonClick, "onRowImage")
        extra.forEach { addAttribute(it.first, it.second) }
    }.build()

    /**
     * The three-argument constructor is looked up reflectively and called with a default style of
     * 0, so every listed class must declare it or getConstructor throws.
     */
    private fun make(c: Class<out ListCell>, a: AttributeSet?): ListCell =
        c.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType).newInstance(host, a, 0)

    /**
     * Walks from the cell's class up through its superclasses and stops before ListRow, ListHeader
     * or ListCell. It is true only if some class in between declares a method with that name, so
     * setters inherited from those three bases do not count.
     */
    private fun declares(cell: View, setter: String) =
        generateSequence<Class<*>>(cell.javaClass) { it.superclass }.takeWhile { it != ListRow::class.java && it != ListHeader::class.java && it != ListCell::class.java }
            .any { c -> c.declaredMethods.any { it.name == setter } }

    @Test
    fun eachCellShowsItsXmlTextsImageAndAccessory() {
        val classes = listOf(ListRow01::class.java, ListRow02::class.java, ListRow03::class.java, ListRow04::class.java,
            ListRow05::class.java, ListRow06::class.java, ListRow07::class.java, ListRow08::class.java, ListRow09::class.java, ListRow10::class.java, ListRow11::class.java, ListRow13::class.java, ListRow14::class.java,
            ListRow16::class.java, CarRow::class.java, AddressRow::class.java, BoardRow::class.java, CreditCardRow01::class.java, CreditCardRow02::class.java, CreditCardBannerRow::class.java,
            LoanRow::class.java, LoanCategoryBannerRow::class.java, TimelineRow01::class.java, TimelineRow02::class.java, ListHeader02::class.java, ListHeader03::class.java,
            ListHeader04::class.java, ListHeader05::class.java, TimelineHeader::class.java, ListFooter01::class.java)
        for (c in classes) {
            // Building with a null attribute set only checks that construction from code does not
            // throw.
            make(c, null) // built in code
            val cell = make(c, attrs())
            val name = cell.javaClass.simpleName
            for ((attr, id) in texts) {
                // The setter name comes from the attribute's entry name with any "tds" prefix
                // removed and the first letter capitalized, so tdsBadge gives setBadge and
                // subvalueTitle gives setSubvalueTitle. The button label is mapped by hand.
                val setter = if (id == R.id.button) "setButtonLabel" else "set" + cell.resources.getResourceEntryName(attr).removePrefix("tds").replaceFirstChar { it.uppercase() }
                // Classes that do not declare this setter are skipped, so an attribute they ignore
                // is not checked.
                if (!declares(cell, setter)) continue
                val view = cell.findViewById<TextView>(id) ?: cell.findViewById(R.id.cta)
                assertEquals("$name $setter", "A$attr", view.text.toString())
            }
            // The title is checked for every class, with no setter test.
            assertEquals(name, View.VISIBLE, cell.findViewById<View>(R.id.title).visibility)
            if (declares(cell, "setIcon"))
                // The icon attribute may land in either the image view or the icon view, depending
                // on the class.
                assertTrue(name, listOf(R.id.image, R.id.icon).any { cell.findViewById<View>(it)?.visibility == View.VISIBLE })
            if (declares(cell, "setArrow")) assertEquals(name, View.VISIBLE, cell.findViewById<View>(R.id.arrow).visibility)
            if (declares(cell, "setImageButton")) assertEquals(name, View.VISIBLE, cell.findViewById<View>(R.id.imageButton).visibility)
            if (declares(cell, "setSwitchButton")) assertEquals(name, View.VISIBLE, cell.findViewById<View>(R.id.switchButton).visibility)
            // Clicking the button or cta is expected to reach the host method named in the
            // attributes, which is tallied after the loop.
            if (declares(cell, "setOnButtonClickListener")) (cell.findViewById<View>(R.id.button) ?: cell.findViewById(R.id.cta)).performClick()
            if (declares(cell, "setOnImageButtonClickListener")) cell.findViewById<View>(R.id.imageButton).performClick()
        }
        // ListRow04, 08, 16, ListHeader04 and TimelineRow01 call the host's onButtonClick method; 04, 06, 08, 09, 13, 16 its image one.
        assertEquals(5, host.clicks.count { it == "button" })
        // Only cells built from attributes are clicked, so each listed class adds at most one
        // click of each kind.
        assertEquals(6, host.clicks.count { it == "image" })
    }

    @Test
    fun checksOpenAndLineLimitsFollowTheRow() {
        // The listener is added after construction, so the initial check from XML is not reported.
        // One click flips it from true to false.
        val switchRow = ListRow09(host, attrs(R.attr.switchChecked to "true"))
        val switch = switchRow.findViewById<SwitchCompat>(R.id.switchButton)
        var checked: Boolean? = null
        switch.setOnCheckedChangeListener { _, c -> checked = c }
        switch.performClick()
        assertEquals(false, checked)

        val timeline = TimelineRow01(host, attrs(R.attr.error to "true"))
        var boxChecked: Boolean? = null
        // Making the row checkable is expected to hide the image and show the checkbox in its
        // place. The listener is set before setCheck so the change to true is reported.
        timeline.setCheckable(true)
        timeline.setOnCheckedChangeListener { _, c -> boxChecked = c }
        timeline.setCheck(true)
        assertEquals(true, boxChecked)
        assertEquals(View.GONE, timeline.findViewById<View>(R.id.image).visibility)
        assertEquals(View.VISIBLE, timeline.findViewById<CheckBox>(R.id.checkbox).visibility)
        // The error attribute from XML shows the small error view.
        assertEquals(View.VISIBLE, timeline.findViewById<View>(R.id.smallError).visibility)

        val board = BoardRow(host, attrs())
        // A click on the title opens the board. The arrow turns to 180 degrees and the value,
        // which is the body, becomes visible.
        board.titleView.performClick()
        assertTrue(board.isOpened)
        assertEquals(180f, board.findViewById<View>(R.id.arrow).rotation)
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.value).visibility)

        for (c in listOf(ListRow03::class.java, ListRow11::class.java, ListRow13::class.java, ListRow16::class.java, CarRow::class.java)) {
            // A subtitle limit of "3" from XML is expected to reach the subtitle view's maxLines
            // in each of these five classes.
            val row = make(c, attrs(R.attr.subtitleMaxLine to "3"))
            assertEquals(row.javaClass.simpleName, 3, row.findViewById<TextView>(R.id.subtitle).maxLines)
        }
    }

    @Test
    fun badgePartsSetOneByOneFromXmlAddUp() {
        // Type, style and size are separate attributes whose effects combine. Red with the weak
        // style gives a red_50 background and red_600 text, and small gives 11sp, which is 11
        // times scaledDensity in pixels, within 0.01.
        for (c in listOf(ListRow08::class.java, ListRow13::class.java)) {
            // red, weak, small
            val row = make(c, attrs(R.attr.tdsBadgeType to "red", R.attr.tdsBadgeStyle to "weakRound", R.attr.tdsBadgeSize to "small"))
            val badge = row.findViewById<TDSBadge>(R.id.badge)
            assertEquals(c.simpleName, Palette.getColor(R.color.red_50, host.resources), (badge.background as GradientDrawable).color!!.defaultColor)
            assertEquals(c.simpleName, Palette.getColor(R.color.red_600, host.resources), badge.currentTextColor)
            assertEquals(c.simpleName, 11f * host.resources.displayMetrics.scaledDensity, badge.textSize, 0.01f)
        }
    }

    @Test
    fun gridItemShowsItsNameAndIconSizesItAndOutlinesWhenSelected() {
        // The grid item is built in code and updated with a name and a drawable resource.
        val item = ListGridItemView(host)
        item.update("Bank", R.drawable.arrow)
        assertEquals("Bank", item.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(item.findViewById<TDSImageView>(R.id.icon).drawable != null)
        item.setSize(ListGridItemView.Size.BIG)
        // The BIG size sets the icon width to 30dp, converted to pixels with the host's display
        // metrics.
        assertEquals(AppHelpers.dpToPx(30f, host), item.findViewById<View>(R.id.icon).layoutParams.width)
        // The stroke is 0 until the item is selected; selecting it sets a blue_500 stroke 2dp
        // wide.
        assertEquals(0f, item.strokeWidth)
        item.isSelected = true
        assertEquals(Palette.blue_500, item.strokeColor)
        assertEquals(AppHelpers.dpToPx(2f).toFloat(), item.strokeWidth)
    }
}
