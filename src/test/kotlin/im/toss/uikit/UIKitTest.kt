package im.toss.uikit

import android.graphics.Typeface
import im.toss.uikit.font.TDSFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
        // The app's start initializes the kit too; the kit's bold font then becomes the default bold.
        val app = RuntimeEnvironment.getApplication()
        val bold = TDSFont.BOLD.toTypeface(app)
        UIKit.initialize(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (Typeface.DEFAULT_BOLD !== bold && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(bold)
        assertSame(bold, Typeface.DEFAULT_BOLD)
        assertNotNull(TDSFont.REGULAR.toTypeface(app))
        assertEquals(app.resources, UIKit.getResources())
        // The kit's line icons are found by name among the drawables.
        assertTrue(UIKit.isLineIcon(R.drawable.icn_arrow_downwards))
    }
}
