/*
 * Attaches a ByteCounter as an ExoPlayer transfer listener to a 100-byte in-memory source. It then
 * reads the private byteCount by reflection after two 60-byte reads. The first read returns 60 and
 * the second only the remaining 40, so the total is 100.
 */
package im.toss.traffic.media.datasource

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ByteCounterTest {
    @Test
    fun countsTheBytesExoPlayerReads() {
        val counter = ByteCounter("media://clip")
        val source = ByteArrayDataSource(ByteArray(100)).apply { addTransferListener(counter) }
        source.open(DataSpec(Uri.parse("media://clip")))
        val buffer = ByteArray(60)
        source.read(buffer, 0, 60)
        source.read(buffer, 0, 60)
        source.close()
        val count = ByteCounter::class.java.getDeclaredField("byteCount").apply { isAccessible = true }
        assertEquals(100L, count.get(counter))
    }
}
