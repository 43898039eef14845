package im.toss.uikit

import android.graphics.Typeface
import im.toss.uikit.font.TDSFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UIKitTest {
    @Test
    fun initializeSetsTheKitFontsAsTheDefaultTypefaces() {
        val app = RuntimeEnvironment.getApplication()
        val before = Typeface.DEFAULT_BOLD
        UIKit.initialize(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (Typeface.DEFAULT_BOLD === before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertNotSame(before, Typeface.DEFAULT_BOLD)
        assertNotNull(TDSFont.REGULAR.toTypeface(app))
        assertEquals(app.resources, UIKit.getResources())
        // The kit's line icons are found by name among the drawables.
        assertTrue(UIKit.isLineIcon(R.drawable.icn_arrow_downwards))
    }
}
