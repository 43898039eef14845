/*
 * Checks the output size of CircleCropTransformation at xxhdpi, where density is 3. It also checks
 * that StringDrawable.get returns equal drawables for the same text and size, and that a drawable
 * renders into a bitmap of the requested bounds.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import im.toss.uikit.UIKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class DrawablesTest {
    @Test
    fun circleCropMakesASquareOfTheGivenDpSize() {
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val out = CircleCropTransformation(sizeAsDp = 40f).transform(source)
        // 40 dp at density 3 is 120 px, and the output is square whatever the 200×100 source's
        // shape.
        assertEquals(120, out.width)
        assertEquals(120, out.height)
        // Without a size, the shorter side of the source is kept.
        val out2 = CircleCropTransformation().transform(Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888))
        assertEquals(60, out2.width)
    }

    @Test
    fun stringDrawableDrawsIntoABitmapOfItsBounds() {
        UIKit.initialize(RuntimeEnvironment.getApplication())
        val drawable = StringDrawable.get("7", dipSize = 20f)
        // Two gets with the same text and size compare equal.
        assertEquals(drawable, StringDrawable.get("7", dipSize = 20f))
        // toBitmap sets the requested 60×40 as the bounds before drawing, so the bitmap takes that
        // size rather than the drawable's own.
        val bitmap = drawable.toBitmap(60, 40)
        assertEquals(60, bitmap.width)
        assertEquals(40, bitmap.height)
    }
}
