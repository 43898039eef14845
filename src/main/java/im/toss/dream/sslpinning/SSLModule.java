/*
 * Exposes a React Native method that receives a map and hands a PinningCallback built from it to
 * PinningHelper.install. The tag, the module name and the parameter names used in null checks are
 * produced at class load or construction by unscramble. unscramble XORs entries of a static char
 * table with a mask and a multiple of a 64-bit key. initScramble must set that table and key
 * before any unscramble call, and the static initializer ensures this by calling it first.
 */
package im.toss.dream.sslpinning;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import im.toss.dream.TossNativeModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.PinningCallback;
import o.PinningHelper;
import o.ScrambleState;

public final class SSLModule extends TossNativeModule {
    private static char[] scrambled;
    private static long key;
    private static int counterA;
    public static final String TAG;
    public static final String MODULE_NAME;
    public static final Companion Companion;
    private static int counterB;

    static {
        counterB = 1;
        // Must precede the unscramble calls below, because they read the table and key set here.
        initScramble();
        TAG = unscramble((char) ExpandableListView.getPackedPositionType(0L), ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (ViewConfiguration.getWindowTouchSlop() >> 8) + 9).intern();
        MODULE_NAME = unscramble((char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getTrimmedLength(""), 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        Companion = new Companion(null);
        int next = counterA + 89;
        counterB = next % 128;
    }

    public SSLModule(ReactApplicationContext reactContext) {
        // The name passed to the superclass is decoded at construction rather than held as a
        // literal.
        super(checkContext(reactContext), unscramble((char) (AndroidCharacter.getMirror('0') - 48), ViewConfiguration.getKeyRepeatDelay() >> 16, 9 - View.resolveSize(0, 0)).intern());
    }

    // Runs the parameter check before the superclass constructor is invoked
    private static ReactApplicationContext checkContext(ReactApplicationContext reactContext) {
        // Throws through Intrinsics when the context is null, using the decoded parameter name in
        // the error, before the superclass constructor ever sees the context.
        Intrinsics.checkNotNullParameter(reactContext, unscramble((char) (48 - AndroidCharacter.getMirror('0')), 9 - TextUtils.indexOf("", "", 0, 0), KeyEvent.normalizeMetaState(0) + 12).intern());
        return reactContext;
    }

    @ReactMethod
    public final void setPublicKeyInfo(ReadableMap map) {
        Intrinsics.checkNotNullParameter(map, unscramble((char) TextUtils.indexOf("", ""), 21 - Gravity.getAbsoluteGravity(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 13).intern());

        // The map is passed on unmodified, and PinningCallback decides what it reads from it.
        PinningHelper.install(new PinningCallback(map));

        int next = counterB + 89;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void initScramble() {
        scrambled = new char[]{};
        key = 4840063832058304521L;
    }

    // Decodes a string from the scrambled character table
    private static String unscramble(char mask, int start, int length) {
        String result;
        // The loop index lives in the shared static ScrambleState.index, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (ScrambleState.LOCK) {
            char[] copy = new char[length];

            for (ScrambleState.index = 0; ScrambleState.index < length; ++ScrambleState.index) {
                // Character i becomes table[start + i] XOR mask XOR (key * i), cut to its low 16
                // bits; at i = 0 the key term is 0, so the first character is just table[start]
                // XOR mask.
                copy[ScrambleState.index] = (char) ((int) (scrambled[ScrambleState.index + start] ^ (long) mask ^ key * (long) ScrambleState.index));
            }

            result = new String(copy);
        }
        return result;
    }

    /**
     * Holds no state; the single static instance is created in the static initializer.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
