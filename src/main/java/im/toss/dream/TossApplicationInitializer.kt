/*
 * Hands the application's required bridge to NativeLoader, then loads two native libraries in a
 * fixed order.
 */
package im.toss.dream

import app.nativeload.NativeLoader

class TossApplicationInitializer(private val application: TossApplication) {
    fun initialize() {
        NativeLoader.bridge = application.requiredBridge
        System.loadLibrary("toss-jni")
        System.loadLibrary("tg")
    }
}
