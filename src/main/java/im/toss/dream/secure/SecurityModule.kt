/*
 * Exposes to React Native a killProcess method that ends the app's own process at once, by its
 * current process id.
 */
package im.toss.dream.secure

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import im.toss.dream.TossNativeModule

class SecurityModule(reactContext: ReactApplicationContext): TossNativeModule(reactContext, name = "SecurityModule") {
  @ReactMethod
  fun killProcess() {
    android.os.Process.killProcess(android.os.Process.myPid())
  }
}
