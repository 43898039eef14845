// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (react-android is not served here).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map that came from JS. */
public interface ReadableMap {
  double getDouble(String name);

  /** The entries as plain Java values (nested maps and arrays as HashMap and ArrayList). */
  HashMap<String, Object> toHashMap();
}
