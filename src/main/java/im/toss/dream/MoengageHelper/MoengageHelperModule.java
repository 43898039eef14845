/*
 * A React Native bridge module that reports push notification receipts to the MoEngage SDK. The
 * data map from JavaScript is turned into a Bundle. The SDK is asked whether the payload came from
 * its platform, and only then is it turned into a string map and logged as received. Two static
 * counters, kept between 0 and 127 by mod 128, are advanced on each step, and their parity picks
 * between branches. Each embedded string is built by decode, which shares index and key fields on
 * PostMessageService under one lock.
 */
package im.toss.dream.MoengageHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import com.moengage.pushbase.MoEPushHelper;

import im.toss.dream.TossNativeModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.PostMessageService;

public final class MoengageHelperModule extends TossNativeModule {

    public static final String MODULE_NAME = "MoengageHelperModule";
    public static final String TAG = "MoengageHelperModule";
    public static final Companion Companion;

    // Rolling counters that drive the branch choices below
    private static int counterA = 1;
    /**
     * Starts at 0. Like counterA, every update is reduced mod 128.
     */
    private static int counterB;

    // XOR key used when decoding the embedded strings
    private static long xorKey;

    static {
        // Must run before any decode call, because decode reads xorKey.
        initKey();
        Companion = new Companion(null);
        // With counterA at 1, i is 102, so counterB becomes 102 and the parity test below is
        // false.
        int i = counterA + 101;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public MoengageHelperModule(ReactApplicationContext context) {
        // requireContext runs before the base constructor, so a null context fails before super is
        // reached.
        super(requireContext(context),
                decode(new char[]{}, TextUtils.getOffsetBefore("", 0) + 32423).intern());
    }

    private static ReactApplicationContext requireContext(ReactApplicationContext context) {
        // checkNotNullParameter throws NullPointerException when context is null.
        Intrinsics.checkNotNullParameter(context,
                decode(new char[]{}, Color.red(0) + 35591).intern());
        return context;
    }

    /**
     * Transform a {@link Bundle} into a simple HashMap
     * key-value strings only
     */
    @SuppressWarnings("ConstantConditions")
    public final Map<String, String> bundleToMap(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle,
                decode(new char[]{}, 41640 - ExpandableListView.getPackedPositionChild(0L)).intern());
        Map<String, String> map = new HashMap<>();
        Set<String> keys = bundle.keySet();
        // The seed for the decoded name is 42072 shifted by the sign (-1, 0 or 1) of this packed
        // position.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Intrinsics.checkNotNullExpressionValue(keys,
                decode(new char[]{},
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 42072).intern());
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            int i = counterA + 81;
            counterB = i % 128;
            String key = iterator.next();
            // getString gives null for a missing or non-string value, and String.valueOf turns
            // that into the text "null". So every key is kept and no map value is null.
            map.put(key, String.valueOf(bundle.getString(key)));
            int j = counterB + 113;
            counterA = j % 128;
        }
        return map;
    }

    /**
     * Callable from JavaScript. Payloads that MoEngage does not recognize return without logging.
     */
    @ReactMethod
    public final void logNotificationReceive(ReadableMap data) {
        int i = counterB + 35;
        counterA = i % 128;
        // The sign of the elapsed time shifts the name seed by -1, 0 or 1.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Intrinsics.checkNotNullParameter(data,
                decode(new char[]{},
                        50840 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern());
        Bundle bundle = Arguments.toBundle(data);
        // A null bundle from the conversion ends the call silently.
        if (bundle != null) {
            int j = counterA + 19;
            counterB = j % 128;
            MoEPushHelper.Companion companion;
            // The parity of j picks the branch. Both branches return early when the SDK rejects
            // the bundle.
            if (j % 2 != 0) {
                companion = MoEPushHelper.Companion;
                boolean accepted = companion.getInstance().isFromMoEngagePlatform(bundle);
                ((MoengageHelperModule) null).superHashCode();
                if (!accepted) {
                    return;
                }
            } else {
                companion = MoEPushHelper.Companion;
                if (!companion.getInstance().isFromMoEngagePlatform(bundle)) {
                    return;
                }
            }
            Map<String, String> attributes = bundleToMap(bundle);
            if (attributes != null) {
                int k = counterA + 7;
                counterB = k % 128;
                MoEPushHelper helper;
                ReactApplicationContext reactApplicationContext;
                String name;
                // Both branches get the same helper and context. Only the seed for the decoded
                // check name differs.
                if (k % 2 == 0) {
                    helper = companion.getInstance();
                    reactApplicationContext = getReactApplicationContext();
                    name = decode(new char[]{}, 12889 - View.MeasureSpec.getMode(0));
                } else {
                    helper = companion.getInstance();
                    reactApplicationContext = getReactApplicationContext();
                    name = decode(new char[]{}, 10634 >> View.MeasureSpec.getMode(1));
                }
                Intrinsics.checkNotNullExpressionValue(reactApplicationContext, name.intern());
                // Logs the flattened string attributes, not the original ReadableMap.
                helper.logNotificationReceived(reactApplicationContext, attributes);
                int m = counterA + 119;
                counterB = m % 128;
            }
        }
    }

    // Decodes an embedded string by XOR with a position-dependent key
    private static String decode(char[] chars, int key) {
        String result;
        // The loop index and key live in shared static fields, so the lock keeps concurrent calls
        // from overwriting each other's state.
        synchronized (PostMessageService.onNavigationEvent) {
            PostMessageService.extraCallback = key;
            char[] decoded = new char[chars.length];
            PostMessageService.onMessageChannelReady = 0;
            while (PostMessageService.onMessageChannelReady < chars.length) {
                // For index 2 and key 10, the character is XORed with 20 and with xorKey. The cast
                // then keeps only the low 16 bits.
                decoded[PostMessageService.onMessageChannelReady] = (char) (chars[PostMessageService.onMessageChannelReady]
                        ^ PostMessageService.onMessageChannelReady * PostMessageService.extraCallback
                        ^ xorKey);
                PostMessageService.onMessageChannelReady++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initKey() {
        xorKey = 5766951699096961072L;
    }

    /**
     * Holds no state. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private int superHashCode() {
        // Returns the base-class hashCode, bypassing any override in this class.
        return super.hashCode();
    }
}
