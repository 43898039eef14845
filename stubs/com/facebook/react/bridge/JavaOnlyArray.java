// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyArray (react-android is not served here):
// the arrays of this stand-in, on a plain ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class JavaOnlyArray implements WritableArray {
  private final List<Object> items = new ArrayList<>();

  @Override
  public void pushInt(int value) {
    items.add(value);
  }

  @Override
  public void pushMap(ReadableMap map) {
    items.add(map);
  }

  /** Adds a value as it is (Arguments.fromList). */
  void push(Object value) {
    items.add(value);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (Object item : items) {
      list.add(Arguments.toJava(item));
    }
    return list;
  }

  @Override
  public String toString() {
    return items.toString();
  }
}
