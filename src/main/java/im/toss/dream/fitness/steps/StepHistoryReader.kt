/*
 * Builds a seven-day step history read and wires its task listeners to the promise.
 */
package im.toss.dream.fitness.steps

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import im.toss.dream.util.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

object StepHistoryReader {
// Reads the step totals per day over the last seven days, up to the end of today
fun readWeeklySteps(context: Context, promise: Promise) {
  val numOfDays = 7
  val calendar = Calendar.getInstance(DateUtils.getDefaultTimeZone()).apply {
    // Start is midnight of the day six days back, so today plus six earlier days make seven.
    time = DateUtils.getStartOfDaysAgo(numOfDays - 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }
  val startTime = calendar.timeInMillis
  calendar.apply {
    time = DateUtils.getStartOfDaysAgo(0)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)

    // Stepping to tomorrow's midnight and back 1 ms ends the range at today 23:59:59.999, so
    // today's steps are included.
    add(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MILLISECOND, -1)
  }
  val endTime = calendar.timeInMillis

  // The same array is shared by the success and cancel listeners, and only one of them fills it.
  val results = Arguments.createArray()
  // Daily buckets over this range give one bucket per calendar day, oldest first.
  val request = DataReadRequest.Builder()
      .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
      .bucketByTime(1, TimeUnit.DAYS)
      .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
      .build()

  val googleSigninAccount=GoogleSignIn.getLastSignedInAccount(context)
  val task = googleSigninAccount?.let {
    Fitness.getHistoryClient(context,it)
        .readData(request)
        .apply {
          addOnSuccessListener(DailyStepsSuccessListener(promise, results))
          addOnFailureListener(PromiseRejectListener(promise))
          addOnCanceledListener(CanceledZeroFillListener(promise, results))
        }
  }

  // Without a signed-in account no read is started, so the promise is rejected here instead.
  if( task ==null){
    promise.reject(UnsupportedOperationException("GoogleFitness Permission denied"))
  }
}
}
