// Stand-in for React Native's com.facebook.react.bridge.BaseJavaModule (react-android is not served here).
package com.facebook.react.bridge;

/** Base of the Java modules; JS calls their {@link ReactMethod} methods. */
public abstract class BaseJavaModule implements NativeModule {
}
