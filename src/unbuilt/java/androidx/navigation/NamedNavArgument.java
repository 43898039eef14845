/*
 * Pairs a name with a NavArgument. The constructor checks both values through a helper, passing a
 * decoded label for the name and a literal label for the argument, and only then stores them. The
 * getters and the component1/component2 accessors return the stored fields while stepping the two
 * shared static counters.
 */
package androidx.navigation;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;

import o.lambda$dispatchImage$0;
import o.onDisconnectChannel;

public final class NamedNavArgument {

    /**
     * Every accessor advances one counter from the other plus a constant, modulo 128, so both stay
     * within 0..127.
     */
    private static int nextState = 1;

    private static int currentState;

    private static char[] key2 = {};

    /**
     * Multiplied by the character index in decode, so each position of key2 is XORed with a
     * different mask.
     */
    private static long key = 9075914653868312227L;

    private final String name;
    private final NavArgument argument;

    public NamedNavArgument(String name, NavArgument argument) {
        // Yields the length passed to decode: the resolveOpacity result plus 4.
        int length = Drawable.resolveOpacity(0, 0) + 4;
        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The decoded label is interned, so equal label strings share one instance.
        lambda$dispatchImage$0.ICustomTabsCallback((Object) name,
                decode(length, (char) (63640 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1).intern());
        lambda$dispatchImage$0.ICustomTabsCallback(argument, "argument");
        this.name = name;
        this.argument = argument;
    }

    public final String getName() {
        // For example, with currentState at 0 this stores 115 in nextState.
        int n = currentState + 115;
        nextState = n % 128;
        String name;
        if (n % 2 != 0) {
            name = this.name;
        } else {
            name = this.name;
            int n2 = 2 / 0;
        }
        int n3 = nextState + 29;
        currentState = n3 % 128;
        if (n3 % 2 == 0) {
            return name;
        }
        ((NamedNavArgument) null).superHashCode();
        return name;
    }

    public final NavArgument getArgument() {
        int n = currentState + 1;
        nextState = n % 128;
        NavArgument argument;
        if (n % 2 == 0) {
            argument = this.argument;
            int length = ((Object[]) null).length;
        } else {
            argument = this.argument;
        }
        int n2 = nextState + 51;
        currentState = n2 % 128;
        int n3 = n2 % 2;
        return argument;
    }

    /**
     * Returns the same field as getName, letting the pair be split into name and argument.
     */
    public final String component1() {
        int n = nextState + 3;
        currentState = n % 128;
        int n2 = n % 2;
        String name = this.name;
        int n3 = nextState + 59;
        currentState = n3 % 128;
        int n4 = n3 % 2;
        return name;
    }

    public final NavArgument component2() {
        int n = currentState + 13;
        nextState = n % 128;
        int n2 = n % 2;
        NavArgument argument = this.argument;
        int n3 = nextState + 117;
        currentState = n3 % 128;
        int n4 = n3 % 2;
        return argument;
    }

    // Decodes an encoded string from key2 starting at the given offset.
    private static String decode(int length, char c, int offset) {
        String s;
        // The loop index is a shared static field, so the lock stops concurrent decodes from
        // moving each other's index.
        synchronized (onDisconnectChannel.extraCallbackWithResult) {
            char[] value = new char[length];
            onDisconnectChannel.extraCallback = 0;
            while (onDisconnectChannel.extraCallback < length) {
                // Each output char is key2[i + offset] XOR (i * key) XOR c, cut to 16 bits.
                value[onDisconnectChannel.extraCallback] = (char) (int) (key2[onDisconnectChannel.extraCallback
                        + offset] ^ onDisconnectChannel.extraCallback * key ^ c);
                onDisconnectChannel.extraCallback++;
            }
            s = new String(value);
        }
        return s;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
