package o;

import com.facebook.react.bridge.ReadableMap;

/**
 * The public-key pins that JS hands to SSLModule.setPublicKeyInfo (written from that caller).
 */
public final class PinningCallback {
    public final ReadableMap publicKeyInfo;

    public PinningCallback(ReadableMap publicKeyInfo) {
        this.publicKeyInfo = publicKeyInfo;
    }
}
