// Stand-in for React Native's com.facebook.react.ReactInstanceManager (react-android is not served here).
// There is no JS bundle to load: starting the instance makes its context and its packages' modules,
// at once on the calling thread.
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One React instance: its context and the native modules its packages created. */
public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private ReactApplicationContext currentReactContext;
  private List<NativeModule> nativeModules = Collections.emptyList();

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = packages;
  }

  /** Starts the instance once: makes the React context and every package's modules. */
  public void createReactContextInBackground() {
    if (currentReactContext != null) return;
    ReactApplicationContext reactContext = new ReactApplicationContext(application);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(reactContext));
    }
    nativeModules = Collections.unmodifiableList(modules);
    currentReactContext = reactContext;
  }

  /** The running instance's context, or null before it started. */
  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  /** Stand-in only: the modules that the packages registered. */
  public List<NativeModule> getNativeModules() {
    return nativeModules;
  }
}
