/*
 * Checks that DateUtils day starts fall on midnight in its default zone and lie whole days apart.
 * It also checks that parseUri gives null for null or empty text and otherwise matches Uri.parse.
 */
package im.toss.dream.util

import android.net.Uri
import im.toss.extensions.parseUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @Test
    fun daysStartAtMidnightInTheDefaultZone() {
        val today = DateUtils.getStartOfDaysAgo(0)
        val calendar = Calendar.getInstance(DateUtils.getDefaultTimeZone()).apply { time = today }
        // The four fields sum to 0 only when each is 0, so this holds only at exactly
        // 00:00:00.000.
        assertEquals(0, calendar[Calendar.HOUR_OF_DAY] + calendar[Calendar.MINUTE] + calendar[Calendar.SECOND] + calendar[Calendar.MILLISECOND])
        assertEquals(7 * 60 * 60 * 1000, DateUtils.getDefaultTimeZone().rawOffset)
        // Six days back is 6 × 86,400,000 = 518,400,000 ms earlier.
        assertEquals(6 * 24 * 60 * 60 * 1000L, today.time - DateUtils.getStartOfDaysAgo(6).time)
    }

    @Test
    fun parsesOnlyNonEmptyUris() {
        assertNull(parseUri(null))
        assertNull(parseUri(""))
        assertEquals(Uri.parse("app://pay?id=1"), parseUri("app://pay?id=1"))
    }
}
