/*
 * Returns the lowercase hex MD5 of a string and keeps each result in a process-wide map, so a
 * repeated input skips hashing.
 */
package im.toss.dream.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private val cache = mutableMapOf<String, String>()

fun md5Hex(input: String): String {
    return cache.getOrPut(input) {
        try {
            MessageDigest.getInstance("MD5")
                .apply { update(input.toByteArray()) }
                .digest()
        } catch (e: NoSuchAlgorithmException) {
            "".toByteArray()
        }
            .joinToString("") {
                val b = 0xFF and it.toInt()
                // Pads single-digit bytes, so 0x0A becomes 0a and each byte gives two characters.
                if (b < 0x10) "0${Integer.toHexString(b)}" else Integer.toHexString(b)
            }
    }
}
