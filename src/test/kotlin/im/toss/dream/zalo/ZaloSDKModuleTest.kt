/*
 * Drives ZaloSDKModule.shareLink through three setups. With the target package absent, the promise
 * resolves to a map with success false and sendAction -1, and no activity is started. Once that
 * package is registered with the shadow package manager, it resolves with success true and starts
 * an intent aimed at the package, whose text is the message, a newline, then the link. A module
 * built on a fresh ReactApplicationContext rejects with IllegalStateException.
 */
package im.toss.dream.zalo

import android.content.Intent
import android.content.pm.PackageInfo
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZaloSDKModuleTest {
    @Test
    fun shareLinkResolvesTheSdkResultWithAndWithoutTheZaloApp() {
        val app = RuntimeEnvironment.getApplication() as TossApplication
        // nextStartedActivity is read from this activity's shadow, so only shares launched through
        // it are seen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val module = app.reactNativeHost.reactInstanceManager.nativeModules.first { it is ZaloSDKModule } as ZaloSDKModule

        val without = PromiseImpl()
        module.shareLink("https://example.com/a", "hello", "App", without)
        val error = (without.value as ReadableMap).toHashMap()
        assertEquals(false, error["success"])
        assertEquals(-1, error["sendAction"])
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Registering the package with the shadow package manager makes it count as installed on
        // the next call.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.zing.zalo" })
        val with = PromiseImpl()
        module.shareLink("https://example.com/b", "hi", "App", with)
        assertEquals(true, (with.value as ReadableMap).toHashMap()["success"])
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("com.zing.zalo", share.`package`)
        assertEquals("hi\nhttps://example.com/b", share.getStringExtra(Intent.EXTRA_TEXT))

        val alone = PromiseImpl()
        // This module is built directly rather than taken from the app's React instance, and it
        // rejects the promise instead of resolving it.
        ZaloSDKModule(ReactApplicationContext(app)).shareLink("https://example.com/c", "hi", "App", alone)
        assertTrue(alone.error is IllegalStateException)
    }
}
