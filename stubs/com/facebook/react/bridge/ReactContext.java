// Stand-in for React Native's com.facebook.react.bridge.ReactContext (react-android is not served here).
// React Native's JS engine can't run on this JVM: calls on JS modules (getJSModule) go to the
// JSModuleCallListeners that the start or a test registers, in the place of JS.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import java.lang.reflect.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;

/** The context of a running React instance: its current activity, activity events and JS modules. */
public class ReactContext extends ContextWrapper {

  /** Stand-in only: receives every call made on a JS module, as the JS side would. */
  public interface JSModuleCallListener {
    void onCall(Class<? extends JavaScriptModule> module, String method, Object[] args);
  }

  private final CopyOnWriteArrayList<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<JSModuleCallListener> jsModuleCallListeners = new CopyOnWriteArrayList<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void addJSModuleCallListener(JSModuleCallListener listener) {
    jsModuleCallListeners.add(listener);
  }

  /** The JS module behind the interface: each call on it reaches the JS-module call listeners. */
  public <T extends JavaScriptModule> T getJSModule(Class<T> module) {
    Object proxy = Proxy.newProxyInstance(module.getClassLoader(), new Class<?>[] {module}, (self, method, args) -> {
      if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
      for (JSModuleCallListener listener : jsModuleCallListeners) {
        listener.onCall(module, method.getName(), args == null ? new Object[0] : args);
      }
      return null;
    });
    return module.cast(proxy);
  }

  /** The React activity came to the front. */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  /** The React activity is gone. */
  public void onHostDestroy() {
    currentActivity = null;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onNewIntent(intent);
    }
  }
}
