/*
 * Secret key type that reports PBKDF1 as its algorithm name and also offers a password accessor.
 */
package crypto.pbe;

import javax.crypto.SecretKey;

public class Pbkdf1SecretKey implements SecretKey  {

  @Override
  public byte[] getEncoded() {
    throw null;
  }

  @Override
  public String getFormat() {
    throw null;
  }

  @Override
  public String getAlgorithm() {
    return "PBKDF1";
  }

  public char[] getPassword() {
    return null;
  }
}
