/*
 * Takes MoengageHelperModule from the running app's React instance and reads Robolectric's
 * captured log to check that logNotificationReceive writes one "MoEngage" line for a payload whose
 * push_from is "moengage", and writes nothing for another sender. The line must contain the
 * notification marker and the gcm_title entry.
 */
package im.toss.dream.MoengageHelper

import com.facebook.react.bridge.Arguments
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MoengageHelperModuleTest {
    @Test
    fun logsAMoEngagePayloadAndIgnoresOthers() {
        val app = RuntimeEnvironment.getApplication() as TossApplication
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val module = app.reactNativeHost.reactInstanceManager.nativeModules
            .first { it is MoengageHelperModule } as MoengageHelperModule
        // Clearing the log drops lines written during startup, so the counts below see only these
        // two calls.
        ShadowLog.clear()

        module.logNotificationReceive(payload("other", "x"))
        assertEquals(0, ShadowLog.getLogsForTag("MoEngage").size)

        module.logNotificationReceive(payload("moengage", "Hello"))
        val logs = ShadowLog.getLogsForTag("MoEngage")
        assertEquals(1, logs.size)
        // The log text is the assertion message, so a failure shows what was written.
        assertTrue(logs[0].msg, "NOTIFICATION_RECEIVED_MOE" in logs[0].msg && "gcm_title=Hello" in logs[0].msg)
    }

    /**
     * The payload is a React map with only push_from and gcm_title.
     */
    private fun payload(from: String, title: String) =
        Arguments.createMap().apply { putString("push_from", from); putString("gcm_title", title) }
}
