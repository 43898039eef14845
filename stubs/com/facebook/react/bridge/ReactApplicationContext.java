// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (react-android is not served here).
package com.facebook.react.bridge;

import android.content.Context;

/** The React context on the application's context. */
public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
