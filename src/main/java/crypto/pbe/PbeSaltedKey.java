/*
 * Key type that adds the PBEKey iteration-count and salt accessors to the PBKDF1 secret key.
 */
package crypto.pbe;

import javax.crypto.interfaces.PBEKey;

public class PbeSaltedKey extends Pbkdf1SecretKey implements PBEKey {

  @Override
  public int getIterationCount() {
    return 0;
  }

  @Override
  public byte[] getSalt() {
    return null;
  }
}
