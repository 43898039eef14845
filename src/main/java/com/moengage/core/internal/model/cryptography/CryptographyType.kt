/*
 * Selects whether a cryptography request encrypts or decrypts its text.
 */
package com.moengage.core.internal.model.cryptography

internal enum class CryptographyType{
    ENCRYPT,
    DECRYPT
}
