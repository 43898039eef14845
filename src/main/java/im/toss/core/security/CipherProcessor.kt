/*
 * Wraps a javax.crypto Cipher that is already initialised in one mode and exposes it as both
 * Encryptor and Decryptor, but each call works only in the matching mode. AES data passes through
 * a single doFinal, while RSA data is split into fixed-size blocks with one doFinal per block.
 * Cipher failures surface as EncodeException or DecodeException.
 */
package im.toss.core.security

import im.toss.uikit.utils.SecureString
import java.nio.Buffer
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlin.math.ceil
import kotlin.math.min

class CipherProcessor internal constructor(
    private val type: CipherType,
    private val mode: Int,
    private val cipher: Cipher
) : Encryptor, Decryptor {

    companion object {
        val iv = IvParameterSpec(SecureString("----------------").toByteArray())
    }

    private fun process(message: ByteArray): ByteArray {
        return when (type) {
            CipherType.RSA -> {
                if (mode == Cipher.ENCRYPT_MODE) {
                    // The buffer reserves 256 bytes for each input chunk of up to 245 bytes. For
                    // example, 500 bytes gives ceil(500/245)=3 chunks of 245, 245 and 10 bytes and
                    // a 768-byte buffer.
                    val byteBuffer = ByteBuffer.allocate(
                        (ceil(message.size / 245.0) * 256).toInt()
                    )
                    var offset = 0
                    while (offset < message.size) {
                        val blockSize = min(message.size - offset, 245)
                        byteBuffer.put(cipher.doFinal(message, offset, blockSize))
                        offset += blockSize
                    }
                    byteBuffer.array()
                } else if (mode == Cipher.DECRYPT_MODE) {
                    // Input is read in 256-byte blocks into a buffer sized to the input. After
                    // rewind, only the bytes actually written, counted by position(), are copied
                    // out.
                    val byteBuffer = ByteBuffer.allocate(message.size)
                    var offset = 0
                    while (offset < message.size) {
                        val blockSize = min(message.size - offset, 256)
                        byteBuffer.put(cipher.doFinal(message, offset, blockSize))
                        offset += blockSize
                    }

                    val len = byteBuffer.position()
                    (byteBuffer as Buffer).rewind()
                    ByteArray(len).also {
                        byteBuffer.get(
                            it,
                            0,
                            len
                        )
                    }
                } else {
                    // Any mode other than encrypt or decrypt yields an empty array.
                    byteArrayOf()
                }
            }
            CipherType.AES -> {
                cipher.doFinal(message)
            }
        }
    }

    override fun encrypt(message: ByteArray): ByteArray {
        // The mode check sits outside runCatching, so a wrong mode throws IllegalStateException
        // rather than EncodeException.
        if (mode != Cipher.ENCRYPT_MODE) {
            throw IllegalStateException("not encrypt mode")
        }

        return kotlin.runCatching {
            process(message)
        }.getOrElse { throw EncodeException(it) }
    }

    override fun decrypt(message: ByteArray): ByteArray {
        if (mode != Cipher.DECRYPT_MODE) {
            throw IllegalStateException("not decrypt mode")
        }

        return kotlin.runCatching {
            process(message)
        }.getOrElse { throw DecodeException(it) }
    }
}
