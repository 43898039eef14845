/*
 * Tests SmsRetrieverModule's app-signature hash and its retriever and user-consent flows in the
 * started app. In each flow a start call hands over the promise, then the matching receiver is
 * registered. retrieved then broadcasts SMS_RETRIEVED_ACTION with a Status of the given code plus
 * string or Intent extras, and idles the main looper so the receiver runs.
 */
package im.toss.dream.sms

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.PromiseImpl
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverModuleTest {
    private val app = RuntimeEnvironment.getApplication() as TossApplication
    private val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val module = app.reactNativeHost.reactInstanceManager.nativeModules
        .filterIsInstance<SmsRetrieverModule>().single()

    /** The SMS_RETRIEVED broadcast, from a sender holding SEND_PERMISSION (Play services on a device). */
    private fun retrieved(status: Int, vararg extras: Pair<String, Any>) {
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        for ((key, value) in extras) {
            // Any extra that is not an Intent is cast to String, so other value types fail here.
            if (value is Intent) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        }
        app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun appSignatureIsTheHashOfPackageAndSigner() {
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        // One signature is put on the package info for the app's own package, where the module
        // reads it.
        shadowOf(signing).setSignatures(arrayOf(Signature("0102030405")))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing

        val promise = PromiseImpl()
        module.getAppSignature(promise)
        // The module resolves a one-element array holding the hash string.
        assertEquals(listOf("07njN3CEM8J"), (promise.value as JavaOnlyArray).toArrayList())
    }

    @Test
    fun retrievedMessageReachesJsOnce() {
        val promise = PromiseImpl()
        module.startSmsRetriever(promise)
        module.registerSmsRetrieverReceiver()
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_SMS_MESSAGE to "<#> Code 123456 FA+9qCX9VSu")
        assertEquals("<#> Code 123456 FA+9qCX9VSu", promise.value)
        // After resolving, the module no longer holds the promise.
        assertNull(module.smsRetrieverPromise)
    }

    @Test
    fun timeoutLeavesThePromisePendingAndAnEmptyMessageResolvesEmpty() {
        val promise = PromiseImpl()
        module.startSmsRetriever(promise)
        module.registerSmsRetrieverReceiver()
        retrieved(CommonStatusCodes.TIMEOUT)
        // A TIMEOUT status leaves the promise pending; the later SUCCESS without a message extra
        // resolves it with an empty string.
        assertFalse(promise.isSettled)
        retrieved(CommonStatusCodes.SUCCESS)
        assertEquals("", promise.value)
    }

    @Test
    fun consentResultMessageGoesBackToJs() {
        val promise = PromiseImpl()
        module.startSmsUserConsent("15881234", promise)
        module.registerSmsUserConsentReceiver()
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The consent intent travels as an extra of the broadcast, and the module starts it for a
        // result.
        retrieved(CommonStatusCodes.SUCCESS, SmsRetriever.EXTRA_CONSENT_INTENT to consent)

        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SmsRetrieverModule.REQUEST_CODE_CONSENT_INTENT, launched.requestCode)
        // A RESULT_OK result carrying the message resolves the promise with that message.
        shadowOf(activity).receiveResult(
            launched.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 654321")
        )
        assertEquals("Code 654321", promise.value)
    }
}
