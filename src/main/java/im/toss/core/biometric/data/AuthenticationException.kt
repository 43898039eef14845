/*
 * Exception carrying an integer error code and message; toString prints both fields.
 */
package im.toss.core.biometric.data

class AuthenticationException(val errorCode: Int, val errorMessage: String) :
    Exception(errorMessage) {
    override fun toString(): String =
        "AuthenticationException(errorCode=$errorCode, errorMessage='$errorMessage')"
}
