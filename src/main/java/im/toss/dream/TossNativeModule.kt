package im.toss.dream

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.PermissionAwareActivity

/**
 * Base of the app's React Native modules: JS reaches each by [name].
 */
abstract class TossNativeModule(
    reactContext: ReactApplicationContext,
    private val name: String
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = name

    /** The current activity when it can ask for permissions (the app's React activity). */
    val reactActivity: PermissionAwareActivity?
        get() = currentActivity as? PermissionAwareActivity

    /** Resolves "granted" or "denied" for the app's permission. */
    fun checkSelfPermission(permission: String, promise: Promise) {
        val granted = ContextCompat.checkSelfPermission(reactApplicationContext, permission) ==
            PackageManager.PERMISSION_GRANTED
        promise.resolve(if (granted) "granted" else "denied")
    }
}
