/*
 * Exposes Android activity-recognition permission handling and Google Fit step counts to
 * JavaScript as the "PedometerModule" React Native module. A permission request parks its promise
 * in activityRecognitionResultPromise, and onRequestPermissionsResult settles it through
 * onPromiseRequestActivityRecognitionResult, which then clears it, so only one request is tracked
 * at a time. Step reads go through readTodayStepCount, which takes a success, error and cancel
 * callback. getTodayStep passes callbacks that settle a promise. Live listening passes callbacks
 * that emit events or do nothing, and repeats the read on every StepSensorManager update until
 * stopListenTodayPedometerData stops them.
 */
package im.toss.dream.fitness

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.PermissionListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import im.toss.dream.TossNativeModule
import im.toss.dream.fitness.steps.CanceledCallbackListener
import im.toss.dream.fitness.steps.ErrorCallbackListener
import im.toss.dream.fitness.steps.FitnessAuthManager
import im.toss.dream.fitness.steps.StepCountSuccessListener
import im.toss.dream.fitness.steps.StepHistoryReader
import im.toss.dream.fitness.steps.StepSensorManager
import im.toss.dream.util.createPermissionResult

/**
 * Implements PermissionListener so that it can be passed as the listener to requestPermissions in
 * requestActivityRecognition.
 */
class GoogleFitnessModule(reactContext: ReactApplicationContext) : TossNativeModule(reactContext, "PedometerModule"), PermissionListener {

    companion object {
        const val TAG = "GoogleFitnessModule"
        /**
         * Matches a permission result in onRequestPermissionsResult to the request made by
         * requestActivityRecognition.
         */
        private const val REQUEST_CODE_ACTIVITY_RECOGNITION = 303000
    }

    init {
        // Registered at construction, so FitnessAuthManager gets the host activity's
        // onActivityResult and onNewIntent events from the start.
        reactContext.addActivityEventListener(FitnessAuthManager)
    }

    private val applicationContext
        get() = reactApplicationContext.applicationContext

    /**
     * The single pending activity-recognition promise. It is set before each request and reset to
     * null once it has been settled.
     */
    private var activityRecognitionResultPromise: Promise? = null
    /**
     * On Android Q and later, the result is paired with the current rationale flag. Older versions
     * always report granted, because they need no runtime grant.
     */
    private fun onPromiseRequestActivityRecognitionResult(result: Int) {
        val activity = currentActivity
        if (activity == null) {
            activityRecognitionResultPromise?.reject(IllegalStateException("Activity is null"))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionResultPromise?.resolve(createPermissionResult(result, ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACTIVITY_RECOGNITION)))
            } else
                activityRecognitionResultPromise?.resolve(createPermissionResult(PackageManager.PERMISSION_GRANTED, true)) // 안드로이드 Q 이전 버전은 접근 가능
        }
        // After this reset, a repeated callback finds a null promise, and the safe calls skip it.
        activityRecognitionResultPromise = null
    }

    @ReactMethod
    fun checkActivityRecognitionPermission(promise: Promise) {
        // ACTIVITY_RECOGNITION became a runtime permission in Android Q, so older devices resolve
        // "granted" directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION, promise)
        } else {
            promise.resolve("granted") // 안드로이드 Q 이전 버전은 접근 가능
        }
    }

    @ReactMethod
    fun getPedometerAuthorization(promise: Promise) {
        // runCatching turns any exception from the permission check into a rejection. A missing
        // activity yields false, which resolves "denied".
        runCatching {
            val activity = currentActivity ?: return@runCatching false
            FitnessAuthManager.hasGoogleFitPermission(activity)
        }.onFailure {
            promise.reject(it)
        }.onSuccess {
            promise.resolve(if (it) "authorized" else "denied")
        }
    }

    @ReactMethod
    fun getTodayStep(promise: Promise) {
        val context = applicationContext ?: return
        // The promise resolves with the Int step total or rejects with the read's exception or
        // cancellation.
        readTodayStepCount(
            context = context,
            onSuccess = ResolveStepCallback(promise),
            onError = RejectErrorCallback(promise),
            onCanceled = RejectCanceledCallback(promise)
        )
    }

    @ReactMethod
    fun getWeekStep(promise: Promise) {
        try {
            val context = applicationContext ?: return
            // The promise is passed on to readWeeklySteps and is not settled here.
            StepHistoryReader.readWeeklySteps(context, promise)
        } catch (e: Error) {
            promise.reject(e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?): Boolean {
        // Other request codes are ignored, but true is still returned for them.
        if (requestCode == REQUEST_CODE_ACTIVITY_RECOGNITION) {
            var result = PackageManager.PERMISSION_DENIED
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A null permissions array or a missing entry gives index -1, and getOrNull(-1)
                // returns null, so result stays PERMISSION_DENIED. For example, permissions
                // [ACTIVITY_RECOGNITION] with grantResults [0] gives index 0 and result
                // PERMISSION_GRANTED (0).
                val index = permissions?.indexOf(Manifest.permission.ACTIVITY_RECOGNITION) ?: -1
                if (grantResults != null) {
                    grantResults.getOrNull(index)?.let {
                        result = it
                    }
                }
            } else {
                result = PackageManager.PERMISSION_GRANTED
            }
            onPromiseRequestActivityRecognitionResult(result)
        }
        return true
    }

    @ReactMethod
    fun recordStep() {
        val context = applicationContext ?: return
        // With no signed-in account it returns quietly. Otherwise it subscribes the account's
        // Recording API client to cumulative step counts.
        val account = GoogleSignIn.getLastSignedInAccount(context.applicationContext) ?: return
        Fitness.getRecordingClient(context.applicationContext, account)
            .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
    }

    @ReactMethod
    fun requestActivityRecognition(promise: Promise) {
        activityRecognitionResultPromise = null
        // request 하기 전 항상 null 로 초기화
        activityRecognitionResultPromise = promise
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Passes this as the listener. If there is no React activity, the pending promise is
            // cleared and rejected instead.
            reactActivity?.requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), REQUEST_CODE_ACTIVITY_RECOGNITION, this) ?: run {
                activityRecognitionResultPromise = null
                promise.reject(IllegalStateException("Activity is null"))
            }
        } else {
            // Unlike checkActivityRecognitionPermission, which resolves "granted" before Q, this
            // rejects on older versions.
            promise.reject(UnsupportedOperationException("Android Activity Recognition only "))
        }
    }

    @ReactMethod
    fun requestGoogleFitnessPermission(promise: Promise) {
        val activity = currentActivity ?: return promise.reject(IllegalStateException("Activity is null"))
        // Request code 1000 and the promise are handed to FitnessAuthManager, and the promise is
        // not settled here.
        FitnessAuthManager.requestGoogleFitPermission(activity, 1000, promise)
    }

    @ReactMethod
    fun startListenTodayPedometerData() {
        realTimeStepCountEmitter()
    }

    @ReactMethod
    fun stopListenTodayPedometerData(promise: Promise) {
        val context = applicationContext ?: return promise.reject(IllegalStateException("Context is null"))
        // Stops the sensor updates started by realTimeStepCountEmitter.
        StepSensorManager.stopStepUpdates(context)
        promise.resolve(null)
    }

    /**
     * Emits today's total once right away. After that, each sensor callback ignores its own value
     * and re-reads the daily total from Google Fit. Errors and cancellations are dropped in both
     * cases.
     */
    private fun realTimeStepCountEmitter() {
        readTodayStepCount(
            context = reactApplicationContext.applicationContext,
            onSuccess = EmitStepCountCallback(module = this),
            onError = IgnoreErrorCallback,
            onCanceled = IgnoreCanceledCallback
        )
        StepSensorManager.startStepUpdates(
            context = reactApplicationContext.applicationContext,
            callback = { _ ->
                readTodayStepCount(
                    context = reactApplicationContext.applicationContext,
                    onSuccess = EmitStepCountCallback(module = this),
                    onError = IgnoreFailureCallback,
                    onCanceled = NoOpCallback
                )
            },
            throwable = ThrowableCheckCallback
        )
    }

    // Reads today's step total for the last signed-in Google account; fails when no account is signed in
    private fun readTodayStepCount(
        context: Context,
        onSuccess: (Int) -> Unit,
        onError: (Exception) -> Unit,
        onCanceled: () -> Unit
    ) {
        // With no account, no task is created and onError receives an IllegalStateException.
        // getTodayStep rejects with it, while live listening drops it.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        val task = if (account == null) {
            null
        } else {
            // readDailyTotal on TYPE_STEP_COUNT_DELTA gives today's summed steps, and each
            // listener wraps one of the given callbacks.
            Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA).apply {
                addOnSuccessListener(StepCountSuccessListener(onSuccess))
                addOnFailureListener(ErrorCallbackListener(onError))
                addOnCanceledListener(CanceledCallbackListener(onCanceled))
            }
        }
        if (task == null) {
            onError(IllegalStateException("Google Sign-In Error"))
        }
    }
}
