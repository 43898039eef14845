/*
 * Converts a parsed PKCS#8 PrivateKeyInfo structure into a JCA PrivateKey, and may throw
 * IOException.
 */
package crypto.keyparser;

import java.io.IOException;
import java.security.PrivateKey;

import org.spongycastle.asn1.pkcs.PrivateKeyInfo;

public interface PrivateKeyConverter {

  PrivateKey toPrivateKey(PrivateKeyInfo object) throws IOException;
}
