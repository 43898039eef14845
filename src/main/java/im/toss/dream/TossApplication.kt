/*
 * Application that also serves as the React application. It keeps one ReactNativeHost whose only
 * package is TossReactPackage. On creation it runs the app initializer and then sets up the UI
 * kit.
 */
package im.toss.dream

import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import im.toss.core.CoreApplication
import im.toss.dream.jni.ContextBridge
import im.toss.uikit.UIKit
import viva.republica.toss.tossjni.RequiredBridge

class TossApplication : CoreApplication(), ReactApplication {

    val requiredBridge: RequiredBridge = ContextBridge(this)

    /**
     * The host is created once per application, so every call to getReactNativeHost returns the
     * same instance.
     */
    private val host = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(TossReactPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = host

    override fun onCreate() {
        super.onCreate()
        TossApplicationInitializer(this).initialize()
        UIKit.initialize(this)
    }
}
