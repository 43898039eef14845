/*
 * Tests LocationModule in the started app. It covers the current location and tracking from a
 * shadow LocationManager, the permission check and request results, and the background check on an
 * older SDK. location builds network-provider fixes with a fixed longitude. Tracking events are
 * caught by a JS-module call listener that keeps only the latitude of each "locationUpdated" emit,
 * so the asserted list shows which fixes reached JS and in what order.
 */
package im.toss.dream.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.common.util.AppHelpers
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LocationModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val reactContext: ReactContext = AppHelpers.currentReactContext(AppHelpers.reactApplication(activity)!!)!!
    private val module = (app as TossApplication).reactNativeHost.reactInstanceManager.nativeModules
        .filterIsInstance<LocationModule>().single()

    private fun location(lat: Double, time: Long) = Location(LocationManager.NETWORK_PROVIDER).apply {
        // time is in milliseconds and elapsedRealtimeNanos = time × 1_000_000, so 5_000 ms gives
        // 5_000_000_000 ns and later fixes are newer on both clocks.
        latitude = lat; longitude = 127.0; this.time = time; elapsedRealtimeNanos = time * 1_000_000
    }

    private fun latitudeOf(map: Map<*, *>) = map["latitude"]

    @Test
    fun currentLocationAndTrackingFollowThePlatformLocations() {
        // Fine location is granted before any fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val platform = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        platform.simulateLocation(location(37.1, 1_000))
        platform.simulateLocation(location(37.2, 5_000))

        val current = PromiseImpl()
        module.getCurrentLocation(current)
        ShadowLooper.idleMainLooper()
        // Two fixes were simulated; the later one (37.2 at 5_000 ms) is the one returned.
        assertEquals(37.2, latitudeOf((current.value as JavaOnlyMap).toHashMap()))

        val events = mutableListOf<Any?>()
        reactContext.addJSModuleCallListener { type, method, args ->
            if (type == DeviceEventManagerModule.RCTDeviceEventEmitter::class.java && method == "emit" &&
                args[0] == "locationUpdated") events += latitudeOf((args[1] as JavaOnlyArray).toArrayList().single() as Map<*, *>)
        }
        // The intervals arrive as doubles in a JavaOnlyMap, the form a JS object takes across the
        // bridge.
        module.startTrackingLocation(JavaOnlyMap().apply {
            putDouble("fastestIntervalMillis", 1000.0)
            putDouble("intervalMillis", 1000.0)
        })
        platform.simulateLocation(location(37.3, 10_000))
        platform.simulateLocation(location(37.4, 20_000))
        ShadowLooper.idleMainLooper()
        module.stopTrackingLocation()
        platform.simulateLocation(location(37.5, 30_000))
        ShadowLooper.idleMainLooper()
        // 37.1 and 37.2 came before tracking started and 37.5 after it stopped, so only the two
        // fixes in between reach JS.
        assertEquals(listOf<Any?>(37.3, 37.4), events)
    }

    @Test
    fun deniedPermissionResolvesAsTheMapperSays() {
        val check = PromiseImpl()
        module.checkAccessFineLocationPermission(check)
        // This test grants nothing, so the check resolves "denied".
        assertEquals("denied", check.value)

        val request = PromiseImpl()
        module.requestAccessFineLocationPermission(request)
        val asked = shadowOf(activity).lastRequestedPermission
        // Exactly one permission, fine location, must be requested.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals(
            mapOf("permissionState" to "denied", "shouldShowRationale" to false),
            (request.value as JavaOnlyMap).toHashMap()
        )
    }

    @Test
    fun belowAndroid10TheBackgroundCheckRejects() {
        val promise = PromiseImpl()
        // SDK_INT is set to 28 only for this call; finally sets it to 35 afterwards even if the
        // call throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            module.checkBackgroundLocationPermission(promise)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // The check rejects rather than resolves, with an UnsupportedOperationException.
        assertTrue(promise.error is UnsupportedOperationException)
    }
}
