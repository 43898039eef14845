/*
 * Provider holder that uses the registered "SC" security provider, or a new BouncyCastleProvider
 * instance when none is registered.
 */
package crypto.provider;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * SpongyCastle 패키지에 있는 클래스를 가져올 수 있다.
 */
public class SpongyCastleFactory extends CryptoProviderHolder {

  public SpongyCastleFactory() {
    super(
        Security.getProvider("SC") != null ? Security.getProvider("SC") : new BouncyCastleProvider()
    );
  }

}
