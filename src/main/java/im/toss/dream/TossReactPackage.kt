package im.toss.dream

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import im.toss.dream.secure.SecurityModule

/**
 * Creates the app's native modules.
 */
class TossReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        SecurityModule(reactContext),
    )
}
