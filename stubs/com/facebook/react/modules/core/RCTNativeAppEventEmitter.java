// Stand-in for React Native's com.facebook.react.modules.core.RCTNativeAppEventEmitter (react-android is not served here).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** The JS event emitter (NativeAppEventEmitter). */
public interface RCTNativeAppEventEmitter extends JavaScriptModule {
  void emit(String eventName, Object data);
}
