/*
 * Wraps one JCA Provider so that callers can get AlgorithmParameters and KeyFactory objects bound
 * to it without handling the provider themselves. Each getter passes the algorithm name to the
 * matching JCA getInstance lookup.
 */
package crypto.provider;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Hold Provider object for hide to subpackage.
 */
public class CryptoProviderHolder {

  protected final Provider provider;

  public CryptoProviderHolder(Provider provider) {
    this.provider = provider;
  }

  /**
   * Throws NoSuchAlgorithmException when the held provider does not support the algorithm.
   */
  public AlgorithmParameters getAlgorithmParameters(String algorithm)
      throws NoSuchAlgorithmException {
    return AlgorithmParameters.getInstance(algorithm, provider);
  }

  public KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException {
    return KeyFactory.getInstance(algorithm, provider);
  }
}
