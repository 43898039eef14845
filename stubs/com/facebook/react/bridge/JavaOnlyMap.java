// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap (react-android is not served here):
// the maps of this stand-in, on a plain LinkedHashMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps entries in insertion order and implements only a few of JavaOnlyMap's getters and putters.
 */
public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> entries = new LinkedHashMap<>();

  @Override
  public double getDouble(String name) {
    return ((Number) entries.get(name)).doubleValue();
  }

  @Override
  public void putString(String key, String value) {
    entries.put(key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    entries.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    entries.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    entries.put(key, value);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (Map.Entry<String, Object> entry : entries.entrySet()) {
      map.put(entry.getKey(), Arguments.toJava(entry.getValue()));
    }
    return map;
  }

  @Override
  public String toString() {
    return entries.toString();
  }
}
