// Stand-in for React Native's com.facebook.react.bridge.WritableMap (react-android is not served here).
package com.facebook.react.bridge;

/** A map to hand to JS. */
public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putBoolean(String key, boolean value);

  void putDouble(String key, double value);

  void putInt(String key, int value);
}
