package o;

/**
 * The shared state of MoengageHelperModule's string decoder: the lock it decodes under, the key
 * step and the position (written from the decoder, its one user).
 */
public final class PostMessageService {
    public static final Object onNavigationEvent = new Object();
    public static int extraCallback;
    public static int onMessageChannelReady;
}
