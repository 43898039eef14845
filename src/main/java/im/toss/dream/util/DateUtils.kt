/*
 * Computes midnight a given number of days back in the fixed Asia/Ho_Chi_Minh zone.
 */
package im.toss.dream.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {
fun getStartOfDaysAgo(daysAgo: Int): Date {
    val calendar = Calendar.getInstance(getDefaultTimeZone())
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    // The time fields are zeroed first, so daysAgo 0 gives today's midnight and 1 gives
    // yesterday's, while negative values move forward.
    calendar.add(Calendar.DAY_OF_MONTH, -1 * daysAgo)
    return calendar.time
}

fun getDefaultTimeZone(): TimeZone =
    TimeZone.getTimeZone("Asia/Ho_Chi_Minh")
}
