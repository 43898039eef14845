/*
 * Wraps a FusedLocationProviderClient around one shared LocationCallback. requestUpdates starts
 * continuous updates that reach the replaceable callback property, and removeUpdates stops them
 * with that same listener. getCurrentLocation instead reads the last known location once and
 * routes the outcome through LocationTaskListener.
 */
package im.toss.dream.location.fused

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

class LocationTracker(private val fusedClient: FusedLocationProviderClient) {
  /**
   * The listener reads this property on each result, so reassigning it takes effect for later
   * results even while updates are running.
   */
  var callback: (LocationResult) -> Unit = {
    Log.i("LocationManager", "locationResultCallback ${it.lastLocation}")
  }

  private val locationListener = object : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
      callback.invoke(result)
    }
  }

  fun requestUpdates(request: LocationRequest, exceptionCallback: (Throwable) -> Unit = {}) {
    try {
      // Results are delivered on the main thread; a synchronous throw here goes to
      // exceptionCallback instead of propagating.
      fusedClient.requestLocationUpdates(request, locationListener, Looper.getMainLooper())
    } catch (e: Throwable) {
      exceptionCallback.invoke(e)
    }
  }

  @SuppressLint("MissingPermission")
  fun getCurrentLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
    runCatching { fusedClient.lastLocation }
      .onSuccess { it.addOnCompleteListener(LocationTaskListener(this, onFailure, onSuccess)) }
      .onFailure { onFailure.invoke(it) }
  }

  fun removeUpdates() {
    // Works only because locationListener is the same instance registered in requestUpdates.
    fusedClient.removeLocationUpdates(locationListener)
  }
}
