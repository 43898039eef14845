/*
 * Holds text in a private CharArray that destroy() or finalization overwrites with zeros, so it
 * can be cleared once used. Every constructor copies its input into a new array. The byte
 * constructor and toByteArray convert through UTF-8 and copy only the buffer's position-to-limit
 * range, because the codec's backing array can be longer than the result. toCharArray hands out
 * the backing array itself, so changes made through it change this instance. After destroy, length
 * reports 0, but get and toString still read the zeroed array.
 */
package im.toss.uikit.utils

import app.logging.Logger
import app.logging.Loggers

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.util.Arrays

import javax.security.auth.Destroyable

class SecureString : Destroyable,
    CharSequence {

    constructor(chars: CharSequence) {
        this.chars = CharArray(chars.length)
        chars.forEachIndexed { i, c -> this.chars[i] = c }
        logger.debug("created")
    }

    /**
     * Copies chars[startIndex, endIndex). If endIndex is less than startIndex, it throws
     * NegativeArraySizeException. An out-of-range index makes arraycopy throw.
     */
    constructor(chars: CharArray, startIndex: Int, endIndex: Int) {
        this.chars = CharArray(endIndex - startIndex)
        System.arraycopy(chars, startIndex, this.chars, 0, this.chars.size)
        logger.debug("created")
    }

    companion object {

        private const val DEBUG = false

        private val logger: Logger = Loggers.named("SecureString")

        /**
         * Returns null only if array1 is null. Otherwise the result is array1 followed by array2.
         * For example, [a,b] with c gives [a,b,c].
         */
        private fun joinArray(array1: CharArray?, vararg array2: Char): CharArray? {
            return array1?.let {
                val joined = CharArray(it.size + array2.size)
                it.copyInto(joined)
                array2.copyInto(joined, it.size)
                joined
            }
        }

        /**
         * Both inputs pass through toCharArray, so the joined array is copied again by the
         * constructor and the result shares no storage with either input.
         */
        fun concat(first: SecureString, second: SecureString): SecureString {
            return joinArray(first.toCharArray(), *second.toCharArray())!!
                .let { SecureString(it) }
        }
    }

    constructor(chars: CharArray = CharArray(0)) {
        this.chars = CharArray(chars.size)
        System.arraycopy(chars, 0, this.chars, 0, chars.size)
        logger.debug("created")
    }

    /**
     * For example, the two bytes C3 A9 decode to the one char é. Malformed input is replaced by
     * Charset.decode rather than thrown.
     */
    constructor(bytes: ByteArray) {
        val byteBuffer = ByteBuffer.wrap(bytes)

        val decoded = Charset.forName("UTF-8")
            .decode(byteBuffer)
            .let { Arrays.copyOfRange(it.array(), it.position(), it.limit()) }
        chars = CharArray(decoded.size)
        System.arraycopy(decoded, 0, chars, 0, chars.size)
        logger.debug("created")
    }

    private val chars: CharArray
    private var destroyed = false

    override fun isDestroyed(): Boolean = destroyed

    @Synchronized
    override fun destroy() {
        logger.debug("destroying..")
        // Zeroes in place and does not reallocate, so anyone still holding the array from
        // toCharArray sees the zeros too.
        chars.fill(0.toChar())
        destroyed = true
    }

    fun contentEquals(chars: CharArray): Boolean {
        return chars.contentEquals(this.chars)
    }

    fun toCharArray(): CharArray = chars

    override val length: Int
        get() = if (destroyed) 0 else chars.size

    override fun get(index: Int): Char = chars[index]

    /**
     * Compares content only. Destroyed instances of the same length compare equal, because all
     * their chars are zero.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecureString) return false
        return other.contentEquals(chars)
    }

    override fun hashCode(): Int {
        return chars.contentHashCode()
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return SecureString(chars, startIndex, endIndex)
    }

    fun toByteArray(): ByteArray {
        val charBuffer = CharBuffer.wrap(chars)

        val byteBuffer = Charset.forName("UTF-8")
            .encode(charBuffer)

        // Zeroes the encoder's buffer after the copy, so only the returned array still holds the
        // encoded bytes.
        return Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit())
            .also { byteBuffer.array().fill(0) }
    }

    /**
     * Runs destroy when the collector finalizes the instance.
     */
    fun finalize() {
        destroy()
    }

    override fun toString(): String {
        return String(chars)
    }
}
