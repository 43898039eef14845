// Stand-in for React Native's com.facebook.react.HeadlessJsTaskService (react-android is not served here).
// With no JS engine, a task is started by its call on the AppRegistry JS module (which reaches the
// context's JS-module call listeners); nothing here finishes it.
package com.facebook.react;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.modules.appregistry.AppRegistry;

/** A service that runs a JS task, in the application's React instance, for each intent it gets. */
public abstract class HeadlessJsTaskService extends Service {
  private static PowerManager.WakeLock wakeLock;
  private static int lastTaskId;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
    if (taskConfig == null) return START_NOT_STICKY;
    startTask(taskConfig);
    return START_REDELIVER_INTENT;
  }

  /** The task for this intent, or null for none. */
  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    return null;
  }

  protected void startTask(HeadlessJsTaskConfig taskConfig) {
    acquireWakeLockNow(this);
    ReactInstanceManager reactInstanceManager =
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    reactInstanceManager.createReactContextInBackground();
    ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
    reactContext.getJSModule(AppRegistry.class)
        .startHeadlessTask(++lastTaskId, taskConfig.getTaskKey(), taskConfig.getData());
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (wakeLock != null) wakeLock.release();
  }

  /** Keeps the CPU awake (a partial wake lock) until the service ends. */
  public static void acquireWakeLockNow(Context context) {
    if (wakeLock == null || !wakeLock.isHeld()) {
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, HeadlessJsTaskService.class.getCanonicalName());
      wakeLock.setReferenceCounted(false);
      wakeLock.acquire();
    }
  }
}
