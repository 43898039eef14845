// Stand-in for React Native's com.facebook.react.modules.appregistry.AppRegistry (react-android is not served here).
package com.facebook.react.modules.appregistry;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

/** The JS registry of apps and headless tasks. */
public interface AppRegistry extends JavaScriptModule {
  void startHeadlessTask(int taskId, String taskKey, WritableMap data);
}
