package im.toss.core.tracker

import im.toss.core.tracker.pulltorefresh.LoadTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    @Test
    fun statesChainThroughFromState() {
        val params = mapOf<String, Any?>("tab" to 1)
        assertFalse(trackState("home", null))
        assertFalse(trackState("list", params))
        assertEquals("home", TrackState.current!!.params["from_state"])
        assertEquals(1, TrackState.current!!.params["tab"])
        trackState("detail", null)
        assertEquals("detail", TrackState.current!!.state)
        assertEquals("list", TrackState.current!!.params["from_state"])
        // the caller's map never gets the from_state entry
        assertEquals(mapOf("tab" to 1), params)
        assertFalse(trackEvent("pay", null))
    }

    @Test
    fun loadTimerMeasuresFromStartToStop() {
        val timer = LoadTimer(RuntimeEnvironment.getApplication(), "test")
        assertEquals(0L, timer.stop())
        timer.start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        assertEquals(250L, timer.stop())
        assertEquals(0L, timer.stop())
        assertFalse(TossTracker.trackLoading(250L))
    }

    @Test
    fun ticksPushTheEmptyActionAndErrorsAreLogged() {
        val flushed = TossTracker.flushActions.test()
        TickEventConsumer.INSTANCE.accept(1L)
        flushed.assertValueCount(1)
        assertSame(TrackerNoOpAction.INSTANCE, flushed.values()[0])
        flushed.values()[0].run()

        ErrorLogConsumer.INSTANCE.accept(IllegalStateException("boom"))
        val log = ShadowLog.getLogsForTag("TossTracker").single()
        assertEquals("java.lang.IllegalStateException: boom", log.msg)
        assertTrue(log.throwable is IllegalStateException)

        TossTracker.logError(RuntimeException())
        TossTracker.logError("tag", null, null)
    }
}
