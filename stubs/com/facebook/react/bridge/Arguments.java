// Stand-in for React Native's com.facebook.react.bridge.Arguments (react-android is not served here).
package com.facebook.react.bridge;

import android.os.Bundle;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Makes the maps and arrays handed between Java and JS. */
public final class Arguments {
  private Arguments() {
  }

  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  public static WritableArray createArray() {
    return new JavaOnlyArray();
  }

  /** An array of the list's items. */
  public static WritableArray fromList(List<?> list) {
    JavaOnlyArray array = new JavaOnlyArray();
    for (Object item : list) {
      array.push(item);
    }
    return array;
  }

  /** A Bundle of the map's entries: strings, booleans and numbers (as doubles), nested maps as bundles. */
  public static Bundle toBundle(ReadableMap map) {
    return map == null ? null : toBundle(map.toHashMap());
  }

  private static Bundle toBundle(Map<?, ?> map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      if (value == null || value instanceof String) {
        bundle.putString(key, (String) value);
      } else if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
      } else if (value instanceof Number) {
        bundle.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Map) {
        bundle.putBundle(key, toBundle((Map<?, ?>) value));
      } else {
        bundle.putSerializable(key, (Serializable) value);
      }
    }
    return bundle;
  }

  /** A map or array of this stand-in as plain Java collections; other values as they are. */
  static Object toJava(Object value) {
    if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
    if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
    return value;
  }
}
