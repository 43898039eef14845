/*
 * Exercises CryptoString and the helpers around it under Robolectric: the in-memory round trip,
 * parcelling, destruction, the Gson adapter, chunked RSA through CipherProcessor and the wiping of
 * SecureString. Before each read, the parcel is rewound with setDataPosition(0), because writing
 * leaves the position at the end. Parcelled and RSA output are checked only through round trips
 * and sizes, never against fixed ciphertext.
 */
package im.toss.core.security

import android.os.Parcel
import com.google.gson.GsonBuilder
import im.toss.uikit.utils.SecureString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class CryptoStringTest {
    @Test
    fun encryptsAndDecryptsAString() {
        val secret = CryptoString("pass word 1234")
        assertEquals("pass word 1234", secret.toString())
        // length counts the characters of the plain text, which is 14 for pass word 1234.
        assertEquals(14, secret.length)
        // what leaves the object (the parcel) is ciphertext, and a fresh IV makes each one differ
        val parcel = Parcel.obtain()
        secret.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val written = parcel.readString()!!
        // The parcel holds a single string, and none of the plain text appears in it.
        assertFalse(written.contains("pass"))
        parcel.setDataPosition(0)
        val restored = CryptoString.CREATOR.createFromParcel(parcel)
        assertEquals(secret, restored)
        assertNotEquals(written, Parcel.obtain().also { CryptoString("pass word 1234").writeToParcel(it, 0); it.setDataPosition(0) }.readString())

        secret.destroy()
        assertTrue(secret.isDestroyed)
        // Once destroyed, the object reads as an empty string.
        assertEquals("", secret.toString())
        // A parcel string that is not valid ciphertext ends in DecodeException by the time
        // toString runs.
        assertThrows(DecodeException::class.java) { CryptoString.CREATOR.createFromParcel(Parcel.obtain().also { it.writeString("AAAA"); it.setDataPosition(0) }).toString() }
    }

    @Test
    fun gsonReadsAndWritesPlainText() {
        val gson = GsonBuilder().registerTypeAdapter(CryptoString::class.java, CryptoStringAdapter()).create()
        // The adapter reads a JSON string as plain text and writes the plain text back out, and
        // JSON null comes back as null.
        val read = gson.fromJson("\"pin 0000\"", CryptoString::class.java)
        assertEquals("pin 0000", read.toString())
        assertEquals("\"pin 0000\"", gson.toJson(read))
        assertNull(gson.fromJson("null", CryptoString::class.java))
    }

    @Test
    fun rsaRoundTripInChunks() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val message = ByteArray(500) { it.toByte() }
        val encryptor = CipherProcessor(CipherType.RSA, Cipher.ENCRYPT_MODE,
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.public) })
        val decryptor = CipherProcessor(CipherType.RSA, Cipher.DECRYPT_MODE,
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) })
        val encrypted = encryptor.encrypt(message)
        // A 2048-bit key gives 256-byte blocks with room for at most 245 bytes of PKCS#1 payload,
        // so 500 bytes need three chunks, which makes 3 × 256 = 768 bytes.
        assertEquals(3 * 256, encrypted.size)
        assertArrayEquals(message, decryptor.decrypt(encrypted))

        // A processor built for ENCRYPT_MODE refuses to decrypt and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { encryptor.decrypt(encrypted) }
        // 300 bytes is not a whole number of 256-byte blocks, and decrypting it ends in
        // DecodeException.
        assertThrows(DecodeException::class.java) { decryptor.decrypt(encrypted.copyOf(300)) }
    }

    @Test
    fun secureStringKeepsUtf8AndWipes() {
        // The Korean characters take several UTF-8 bytes each, so toString and toByteArray only
        // match if both sides use UTF-8.
        val secure = SecureString("비밀 pw".toByteArray())
        assertEquals("비밀 pw", secure.toString())
        assertArrayEquals("비밀 pw".toByteArray(), secure.toByteArray())
        secure.destroy()
        // destroy leaves length at 0 and every char at zero.
        assertEquals(0, secure.length)
        assertTrue(secure.toCharArray().all { it == 0.toChar() })
    }
}
