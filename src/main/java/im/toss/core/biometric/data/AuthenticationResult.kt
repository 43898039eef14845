/*
 * Pairs a ResultStatus with optional result data, which defaults to null.
 */
package im.toss.core.biometric.data

data class AuthenticationResult<T>(val resultStatus: ResultStatus, val resultData: T? = null)
