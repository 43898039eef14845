/*
 * Contract for turning an encrypted byte array back into plain bytes.
 */
package im.toss.core.security

interface Decryptor {
    fun decrypt(message: ByteArray): ByteArray
}
