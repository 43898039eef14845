/*
 * Checks that Palette turns colour token names into the kit's colour resources after
 * UIKit.initialize. It also checks Palette's membership test and the linear blend getProgressColor
 * makes between two colours.
 */
package im.toss.uikit.color

import android.graphics.Color
import im.toss.uikit.R
import im.toss.uikit.UIKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaletteTest {
    @Test
    fun parsesTokenNamesToTheKitColours() {
        val app = RuntimeEnvironment.getApplication()
        UIKit.initialize(app)
        val blue50 = app.getColor(R.color.blue_50)
        // The "blue-50" token and the blue_050 field resolve to the same resource colour.
        assertEquals(blue50, Palette.parseColor("blue-50", app))
        assertEquals(blue50, Palette.blue_050)
        // Adaptive names are padded to three digits; "gray" is read as "grey".
        assertEquals(app.getColor(R.color.adaptiveGrey_050), Palette.parseColor("adaptive-gray-50", app))
        // An unknown name gives 0 rather than throwing.
        assertEquals(0, Palette.parseColor("no-such-colour", app))
        // Membership is decided by the colour value, so any resource colour of the kit counts and
        // an arbitrary ARGB value does not.
        assertTrue(Palette.containsColor(app.getColor(R.color.teal_700)))
        assertFalse(Palette.containsColor(0x12345678))
    }

    @Test
    fun progressColourBlendsFromStartToEnd() {
        assertEquals(Color.BLACK, Palette.getProgressColor(0f, Color.BLACK, Color.WHITE))
        assertEquals(Color.WHITE, Palette.getProgressColor(1f, Color.BLACK, Color.WHITE))
        // Half of 255 is 127.5, which gives 127 in each channel, not 128.
        assertEquals(Color.rgb(127, 127, 127), Palette.getProgressColor(0.5f, Color.BLACK, Color.WHITE))
    }
}
