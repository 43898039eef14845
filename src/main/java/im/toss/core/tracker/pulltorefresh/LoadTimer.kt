package im.toss.core.tracker.pulltorefresh

import android.content.Context
import android.os.SystemClock

class LoadTimer(private val context: Context, private val loaderName: String) {
    private var startedAt: Long? = null

    /**
     * elapsedRealtime is monotonic and counts deep sleep, so clock changes don't skew it.
     */
    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    /** The time since start() in ms (0 if not started), which ends this run. */
    fun stop(): Long {
        val start = startedAt ?: return 0L
        startedAt = null
        return SystemClock.elapsedRealtime() - start
    }
}
