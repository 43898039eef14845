/*
 * Gives React Native three biometric methods: authenticate, check availability, and cancel.
 * authenticateAndroid builds a BiometricPromptWrapper on the current activity and keeps it in a
 * field so cancelAuthenticationAndroid can reach it. The promise is resolved with the result
 * status name or rejected with the authentication exception. canAuthenticateAndroid starts from
 * the library's availability code and can downgrade a success code when no fingerprints are
 * enrolled or, before Android Q, when the lock screen is not secure.
 */
package im.toss.dream.biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import im.toss.core.biometric.BiometricAvailabilityResult
import im.toss.core.biometric.BiometricMarker
import im.toss.core.biometric.BiometricResultMapper
import im.toss.core.biometric.data.ResultData
import im.toss.dream.TossNativeModule
import im.toss.dream.biometric.prompt.BiometricPromptWrapper

@Suppress("unused")
class BiometricModule(
    reactContext: ReactApplicationContext
) : TossNativeModule(reactContext, MODULE_NAME) {

    companion object {
        const val MODULE_NAME = "Biometric"
        const val TAG = "BiometricModule"
    }

    @ReactMethod
    fun authenticateAndroid(
        reason: String,
        cancelCta: String,
        promise: Promise
    ) {
        val activity = reactApplicationContext.currentActivity
        val authView = activity as? BiometricMarker

        // If the current activity is not a BiometricMarker, nothing runs and the promise is
        // rejected.
        authView?.also {
            // Replaces any earlier wrapper, so only the prompt from the latest call can be
            // cancelled.
            currentBiometricManager = BiometricPromptWrapper(it, reason, cancelCta)
            currentBiometricManager?.authenticate(
                cipherDelegate = object : BiometricResultMapper<ResultData?> {
                    override fun map(result: BiometricPrompt.AuthenticationResult): ResultData? {
                        return null
                    }
                },
                title = reason,
                cancelCta = cancelCta,
                resultCallback = { result ->
                    promise.resolve(result.resultStatus.name)
                },
                exceptionCallback = { exception ->
                    promise.reject(exception)
                }
            )
        } ?: promise.reject(IllegalStateException("Current activity does not support biometric authentication"))
    }

    @ReactMethod
    fun canAuthenticateAndroid(
        promise: Promise
    ) {
        val applicationContext = reactApplicationContext.applicationContext
        var canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate()
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            val fingerprintManager = FingerprintManagerCompat.from(applicationContext)
            // Hardware is present but nothing is enrolled, so an initial success is reported as
            // not enrolled.
            if (fingerprintManager.isHardwareDetected && !fingerprintManager.hasEnrolledFingerprints()) {
                canAuthenticate = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Older devices also need a secure lock screen
                val keyguardManager =
                    applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                if (keyguardManager != null && !keyguardManager.isKeyguardSecure) {
                    canAuthenticate = BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL
                }
            }
        }
        // The final code, possibly downgraded above, decides the boolean returned to JavaScript.
        promise.resolve(BiometricAvailabilityResult(canAuthenticate).isAvailable)
    }

    @ReactMethod
    fun cancelAuthenticationAndroid() {
        // Does nothing when no prompt has been started yet.
        currentBiometricManager?.cancel()
    }

    private var currentBiometricManager: BiometricPromptWrapper? = null
}
