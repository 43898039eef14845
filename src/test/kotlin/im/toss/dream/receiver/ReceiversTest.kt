/*
 * Drives the alarm, boot-completed and reward-notification paths in the running app and checks the
 * JS calls each one produces. The init block starts MainActivity so a React context exists before
 * the listener is attached to it. Each test idles the main looper before asserting, so posted work
 * has run.
 */
package im.toss.dream.receiver

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.common.util.AppHelpers
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import im.toss.dream.alarm.AlarmModule
import im.toss.dream.service.TossHeadlessJsTaskService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm, boot and reward-click jobs in the running app; JS calls are recorded as "method:args". */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication() as TossApplication
    private val jsCalls = mutableListOf<String>()

    init {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHelpers.currentReactContext(AppHelpers.reactApplication(app)!!)!!.addJSModuleCallListener { _, method, args ->
            jsCalls += "$method:" + args.joinToString { if (it is ReadableMap) "${it.toHashMap()}" else "$it" }
        }
    }

    @Test
    fun registeredAlarmReachesJsWithItsId() {
        val module = app.reactNativeHost.reactInstanceManager.nativeModules.first { it is AlarmModule } as AlarmModule
        module.registerAlarm(7, System.currentTimeMillis() + 60_000)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Fires the next scheduled alarm, the one registerAlarm set a minute ahead.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        shadowOf(Looper.getMainLooper()).idle()
        // The alarm's id 7 comes through as the second emit argument.
        assertEquals(listOf("emit:triggerAndroidAlarm, 7"), jsCalls)
    }

    @Test
    fun bootCompletedReachesJs() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("emit:bootCompletedAndroidDevice, null"), jsCalls)
    }

    @Test
    fun rewardClickStartsTheHeadlessTaskWithItsType() {
        val extra = "im.toss.dream.extra.CLICK_REWARD_NOTIFICATION_TYPE"
        app.sendBroadcast(Intent(app, TossBroadcastReceiver::class.java).putExtra(extra, "cashback"))
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started services without running them, so the test takes the
        // recorded intent and runs the service itself.
        val started = shadowOf(app).nextStartedService
        assertEquals(TossHeadlessJsTaskService::class.java.name, started.component!!.className)
        Robolectric.buildService(TossHeadlessJsTaskService::class.java, started).create().startCommand(0, 1)
        // substringAfter(", ") drops the first argument, leaving the task name and its map with
        // the extra's type.
        assertEquals("ClickRewardNotification, {type=cashback}", jsCalls.single().substringAfter(", "))
    }
}
