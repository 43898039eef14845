// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (react-android is not
// served here): only its JS emitter interface.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {
  }

  /** The JS event emitter (DeviceEventEmitter). */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
