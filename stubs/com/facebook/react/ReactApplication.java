// Stand-in for React Native's com.facebook.react.ReactApplication (react-android is not served here).
package com.facebook.react;

/** An application that hosts a React instance. */
public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
