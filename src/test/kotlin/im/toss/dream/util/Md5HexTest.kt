/*
 * Checks md5Hex against a fixed lowercase hex digest of "abc". It also hashes the app name read
 * from the built string resources, which must hash like the literal it equals and give 32 hex
 * characters, two per digest byte.
 */
package im.toss.dream.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viva.republica.toss.R

@RunWith(RobolectricTestRunner::class)
class Md5HexTest {
    @Test
    fun hashesTheAppNameFromTheBuiltResources() {
        val context = RuntimeEnvironment.getApplication()
        val name = context.getString(R.string.app_name)
        assertEquals("Toss", name)
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Hex("abc"))
        assertEquals(md5Hex(name), md5Hex("Toss"))
        assertEquals(32, md5Hex(name).length)
    }
}
