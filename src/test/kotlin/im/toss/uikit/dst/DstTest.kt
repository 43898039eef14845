/*
 * Feeds Dst a JSON list of elements and checks that it builds a vertical LinearLayout with one
 * child per built element, in JSON order. Of the six entries, the Unknown type and the Border with
 * no properties add nothing, which leaves four children. Strings such as "underline", "dark",
 * "weak" and "height24" become a flag, button type and style indices, and a 24 dp height.
 * "disabled": true turns the button off.
 */
package im.toss.uikit.dst

import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import im.toss.uikit.R
import im.toss.uikit.widget.AmountTop
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.buttons.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DstTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UIKit)

    @Test
    fun generatesTheElementsOfAJsonSampleInOrder() {
        val json = """{"elements": [
            {"elementType": "AmountTop", "properties": {"title": "12,000", "subtitle": "Balance",
                "subtitleType": "underline", "button": {"title": "Send", "type": "dark", "style": "weak"}}},
            {"elementType": "Border", "properties": {"type": "height24"}},
            {"elementType": "Unknown", "properties": {}},
            {"elementType": "Border"},
            {"elementType": "Button", "properties": {"title": "Next", "size": "large", "disabled": true}},
            {"elementType": "Badge", "properties": {"label": "NEW", "type": "red"}}
        ]}"""
        // generate returns a View; here the root is the LinearLayout that holds the elements.
        val root = Dst(context).generate(json) as LinearLayout

        assertEquals(LinearLayout.VERTICAL, root.orientation)
        assertEquals(4, root.childCount)
        val top = root.getChildAt(0) as AmountTop
        assertEquals("12,000", top.title.toString())
        assertEquals("Balance", top.subtitle.toString())
        assertTrue(top.subtitleUnderline)
        assertEquals("Send", top.buttonLabel.toString())
        // Type and style are stored as the enums' index values, not as the enums themselves.
        assertEquals(Button.Type.DARK.index, top.buttonsType)
        assertEquals(Button.Style.WEAK.index, top.buttonsStyle)
        val border = root.getChildAt(1)
        // "height24" becomes 24 dp converted to px at the screen density and cut to an Int.
        assertEquals((24 * context.resources.displayMetrics.density).toInt(), border.layoutParams.height)
        val button = root.getChildAt(2) as Button
        assertEquals("Next", button.text.toString())
        assertFalse(button.isEnabled)
        assertEquals("NEW", (root.getChildAt(3) as TDSBadge).text.toString())
    }
}
