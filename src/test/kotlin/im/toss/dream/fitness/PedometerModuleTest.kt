/*
 * Runs GoogleFitnessModule in the started app with a shadow step-counter sensor. The sensor is fed
 * cumulative counts, each stamped a given number of days back. steps sends one event and idles the
 * main looper so the module has handled it before the next assertion; call does the same for
 * promise methods. emitted collects the payloads of "pedometerTodayData" events through a JS-call
 * listener added in setUp. The default time zone is switched before each test and restored after
 * it.
 */
package im.toss.dream.fitness

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import im.toss.dream.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PedometerModuleTest {
    /**
     * Saved at construction, before setUp changes it, so tearDown can put it back.
     */
    private val defaultZone = TimeZone.getDefault()
    private val app get() = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val module = (app as ReactApplication).reactNativeHost.reactInstanceManager.nativeModules
        .filterIsInstance<GoogleFitnessModule>().single()
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    /**
     * Registers the step counter with the shadow SensorManager so it can be found like a device
     * sensor.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java)).apply { addSensor(counter) }
    private val emitted = mutableListOf<Any?>()

    @Before fun setUp() {
        // The device is in the app's time zone, where the week's days are counted.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
        module.reactApplicationContext.addJSModuleCallListener { _, method, args ->
            if (method == "emit" && args[0] == "pedometerTodayData") emitted += args[1]
        }
    }

    @After fun tearDown() = TimeZone.setDefault(defaultZone)

    private fun call(method: (Promise) -> Unit) = PromiseImpl().also { method(it); ShadowLooper.idleMainLooper() }

    private fun steps(count: Float, daysAgo: Long = 0) {
        // The timestamp is elapsed-realtime nanoseconds minus whole days, so daysAgo = 1 lands 24
        // hours earlier.
        val at = SystemClock.elapsedRealtimeNanos() - TimeUnit.DAYS.toNanos(daysAgo)
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(counter, floatArrayOf(count)).setTimestamp(at).build(), counter)
        ShadowLooper.idleMainLooper()
    }

    @Test fun authorizedStepsOfTwoDaysAreReadAndListened() {
        val granted = call(module::requestGoogleFitnessPermission)
        // Answers the activity the module started for a result with RESULT_OK, which resolves the
        // permission promise with true.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(true, granted.value)
        assertEquals("authorized", call(module::getPedometerAuthorization).value)

        module.recordStep()
        steps(1000f, daysAgo = 1) // where counting starts
        steps(1300f, daysAgo = 1)
        steps(1500f)
        // Today's steps are 1500 - 1300 = 200, counted from yesterday's last reading.
        assertEquals(200, call(module::getTodayStep).value)
        // Yesterday is 1300 - 1000 = 300 in the sixth slot, today's 200 is last, and the five
        // earlier days are 0.
        assertEquals(listOf(0, 0, 0, 0, 0, 300, 200), (call(module::getWeekStep).value as ReadableArray).toArrayList())

        module.startListenTodayPedometerData()
        ShadowLooper.idleMainLooper()
        steps(1550f)
        // Starting to listen emits today's 200. The reading of 1550 emits 1550 - 1300 = 250.
        assertEquals(listOf<Any?>(200, 250), emitted)
        assertTrue(call(module::stopListenTodayPedometerData).isSettled)
        steps(1600f)
        // After stopping, 1600 adds no event, but getTodayStep still counts it: 1600 - 1300 = 300.
        assertEquals(listOf<Any?>(200, 250), emitted)
        assertEquals(300, call(module::getTodayStep).value)
    }

    @Test fun withoutAuthorizationOrPermission() {
        assertEquals("denied", call(module::checkActivityRecognitionPermission).value)
        val asked = call(module::requestActivityRecognition)
        // The module's permission request is taken from the shadow activity and answered as
        // denied.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("denied", (asked.value as ReadableMap).toHashMap()["permissionState"])

        assertEquals("denied", call(module::getPedometerAuthorization).value)
        module.recordStep()
        // Without authorization both step reads reject with these messages, and listening then
        // emits nothing.
        assertEquals("Google Sign-In Error", call(module::getTodayStep).error?.message)
        assertEquals("GoogleFitness Permission denied", call(module::getWeekStep).error?.message)
        module.startListenTodayPedometerData()
        steps(10f)
        assertEquals(emptyList<Any?>(), emitted)
    }
}
