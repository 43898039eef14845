/*
 * Checks that SpongyCastleFactory returns key factories backed by the provider named SC, both when
 * none is registered beforehand and when one already is.
 */
package crypto

import crypto.provider.SpongyCastleFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.spongycastle.asn1.pkcs.PrivateKeyInfo
import org.spongycastle.jce.provider.BouncyCastleProvider
import java.security.KeyPairGenerator
import java.security.Security
import java.security.spec.PKCS8EncodedKeySpec

class SpongyCastleFactoryTest {
    @Test
    fun parsesAPrivateKeyThroughTheSpongyCastleProvider() {
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().private
        val info = PrivateKeyInfo.getInstance(key.encoded)
        val factory = SpongyCastleFactory().getKeyFactory("RSA")
        // No provider was added in this test, yet the factory still reports SC.
        assertEquals("SC", factory.provider.name)
        val parsed = factory.generatePrivate(PKCS8EncodedKeySpec(info.encoded))
        // Re-encoding the parsed key gives back the original PKCS#8 bytes, so parsing loses
        // nothing.
        assertEquals(key.encoded.toList(), parsed.encoded.toList())
    }

    @Test
    fun reusesTheRegisteredProvider() {
        val registered = BouncyCastleProvider()
        Security.addProvider(registered)
        try {
            // assertSame shows the factory uses the instance already in Security rather than
            // creating another.
            assertSame(registered, SpongyCastleFactory().getKeyFactory("RSA").provider)
        } finally {
            // Removing SC in finally stops the registration from reaching other tests in the same
            // process.
            Security.removeProvider("SC")
        }
    }
}
