// Stand-in for React Native's com.facebook.react.modules.core.PermissionListener (react-android is not served here).
package com.facebook.react.modules.core;

/** Told of a permission request's result; returns true when done with it. */
public interface PermissionListener {
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
