package o;

/**
 * Holds the pins installed through SSLModule.setPublicKeyInfo (written from that caller).
 */
public final class PinningHelper {
    public static volatile PinningCallback installed;

    public static void install(PinningCallback callback) {
        installed = callback;
    }
}
