/*
 * A result mapper that also exposes the current ResultData value.
 */
package im.toss.core.biometric

import im.toss.core.biometric.data.ResultData

interface BiometricResultProvider<T : ResultData?> : BiometricResultMapper<T> {
    val resultData: T
}
