/*
 * Contract for turning plain bytes into an encrypted byte array.
 */
package im.toss.core.security

interface Encryptor {
    fun encrypt(message: ByteArray): ByteArray
}
