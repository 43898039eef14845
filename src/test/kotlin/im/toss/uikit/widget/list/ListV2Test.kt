/*
 * Builds the V2 selector and footer from one shared attribute set, and the header in code. It then
 * checks the title text, the border's visibility and margin, the disabled overlay, the footer's
 * end icon and id, and which header texts are shown.
 */
package im.toss.uikit.widget.list

import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.list.v2.BorderType
import im.toss.uikit.widget.list.v2.DisabledType
import im.toss.uikit.widget.list.v2.ListFooterV2
import im.toss.uikit.widget.list.v2.ListHeaderV2
import im.toss.uikit.widget.list.v2.ListSelectorV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListV2Test {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun selectorFooterAndHeaderShowTitleBorderAndOverlay() {
        // The selector and footer both read this same set, so each must accept all of these
        // attributes.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Pick one")
            .addAttribute(R.attr.border, "true")
            .addAttribute(R.attr.borderType, "full")
            .addAttribute(R.attr.disabledType, "type2")
            .build()
        val selector = ListSelectorV2(context, attrs)
        assertEquals("Pick one", selector.title.text.toString())
        assertEquals(View.VISIBLE, selector.border.visibility)
        // The full border type is expected to leave no left inset on the border line.
        assertEquals(0, (selector.border.layoutParams as android.view.ViewGroup.MarginLayoutParams).leftMargin)
        // The type2 disabled style is expected to give the overlay view a background.
        assertNotNull(selector.overlayView.background)

        val footer = ListFooterV2(context, attrs)
        footer.setIcon(R.drawable.icn_arrow_rightwards)
        assertEquals("Pick one", footer.title.text.toString())
        // Index 2 of compoundDrawables is the right-hand drawable, so setIcon puts the icon after
        // the title text.
        assertNotNull(footer.title.compoundDrawables[2])
        // The footer carries this fixed id even though none was given in the attributes.
        assertEquals(R.id.list_footer_v2, footer.id)

        val header = ListHeaderV2(context)
        header.setTitle("Accounts")
        header.setValue("3")
        header.setBorderType(BorderType.LEFT24)
        header.setDisabledType(DisabledType.NONE)
        assertEquals(View.VISIBLE, header.value.visibility)
        // A subtitle that was never set stays GONE, while the value that was set is visible.
        assertEquals(View.GONE, header.subtitle.visibility)
    }
}
