package com.google.android.gms.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import im.toss.uikit.CommonUtils;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The app's merged helpers: one class, each member written from its callers.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** A CharSequence's bytes in the given charset (UTF-8 when null); null gives null. */
    public static byte[] getBytes(CharSequence text, Charset charset, int defaults) {
        if (text == null) return null;
        return text.toString().getBytes(charset != null ? charset : StandardCharsets.UTF_8);
    }

    /** dp to px with the context's display metrics. */
    public static int dpToPx(Number dp, Context context) {
        return CommonUtils.INSTANCE.convertDipToPx(dp, context);
    }

    /** dp to px with the system display metrics. */
    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        return CommonUtils.INSTANCE.convertDipToPx(dp);
    }

    /** dp to px with the system display metrics, unrounded. */
    public static float dpToPxUnrounded(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** sp to px with the context's display metrics (follows the font scale). */
    public static int spToPx(Number sp, Context context) {
        return CommonUtils.INSTANCE.convertSpToPx(sp.floatValue(), context);
    }

    /** The React application that the context runs in, or null. */
    public static ReactApplication reactApplication(Context context) {
        Context application = context.getApplicationContext();
        return application instanceof ReactApplication ? (ReactApplication) application : null;
    }

    /** The application's running React context, or null while its React instance has not started. */
    public static ReactContext currentReactContext(ReactApplication application) {
        return application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    /** Emits the JS event with its data. */
    public static void emit(ReactContext reactContext, String eventName, Object data) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }

    /** The name of the user's key-value store: its DataStore and the SharedPreferences file migrated into it. */
    public static String storeName(String name) {
        return name;
    }

    /** The map's string under the key, or the fallback when it holds none. */
    public static String getString(ReadableMap map, String key, String fallback) {
        Object value = map.toHashMap().get(key);
        return value instanceof String ? (String) value : fallback;
    }
}
