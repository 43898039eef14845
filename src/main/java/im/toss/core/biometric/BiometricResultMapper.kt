/*
 * Maps a BiometricPrompt authentication result to a possibly nullable ResultData type.
 */
package im.toss.core.biometric

import androidx.biometric.BiometricPrompt
import im.toss.core.biometric.data.ResultData

interface BiometricResultMapper<T : ResultData?> {
    fun map(result: BiometricPrompt.AuthenticationResult): T
}
