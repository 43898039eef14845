/*
 * A React Native bridge module that gives JavaScript location permission checks and requests, a
 * one-shot location fetch and continuous tracking. A permission request stores the caller's
 * promise in a field and hands this module to the activity as the PermissionListener. The promise
 * is settled later in onRequestPermissionsResult, where the request code picks which stored
 * promise to use. All location reads go through one lazily created LocationTracker. Each fix is
 * converted to a map with the same six numeric keys, which then either resolves a promise or is
 * emitted as a "locationUpdated" event.
 */
package im.toss.dream.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.PermissionListener
import com.google.android.gms.common.util.AppHelpers
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import im.toss.dream.TossNativeModule
import im.toss.dream.location.fused.LocationTracker

class LocationModule(reactContext: ReactApplicationContext) :
    TossNativeModule(reactContext, MODULE_NAME), PermissionListener {

    /**
     * Created on first use from the application context, so the fused provider client is not tied
     * to an activity. getCurrentLocation, startTrackingLocation and stopTrackingLocation all share
     * this one tracker.
     */
    private val locationManager: LocationTracker by lazy {
        LocationTracker(LocationServices.getFusedLocationProviderClient(reactContext.applicationContext))
    }

    /**
     * Both one-shot and tracking results use this shape. Every value is put as a double, so the
     * Float fields are widened, and timestamp is the fix time in milliseconds since the epoch.
     */
    private fun Location.mapToWritableMap() = Arguments.createMap().apply {
        putDouble("timestamp", this@mapToWritableMap.time.toDouble())
        putDouble("latitude", this@mapToWritableMap.latitude)
        putDouble("longitude", this@mapToWritableMap.longitude)
        putDouble("altitude", this@mapToWritableMap.altitude)
        putDouble("accuracy", this@mapToWritableMap.accuracy.toDouble())
        putDouble("speed", this@mapToWritableMap.speed.toDouble())
    }

    @ReactMethod
    fun checkAccessFineLocationPermission(promise: Promise) {
        checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION, promise)
    }

    @ReactMethod
    fun checkBackgroundLocationPermission(promise: Promise) {
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Android 10), so older versions
        // reject instead of checking.
        if (Build.VERSION.SDK_INT >= 29) {
            checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, promise)
        } else {
            promise.reject(UnsupportedOperationException("Background Location Permission supported over Android 10 (Q)"))
        }
    }

    @ReactMethod
    fun getCurrentLocation(promise: Promise) {
        // On success the fix is converted to a map and resolves the promise; the failure callback
        // is handed straight to promise.reject.
        locationManager.getCurrentLocation({
            promise.resolve(it.mapToWritableMap())
        }, promise::reject)
    }

    /**
     * Holds the promise of the latest fine-location request so that onRequestPermissionsResult can
     * settle it; each new request replaces it.
     */
    private var accessFineLocationPermissionPromise: Promise? = null
    /**
     * The return value tells React Native whether this listener may be dropped. It is false when
     * the activity is gone, so the listener stays registered, and true otherwise, including for
     * request codes this module doesn't handle.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        Log.d(TAG, "onRequestPermissionsResult REQUEST_CODE_ACCESS_FINE_LOCATION")


        when (requestCode) {
            REQUEST_CODE_ACCESS_FINE_LOCATION -> {

                val activity = currentActivity ?: run {
                    accessFineLocationPermissionPromise?.reject(IllegalStateException("Activity is null"))
                    return false
                }

                // A missing permission or result falls back to -1, which buildPermissionMap
                // reports as denied. For example, an empty permissions array gives indexOf -1,
                // getOrNull(-1) gives null, and the state becomes -1.
                val permissionIndex =
                    permissions?.indexOf(Manifest.permission.ACCESS_FINE_LOCATION) ?: -1
                val permissionState = grantResults?.getOrNull(permissionIndex) ?: -1

                // Read after the dialog closes, shouldShowRationale tells a plain denial (true)
                // apart from a denial with "don't ask again" or a policy block (false).
                val result = buildPermissionMap(
                    permissionState = permissionState,
                    shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )

                Log.d(
                    TAG,
                    "onRequestPermissionsResult REQUEST_CODE_ACCESS_FINE_LOCATION result : $result"
                )
                accessFineLocationPermissionPromise?.resolve(result)
            }

            REQUEST_CODE_ACCESS_BACKGROUND_LOCATION -> {
                // Build.VERSION_CODES.Q 미만에서는 권한 허용이 되어있다.
                if (Build.VERSION.SDK_INT >= 29) {

                    val activity = currentActivity ?: run {
                        backgroundLocationPermissionPromise?.reject(IllegalStateException("Activity is null"))
                        return false
                    }

                    val permissionIndex =
                        permissions?.indexOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ?: -1
                    val permissionState = grantResults?.getOrNull(permissionIndex) ?: -1

                    backgroundLocationPermissionPromise?.resolve(
                        buildPermissionMap(
                            permissionState = permissionState,
                            shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        )
                    )
                } else {
                    backgroundLocationPermissionPromise?.resolve(
                        buildPermissionMap(
                            permissionState = PackageManager.PERMISSION_GRANTED,
                            shouldShowRationale = true // 무의미한 값
                        )
                    )
                }
            }
        }

        return true
    }

    @ReactMethod
    fun requestAccessFineLocationPermission(promise: Promise) {
        Log.d(TAG, "requestAccessFineLocationPermission")
        // 새로운 프로미스면 기존 프로미스를 'reject'처리하지 않는다.
        accessFineLocationPermissionPromise = null
        accessFineLocationPermissionPromise = promise

        // Without a current activity the promise is rejected at once and no dialog is requested.
        val activity = currentActivity ?: return promise.reject(IllegalStateException("Activity is null"))
        Log.d(TAG, "showshow " + ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION))

        // Passing this module as the listener routes the dialog's outcome to
        // onRequestPermissionsResult under REQUEST_CODE_ACCESS_FINE_LOCATION.
        reactActivity?.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_ACCESS_FINE_LOCATION,
            this
        )
    }

    /**
     * Promise of the latest background-location request; it is set only on API 29 and above, where
     * a real request is made.
     */
    private var backgroundLocationPermissionPromise: Promise? = null

    @ReactMethod
    fun requestBackgroundLocationPermission(promise: Promise) {
        // Cleared before the version check, so on versions below 29 no earlier promise remains
        // stored.
        backgroundLocationPermissionPromise = null

        if (Build.VERSION.SDK_INT >= 29) {
            backgroundLocationPermissionPromise = promise
            reactActivity?.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                REQUEST_CODE_ACCESS_BACKGROUND_LOCATION,
                this
            )
        } else {
            promise.reject(UnsupportedOperationException("Background Location Permission supported over Android 10 (Q)"))
        }
    }

    @ReactMethod
    fun startTrackingLocation(readableMap: ReadableMap) {
        // JavaScript numbers arrive as doubles and are truncated to whole milliseconds, so 1500.9
        // becomes 1500.
        val locationRequest = LocationRequest.create().apply {
            setFastestInterval(readableMap.getDouble("fastestIntervalMillis").toLong()) // 가장빠른 업데이트 간격
            setInterval(readableMap.getDouble("intervalMillis").toLong()) // 업데이트 간격
            // Only "lowPower", "highAccuracy" and "noPower" change the priority; any other string
            // selects balanced power accuracy.
            setPriority(
                when (AppHelpers.getString(readableMap, "priority", "balancedPowerAccuracy")) {
                    "lowPower" -> LocationRequest.PRIORITY_LOW_POWER
                    "highAccuracy" -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    "noPower" -> LocationRequest.PRIORITY_NO_POWER
                    else -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                }
            ) // 우선순위
        }

        // Set before requestUpdates so the first batch already has a handler. Each batch is
        // emitted as one "locationUpdated" event whose array holds every location in that result,
        // in order. A later startTrackingLocation call replaces this callback.
        locationManager.callback = { locationResult ->
            val data = Arguments.createArray().apply {
                locationResult.locations.forEach {
                    pushMap(it.mapToWritableMap())
                }
            }
            AppHelpers.emit(reactApplicationContext, "locationUpdated", data)
        }
        locationManager.requestUpdates(locationRequest)
    }

    @ReactMethod
    fun stopTrackingLocation() {
        // Delegates to the shared tracker; a later startTrackingLocation sets a new callback and
        // request.
        locationManager.removeUpdates()
    }

    companion object {
        const val TAG = "LocationModule"
        const val MODULE_NAME = "LocationModule"

        /**
         * These request codes match a permission result to the promise that asked for it in
         * onRequestPermissionsResult.
         */
        internal const val REQUEST_CODE_ACCESS_FINE_LOCATION = 101010
        internal const val REQUEST_CODE_LOCATION_APP_SETTINGS = 101011
        internal const val REQUEST_CODE_ACCESS_BACKGROUND_LOCATION = 101012
    }
}
