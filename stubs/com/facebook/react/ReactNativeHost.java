// Stand-in for React Native's com.facebook.react.ReactNativeHost (react-android is not served here).
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** Holds the application's React instance, made from its packages on first use. */
public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(application, getPackages());
    }
    return reactInstanceManager;
  }

  protected abstract List<ReactPackage> getPackages();
}
