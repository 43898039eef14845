package im.toss.core.utils

import android.os.SystemClock
import android.util.Log

/**
 * Traces the time from a start point (on the elapsedRealtime clock) to each named mark, in the log
 * under [name].
 */
class TimeTracer(private val name: String) {
    private var startTime = SystemClock.elapsedRealtime()

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun mark(label: String) {
        Log.i(name, "$label +${SystemClock.elapsedRealtime() - startTime}ms")
    }
}
