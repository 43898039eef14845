/*
 * Turns a bucketed step read into daily step values, pushes them onto the given array and resolves
 * the promise with it. Each data set found in the buckets adds exactly one value, in bucket order.
 */
package im.toss.dream.fitness.steps

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableArray
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.OnSuccessListener

internal class DailyStepsSuccessListener(
        private val promise: Promise,
        private val results: WritableArray): OnSuccessListener<DataReadResponse> {
  override fun onSuccess(response: DataReadResponse) {
    // Null buckets and null data-set lists are skipped, so fewer values than buckets can come back.
    val steps = response.buckets
        .mapNotNull { it?.dataSets }
        .flatten()
        .map {
          val bucketDatapoints = it.dataPoints
          val bucketSteps = bucketDatapoints
              .map { it.getValue(Field.FIELD_STEPS).asInt() }
              .firstOrNull() ?: 0
          bucketSteps
        }
    steps.forEach { results.pushInt(it) }
    promise.resolve(results)
  }
}
