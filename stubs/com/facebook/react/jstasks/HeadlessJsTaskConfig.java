// Stand-in for React Native's com.facebook.react.jstasks.HeadlessJsTaskConfig (react-android is not served here).
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

/** A headless JS task: the key it was registered under in JS, and its data. */
public class HeadlessJsTaskConfig {
  private final String taskKey;
  private final WritableMap data;

  public HeadlessJsTaskConfig(String taskKey, WritableMap data) {
    this.taskKey = taskKey;
    this.data = data;
  }

  public String getTaskKey() {
    return taskKey;
  }

  public WritableMap getData() {
    return data;
  }
}
