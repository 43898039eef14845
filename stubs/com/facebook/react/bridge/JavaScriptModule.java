// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule (react-android is not served here).
package com.facebook.react.bridge;

/** An interface whose calls go to the JS side (see ReactContext.getJSModule). */
public interface JavaScriptModule {
}
