/*
 * Builds the permission result map that LocationModule returns to JavaScript.
 */
package im.toss.dream.location

import android.content.pm.PackageManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

fun buildPermissionMap(permissionState: Int, shouldShowRationale: Boolean): ReadableMap = Arguments.createMap().apply {
    // Any state other than PERMISSION_GRANTED, including -1, becomes "denied".
    putString("permissionState", if (permissionState == PackageManager.PERMISSION_GRANTED) "granted" else "denied")
    putBoolean("shouldShowRationale", shouldShowRationale)
}
