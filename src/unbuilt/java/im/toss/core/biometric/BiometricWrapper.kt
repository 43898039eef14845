package im.toss.core.biometric

import androidx.biometric.BiometricPrompt

object BiometricWrapper {
    private val logger: g.c.b_2 = g.c.c_2.d("BiometricWrapper")

    interface Callback {
        fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)
        fun onUserCancelled()
        // As in BiometricPrompt, failed is one rejected attempt, while error ends the session.
        fun onAuthenticationFailed()
        fun onSelectedInput()
    }
}
