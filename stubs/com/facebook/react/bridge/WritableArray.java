// Stand-in for React Native's com.facebook.react.bridge.WritableArray (react-android is not served here).
package com.facebook.react.bridge;

/** An array to hand to JS. */
public interface WritableArray extends ReadableArray {
  void pushInt(int value);

  void pushMap(ReadableMap map);
}
