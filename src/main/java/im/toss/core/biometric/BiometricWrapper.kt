/*
 * Defines the callback contract for biometric prompt outcomes: success with its result, error code
 * with message, user cancellation, a failed attempt and selected input.
 */
package im.toss.core.biometric

import androidx.biometric.BiometricPrompt

object BiometricWrapper {
    private val logger: app.logging.Logger = app.logging.Loggers.named("BiometricWrapper")

    interface Callback {
        fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)
        fun onUserCancelled()
        fun onAuthenticationFailed()
        fun onSelectedInput()
    }
}
