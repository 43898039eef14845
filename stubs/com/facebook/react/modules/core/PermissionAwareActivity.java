// Stand-in for React Native's com.facebook.react.modules.core.PermissionAwareActivity (react-android is not served here).
package com.facebook.react.modules.core;

/** An activity that asks for permissions on a module's behalf and hands it the result. */
public interface PermissionAwareActivity {
  void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
