/*
 * Bridges Android SMS retrieval to React through two flows, each holding one pending promise. In
 * the retriever flow, JS registers the code receiver and calls startSmsRetriever, and the promise
 * waits in smsRetrieverPromise until RetrievedSmsResolver, which is handed to that receiver,
 * resolves it. In the consent flow, startSmsUserConsent stores smsConsentPromise, the consent
 * receiver passes an intent to ConsentIntentLauncher, and onActivityResult settles the promise. A
 * later start call replaces the stored promise.
 */
package im.toss.dream.sms

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.google.android.gms.auth.api.phone.SmsRetriever

import im.toss.dream.TossNativeModule
import im.toss.dream.receiver.SmsCodeReceiver
import im.toss.dream.receiver.SmsConsentReceiver
import im.toss.dream.util.AppSignatureHelper

/**
 * 해당 모듈은 네이티브 모듈과 리액트 쌍방향 코드를 바탕으로 동작합니다.
 * 그렇기 때문에 수정시 네이티브 코드뿐만 아니라 리액트 쪽 호출 코드를 같이 수정해야 합니다.
 */
class SmsRetrieverModule(reactContext: ReactApplicationContext) :
    TossNativeModule(reactContext, "SmsRetrieverModule"), ActivityEventListener {

    /**
     * Public so RetrievedSmsResolver can resolve and clear it; it is null when no retriever
     * request is pending.
     */
    var smsRetrieverPromise: Promise? = null
    private var smsConsentPromise: Promise? = null

    private val signatureHelper: AppSignatureHelper by lazy {
        AppSignatureHelper(reactApplicationContext.applicationContext)
    }

    /**
     * Lazy and kept for the module's life, so register and unregister pass the same instance.
     */
    private val retrieverReceiver: SmsCodeReceiver by lazy {
        SmsCodeReceiver(RetrievedSmsResolver(this))
    }

    private val consentReceiver: SmsConsentReceiver by lazy {
        SmsConsentReceiver(ConsentIntentLauncher(this))
    }

    /**
     * Needed so consent activity results reach onActivityResult.
     */
    init {
        reactContext.addActivityEventListener(this)
    }

    @ReactMethod
    fun getAppSignature(promise: Promise) {
        val signatures = signatureHelper.appSignatures
        promise.resolve(Arguments.fromList(signatures))
    }

    /**
     * Only the consent request code is handled. A non-OK result or null data rejects, a missing
     * message extra resolves with null, and the promise is cleared in every case.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CONSENT_INTENT -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    smsConsentPromise?.resolve(message)
                } else {
                    smsConsentPromise?.reject(Throwable("Rejected by User"))
                }
                smsConsentPromise = null
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    @ReactMethod
    fun registerSmsRetrieverReceiver() {
        // Unregistering first keeps repeated calls from registering the same receiver twice.
        unregisterSmsRetrieverReceiver()
        // The sender permission limits delivery to broadcasters holding it, and the null handler
        // runs the receiver on the main thread.
        reactApplicationContext.applicationContext.registerReceiver(
            retrieverReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
        )
    }

    @ReactMethod
    fun registerSmsUserConsentReceiver() {
        unregisterSmsUserConsentReceiver()
        reactApplicationContext.applicationContext.registerReceiver(
            consentReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
        )
    }

    @ReactMethod
    fun startSmsRetriever(promise: Promise) {
        // Stored before the activity check; with no current activity no request is made and the
        // promise is rejected.
        smsRetrieverPromise = promise
        val activity = reactApplicationContext.currentActivity ?: return promise.reject(IllegalStateException("Activity is null"))
        val client = SmsRetriever.getClient(activity)
        // Starting does not settle the promise; it stays pending until the code receiver's
        // resolver runs.
        client.startSmsRetriever()
    }

    @ReactMethod
    fun startSmsUserConsent(senderPhoneNumber: String, promise: Promise) {
        // Stored before the activity check; with no current activity no request is made and the
        // promise is rejected.
        smsConsentPromise = promise
        val activity = reactApplicationContext.currentActivity ?: return promise.reject(IllegalStateException("Activity is null"))
        val client = SmsRetriever.getClient(activity)
        // The promise settles later in onActivityResult, after the launched consent intent
        // returns.
        client.startSmsUserConsent(senderPhoneNumber)
    }

    @ReactMethod
    fun unregisterSmsRetrieverReceiver() {
        // unregisterReceiver throws when the receiver is not registered, so the failure is
        // swallowed and unregistering twice is harmless.
        runCatching {
            reactApplicationContext.applicationContext.unregisterReceiver(retrieverReceiver)
        }
    }

    @ReactMethod
    fun unregisterSmsUserConsentReceiver() {
        runCatching {
            reactApplicationContext.applicationContext.unregisterReceiver(consentReceiver)
        }
    }

    companion object {
        /**
         * Must equal the request code that ConsentIntentLauncher passes to startActivityForResult.
         */
        const val REQUEST_CODE_CONSENT_INTENT = 200001
    }
}
