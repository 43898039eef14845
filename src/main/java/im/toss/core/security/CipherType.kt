/*
 * Selects how CipherProcessor handles data: RSA in blocks, AES in one pass.
 */
package im.toss.core.security

enum class CipherType {
    RSA, AES
}
