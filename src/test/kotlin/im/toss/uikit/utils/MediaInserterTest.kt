/*
 * Runs the media-store insert builder end to end, and the vibration extension, on the Robolectric
 * application context. The first test inserts a small bitmap, then reads the row and the stored
 * bytes back through the content resolver. The second test checks the shadow vibrator after one
 * call.
 */
package im.toss.uikit.utils

import android.graphics.Bitmap
import android.os.Vibrator
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaInserterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun insertsAnImageIntoTheMediaStore() {
        // insertAsSingle gives a deferred result, and blockingGet waits for the content URI
        // string.
        val uri = MediaInserter.Companion(null).with(context).title("receipt")
            .source(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).insertAsSingle().blockingGet()

        assertTrue(uri.startsWith("content://media/external/images/media/"))
        // Reading the row back confirms that the builder's title was stored and that the bitmap
        // was saved as JPEG.
        context.contentResolver.query(Uri.parse(uri), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("receipt", it.getString(it.getColumnIndexOrThrow("title")))
            assertEquals("image/jpeg", it.getString(it.getColumnIndexOrThrow("mime_type")))
        }
        // Opening the stream checks that image bytes were written, not just the row.
        assertTrue(context.contentResolver.openInputStream(Uri.parse(uri))!!.use { it.readBytes() }.isNotEmpty())
        // without a title the insert fails and gives null
        assertNull(MediaInserter.Companion(null).with(context).source(ByteArray(1)).insert())
    }

    @Test
    fun vibratesThePattern() {
        // Only the shadow's vibrating flag is checked, not the pattern that was played.
        context.vibe(Vibration(longArrayOf(0, 30, 20, 30), null))
        assertTrue(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
    }
}
