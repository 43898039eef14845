/*
 * Checks and requests the step-count permissions through Google sign-in, and turns the
 * asynchronous answer into one promise result. The request call stores the promise and request
 * code; the activity result callback later settles that promise with whether the user granted
 * access. Only one request is pending at a time, so state is shared across calls on this single
 * object.
 */
package im.toss.dream.fitness.steps

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

internal object FitnessAuthManager: ActivityEventListener {
  /**
   * Every step type is requested with access value 0, the same set for checking and requesting.
   */
  private val fitOptions: FitnessOptions = FitnessOptions.builder()
      .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
      .addDataType(DataType.TYPE_STEP_COUNT_CADENCE, 0)
      .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
      .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, 0)
      .build()

  fun hasGoogleFitPermission(activity: Activity): Boolean = GoogleSignIn.hasPermissions(
      GoogleSignIn.getAccountForExtension(activity, fitOptions), fitOptions)

  private var pendingPromise: Promise? = null
  /**
   * Starts at 0 and is not reset after a result, so a later result with this code finds no promise
   * and does nothing.
   */
  private var pendingRequestCode: Int = 0
  fun requestGoogleFitPermission(activity: Activity, requestCode: Int, promise: Promise) {
    // Only one request is tracked; a second call settles the earlier promise with false and
    // replaces it.
    pendingPromise?.resolve(false)
    pendingPromise = promise
    pendingRequestCode = requestCode
    GoogleSignIn.requestPermissions(activity, requestCode,
        GoogleSignIn.getAccountForExtension(activity, fitOptions), fitOptions)
  }

  // Only the result for the pending request code settles the pending permission request
  override fun onActivityResult(
      activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
    if (requestCode != pendingRequestCode) return
    pendingPromise?.resolve(resultCode == Activity.RESULT_OK)
    pendingPromise = null
  }

  /**
   * New intents play no part in the permission flow.
   */
  override fun onNewIntent(intent: Intent) { }
}
