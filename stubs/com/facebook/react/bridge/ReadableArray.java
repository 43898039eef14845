// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (react-android is not served here).
package com.facebook.react.bridge;

import java.util.ArrayList;

/** An array that came from JS. */
public interface ReadableArray {
  /** The items as plain Java values (nested maps and arrays as HashMap and ArrayList). */
  ArrayList<Object> toArrayList();
}
