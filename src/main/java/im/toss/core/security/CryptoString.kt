/*
 * A Parcelable CharSequence that keeps its text AES-encrypted in memory. The private key is
 * generated once per process and held only in memory. Each encryption uses a fresh random IV that
 * is prepended to the ciphertext, and decryption splits it off again. Parceling writes the
 * encrypted bytes as Base64 text, so a parcel can only be decrypted by a process holding the same
 * key.
 */
package im.toss.core.security

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.security.Key
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

class CryptoString : AbstractCryptoString, Parcelable {
    constructor()
    /**
     * A null string in the parcel leaves rawBytes null, which reads back as empty text.
     */
    constructor(`in`: Parcel) {
        rawBytes = `in`.readString()?.let { Base64.decode(it, Base64.NO_WRAP) }
    }

    constructor(plain: CharSequence) {
        setPlainText(plain)
    }

    override val encryptor: Encryptor
        get() = KeyHolder.encryptor
    override val decryptor: Decryptor
        get() = KeyHolder.decryptor

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawBytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
    }

    private object KeyHolder {
        private const val IV_SIZE = 16
        private val random = SecureRandom()
        private val secretKey: Key = KeyGenerator.getInstance("AES").let {
            it.init(256)
            it.generateKey()
        }
        val encryptor: Encryptor = object : Encryptor {
            override fun encrypt(message: ByteArray): ByteArray {
                val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
                // The stored layout is the IV followed by the ciphertext. For example, 5 plaintext
                // bytes pad to 16, so 16 + 16 = 32 bytes are kept.
                return iv + CipherProcessor(CipherType.AES, Cipher.ENCRYPT_MODE, cipher).encrypt(message)
            }
        }
        val decryptor: Decryptor = object : Decryptor {
            override fun decrypt(message: ByteArray): ByteArray {
                // A message shorter than 16 bytes cannot contain an IV, so it is rejected before
                // the cipher is set up.
                if (message.size < IV_SIZE) {
                    throw DecodeException(IllegalArgumentException("message too short"))
                }
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(message, 0, IV_SIZE))
                return CipherProcessor(CipherType.AES, Cipher.DECRYPT_MODE, cipher)
                    .decrypt(message.copyOfRange(IV_SIZE, message.size))
            }
        }
    }

    class CryptoStringCreator : Parcelable.Creator<CryptoString> {
        override fun createFromParcel(source: Parcel): CryptoString {
            return CryptoString(source)
        }

        override fun newArray(size: Int): Array<CryptoString?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CryptoStringCreator()
    }
}
