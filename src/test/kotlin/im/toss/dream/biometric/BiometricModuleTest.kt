/*
 * Tests BiometricModule's promise-based calls against Robolectric's biometric shadows. Settled is
 * a Promise that completes a future with the resolved value or with the rejection's throwable. Its
 * await idles the main looper until the future is done, so work the module posts there can run.
 * canAuthenticateAndroid is checked for both answers the shadow manager can give.
 * authenticateAndroid is checked for success, for an error code with its message, and for
 * cancellation. A module built on a bare React context must reject.
 */
package im.toss.dream.biometric

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.biometric.BiometricPrompt
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import im.toss.core.biometric.data.AuthenticationException
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class BiometricModuleTest {
    private val app = RuntimeEnvironment.getApplication() as TossApplication
    /**
     * MainActivity is set up so an activity is in front while the prompts run;
     * withNoActivityInFrontThePromptIsRejected covers the case without one.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val module = app.reactNativeHost.reactInstanceManager.nativeModules
        .first { it is BiometricModule } as BiometricModule

    /** A promise settled by the module: its value, or its rejection. */
    private class Settled : Promise {
        /**
         * A rejection also completes the future, with the throwable as its value, so callers tell
         * failure from success by the result's type and not by an exception from get.
         */
        val result = CompletableFuture<Any?>()
        override fun resolve(value: Any?) { result.complete(value) }
        override fun reject(throwable: Throwable) { result.complete(throwable) }
        fun await(): Any? {
            val deadline = System.currentTimeMillis() + 5_000
            // The loop stops when the future is done or after 5 s. get then waits at most 1 s more
            // and throws TimeoutException if the promise is still pending, which fails the test.
            while (!result.isDone && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
            return result.get(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun canAuthenticateResolvesWhatThePlatformReports() {
        val manager = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        manager.setCanAuthenticate(true)
        assertEquals(true, Settled().also { module.canAuthenticateAndroid(it) }.await())
        manager.setCanAuthenticate(false)
        assertEquals(false, Settled().also { module.canAuthenticateAndroid(it) }.await())
    }

    @Test
    fun thePromptOnTheMainActivitySettlesAsTheMapperSaysAndCancelEndsIt() {
        val succeeded = Settled()
        module.authenticateAndroid("Sign in", "Cancel", succeeded)
        // Idling lets the module show the prompt on the main thread before the shadow is asked for
        // the current prompt.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("SUCCEEDED", succeeded.await())

        val failed = Settled()
        module.authenticateAndroid("Sign in", "Cancel", failed)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_HW_UNAVAILABLE, "no sensor")
        // The rejection must carry the shadow's error code and message as an
        // AuthenticationException.
        val error = failed.await() as AuthenticationException
        assertEquals(BiometricPrompt.ERROR_HW_UNAVAILABLE, error.errorCode)
        assertEquals("no sensor", error.errorMessage)

        module.authenticateAndroid("Sign in", "Cancel", Settled())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        // After cancelling and idling, no current prompt means the third prompt was dismissed. Its
        // Settled is never awaited.
        module.cancelAuthenticationAndroid()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun withNoActivityInFrontThePromptIsRejected() {
        // Built straight on ReactApplicationContext(app), which has no current activity.
        val alone = BiometricModule(ReactApplicationContext(app))
        assertTrue(Settled().also { alone.authenticateAndroid("Sign in", "Cancel", it) }.await() is IllegalStateException)
    }
}
