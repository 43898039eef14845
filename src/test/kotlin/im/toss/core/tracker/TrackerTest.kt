/*
 * Covers the tracker's chaining of states, LoadTimer, the lifecycle log written as the app moves
 * to the foreground and back, and the tick and error consumers. The tests read Robolectric's
 * ShadowLog and drive ShadowSystemClock and the main looper, so timings and log output are the
 * same on every run. TrackState.current is shared state that each trackState call replaces, so the
 * assertions read it right after the call they check.
 */
package im.toss.core.tracker

import androidx.startup.InitializationProvider
import im.toss.core.tracker.pulltorefresh.LoadTimer
import im.toss.dream.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    @Test
    fun statesChainThroughFromState() {
        val params = mapOf<String, Any?>("tab" to 1)
        // Both calls return false here.
        assertFalse(trackState("home", null))
        assertFalse(trackState("list", params))
        // The second state gets from_state set to home, together with the caller's tab entry.
        assertEquals("home", TrackState.current!!.params["from_state"])
        assertEquals(1, TrackState.current!!.params["tab"])
        trackState("detail", null)
        assertEquals("detail", TrackState.current!!.state)
        // Each new state takes the name of the one before it as its from_state.
        assertEquals("list", TrackState.current!!.params["from_state"])
        // the caller's map never gets the from_state entry
        assertEquals(mapOf("tab" to 1), params)
        assertFalse(trackEvent("pay", null))
    }

    @Test
    fun loadTimerMeasuresFromStartToStop() {
        val timer = LoadTimer(RuntimeEnvironment.getApplication(), "test")
        // Calling stop before any start returns 0.
        assertEquals(0L, timer.stop())
        timer.start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        // With the clock moved forward 250 ms, stop returns exactly 250; the next stop returns 0
        // because the start was cleared.
        assertEquals(250L, timer.stop())
        assertEquals(0L, timer.stop())
        assertFalse(TossTracker.trackLoading(250L))
    }

    @Test
    fun goingToTheForegroundAndBackRunsTheLifecycleWork() {
        // logger2 is read only for the side effect of loading TossTracker before any lifecycle
        // event.
        TossTracker.logger2
        // a device's start-up runs the startup provider, which starts the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // setup runs the activity through create, start and resume, and then pause and stop move
        // it back out.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process stops 700 ms after its last activity

        val logs = ShadowLog.getLogsForTag("TossTracker").map { it.msg }
        // Each process lifecycle step is logged in order, and on stop the tracker also logs how
        // many logs that foreground scope sent, which is zero here.
        assertEquals(listOf("├─ lifecycle ON_START", "├─ lifecycle ON_RESUME", "├─ lifecycle ON_PAUSE", "├─ lifecycle ON_STOP",
            "number of logs sent this foreground scope: 0"), logs)
    }

    @Test
    fun ticksPushTheEmptyActionAndErrorsAreLogged() {
        val flushed = TossTracker.flushActions.test()
        // One tick emits exactly one flush action, the shared TrackerNoOpAction instance, which
        // can be run.
        TickEventConsumer.INSTANCE.accept(1L)
        flushed.assertValueCount(1)
        assertSame(TrackerNoOpAction.INSTANCE, flushed.values()[0])
        flushed.values()[0].run()

        // The error is logged once under the TossTracker tag, with its toString as the message and
        // the throwable attached.
        ErrorLogConsumer.INSTANCE.accept(IllegalStateException("boom"))
        val log = ShadowLog.getLogsForTag("TossTracker").single()
        assertEquals("java.lang.IllegalStateException: boom", log.msg)
        assertTrue(log.throwable is IllegalStateException)

        // logError accepts a bare throwable, and also a tag with null arguments, without throwing.
        TossTracker.logError(RuntimeException())
        TossTracker.logError("tag", null, null)
    }
}
