// Stand-in for React Native's com.facebook.react.bridge.Promise (react-android is not served here).
package com.facebook.react.bridge;

/** The JS promise a module method settles. */
public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);
}
