package o;

/**
 * The shared state of SSLModule's string table reader: the lock it reads under and the position
 * (written from the reader, its one user).
 */
public final class ScrambleState {
    public static final Object LOCK = new Object();
    public static int index;
}
