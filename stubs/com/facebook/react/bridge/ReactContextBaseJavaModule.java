// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (react-android is not served here).
package com.facebook.react.bridge;

import android.app.Activity;

/** A module that holds the React context it was made for. */
public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  public final ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }

  /** The activity in front (resumed), or null. */
  public final Activity getCurrentActivity() {
    return reactContext.getCurrentActivity();
  }
}
