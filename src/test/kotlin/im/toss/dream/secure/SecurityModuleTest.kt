/*
 * Starts the app, takes the SecurityModule from its React instance, calls killProcess, and checks
 * through ShadowProcess that the current process id was marked killed. Robolectric records the
 * kill instead of ending the test JVM.
 */
package im.toss.dream.secure

import android.os.Process
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class SecurityModuleTest {
    @Test
    fun killProcessKillsTheAppsProcess() {
        val app = RuntimeEnvironment.getApplication() as TossApplication
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val module = app.reactNativeHost.reactInstanceManager.nativeModules.first { it is SecurityModule } as SecurityModule
        module.killProcess()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
