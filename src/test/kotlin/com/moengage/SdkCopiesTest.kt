/*
 * Exercises several SDK classes under Robolectric by building each object directly and asserting
 * on what it returns or on the order in which callbacks run. Concurrency is observed through
 * CountDownLatch waits capped at five seconds, so a job that never runs fails the test instead of
 * hanging it. Work posted to the main looper runs only when the test idles the looper's shadow.
 * The plugin dispatcher is set up through calls on the class itself, so its emitter and pending
 * events are shared by every test that touches them.
 */
package com.moengage

import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.util.k.a
import io.reactivex.Observer
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.model.cryptography.ModuleResult
import com.moengage.core.internal.model.cryptography.ResultState
import com.moengage.core.internal.model.query.QueryParams
import com.moengage.core.internal.model.query.WhereClause
import com.moengage.filter.DateFilter
import com.moengage.plugin.base.EventEmitter
import com.moengage.plugin.base.PluginEventDispatcher
import com.moengage.plugin.base.model.Event
import com.moengage.pushbase.internal.repository.CampaignPayloadMapper
import com.moengage.pushbase.model.CampaignPayload
import com.moengage.value.DateValue
import com.moengage.value.NumericValue
import com.moengage.value.StringValue
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SdkCopiesTest {
    @Test
    fun uniqueJobIsRefusedWhileItsTagIsActiveAndRunsOnceItIsFreed() {
        val manager = TaskManager.getOrCreateInstance()
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The first unique SYNC job signals started and then blocks on release, so its tag stays
        // active for the next assertion.
        assertTrue(manager.submitJob(Job("SYNC", true, Runnable { started.countDown(); release.await() })))
        assertTrue(started.await(5, SECONDS))
        // A second unique job with the same tag is refused, and submitJob returns false, while the
        // first one is still running.
        assertFalse(manager.submitJob(Job("SYNC", true, Runnable {})))
        release.countDown()
        // the single queue runs this only after the first job has freed its tag
        val queued = CountDownLatch(1)
        assertTrue(manager.submitJob(Job("OTHER", false, Runnable { queued.countDown() })))
        assertTrue(queued.await(5, SECONDS))
        val again = CountDownLatch(1)
        // Submitting SYNC again now succeeds, which shows the tag is released once its job has
        // ended.
        assertTrue(manager.submitJob(Job("SYNC", true, Runnable { again.countDown() })))
        assertTrue(again.await(5, SECONDS))
    }

    @Test
    fun queryParamsAndModuleResultKeepWhatTheyAreGiven() {
        // The projection and where clause are passed by position and the rest by name; each getter
        // must return its named value unchanged.
        val params = QueryParams(
            arrayOf("campaign_id"), WhereClause("status = ?", arrayOf("active")),
            selection = "campaign_id", sortOrder = "priority DESC", limit = 5
        )
        assertEquals("campaign_id", params.getSelection())
        assertEquals("priority DESC", params.getSortOrder())
        assertEquals(5, params.getLimit())
        // ModuleResult keeps the message it was built with, alongside the FAILURE state.
        assertEquals("no key", ModuleResult(ResultState.FAILURE, "no key").getMessage())
    }

    @Test
    fun filtersCompareValuesByTheirRules() {
        // One hour in milliseconds, as a Double, because DateValue is built from Double times
        // here.
        val hour = 3_600_000.0
        val now = System.currentTimeMillis().toDouble()
        val filter = DateFilter<DateValue>()
        val twoHoursAgo = DateValue(now - 2 * hour, "absolute", "inTheLast")
        // With twoHoursAgo as the bound, a value one hour old falls inside the last two hours and
        // one three hours old falls outside.
        assertTrue(filter.inTheLast(DateValue(now - hour, "absolute", "inTheLast"), twoHoursAgo))
        assertFalse(filter.inTheLast(DateValue(now - 3 * hour, "absolute", "inTheLast"), twoHoursAgo))
        // on: from the given day's start (inclusive) to a day later
        assertTrue(filter.on(twoHoursAgo, twoHoursAgo))
        // now + 23 h is twoHoursAgo + 25 h, which lies beyond the 24 h that follow that day's
        // start, so it does not count as on that day.
        assertFalse(filter.on(DateValue(now + 23 * hour, "absolute", "on"), twoHoursAgo))

        // With the flag false, AbC and abc compare equal; with the flag true, they differ.
        assertEquals(0, StringValue("AbC", false).compareTo(StringValue("abc", false)))
        assertTrue(StringValue("AbC", true).compareTo(StringValue("abc", true)) != 0)
        // A number given as a string and the same number given as a Double compare equal.
        assertEquals(0, NumericValue("3").compareTo(NumericValue(3.0)))
    }

    @Test
    fun pushPayloadBecomesACampaignModelWithItsBundleAsJson() {
        val bundle = Bundle().apply {
            putString("gcm_alert", "Hi")
            putLong("MOE_MSG_RECEIVED_TIME", 100L)
        }
        // The 200 passed to CampaignPayload becomes deliveryTime, while receivedTime comes from
        // the bundle's MOE_MSG_RECEIVED_TIME entry, which is 100.
        val model = CampaignPayloadMapper().toCampaignModel(CampaignPayload("c1", "tag", 200L, bundle))
        assertEquals(100L, model.receivedTime)
        assertEquals(200L, model.deliveryTime)
        // The bundle's extras are kept in the model as a JSON string, so gcm_alert can be read
        // back by key.
        assertEquals("Hi", JSONObject(model.payload).getString("gcm_alert"))
    }

    @Test
    fun handlerExecutorRunsTasksOnItsLooperInOrder() {
        val ran = ArrayList<Int>()
        val executor = a(Looper.getMainLooper())
        // execute only queues the task: nothing has run until the main looper is idled, and then
        // both tasks run in the order they were submitted.
        executor.execute { ran.add(1) }
        executor.execute { ran.add(2) }
        assertTrue(ran.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun pluginEventsWaitForTheFlushThenGoStraightToTheEmitter() {
        val emitted = ArrayList<Event>()
        val first = Event()
        val second = Event()
        PluginEventDispatcher.setEventEmitter(object : EventEmitter {
            override fun emit(event: Event) { emitted.add(event) }
        })
        // An event dispatched before the flush is held back, the flush hands it to the emitter,
        // and the later event goes straight through, so the list reads first and then second.
        PluginEventDispatcher.dispatch(first)
        assertTrue(emitted.isEmpty())
        PluginEventDispatcher.flushPendingEvents()
        PluginEventDispatcher.dispatch(second)
        assertEquals(listOf(first, second), emitted)
    }

    @Test
    fun initialValueObservableSetsUpThenEmitsTheCurrentValue() {
        val steps = ArrayList<String>()
        val observable = object : com.jakewharton.rxbinding3.a<String>() {
            override fun l(observer: Observer<in String>) { steps.add("listen") }
            override fun k() = "current"
        }
        // Subscribing calls the l override first and only then passes k's value to the subscriber,
        // so the list reads listen and then current.
        observable.subscribe { steps.add(it) }
        assertEquals(listOf("listen", "current"), steps)
    }
}
