package im.toss.core.security

import com.google.android.gms.common.util.AppHelpers
import javax.security.auth.Destroyable

/**
 * {@link CharSequence} + {@link Destroyable} for security.
 *
 * 내부 로직은, 메모리에 값을 암호화하고, getter 를 통해 접근 할 때 복호화가 이루어지고 리턴 값은 copy 가
 * 된다. 즉, 내부 변수를 직접 수정하지 않고,
 * 값을 읽어서 복사 본만 생성한다.
 */
abstract class AbstractCryptoString : CharSequence, Destroyable {
    /**
     * Holds ciphertext only. Null means no value was set or it was destroyed.
     */
    protected var rawBytes: ByteArray? = null

    protected abstract val encryptor: Encryptor
    protected abstract val decryptor: Decryptor
    fun setPlainText(plain: CharSequence?) {
        // If the conversion yields null, rawBytes becomes null and nothing is encrypted.
        rawBytes = AppHelpers.getBytes(plain, null, 1)?.let { encryptor.encrypt(it) }
    }

    val decryptedBytes: ByteArray?
        get() = rawBytes?.let { decryptor.decrypt(it) }


    /**
     * Every get, length and subSequence call decrypts the whole value again.
     */
    override fun get(index: Int): Char {
        return toString()[index]
    }

    override fun destroy() {
        rawBytes = null
    }

    override val length: Int
        get() = toString().length

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return toString().subSequence(startIndex, endIndex)

    }

    override fun toString(): String {
        // Uses the default charset, UTF-8 on Android. A destroyed value reads as an empty string.
        return rawBytes?.let { decryptor.decrypt(it) }?.let { String(it) }.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AbstractCryptoString
        return toString() == other.toString()
    }

    override fun hashCode(): Int {
        // Null gives 0, the same as the empty string toString returns, so hashCode agrees with
        // equals.
        return if (rawBytes == null) 0 else toString().hashCode()
    }

    override fun isDestroyed(): Boolean {
        // An empty ciphertext array also counts as destroyed.
        return rawBytes?.isEmpty() ?: true
    }
}
