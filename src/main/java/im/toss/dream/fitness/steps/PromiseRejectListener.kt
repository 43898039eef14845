/*
 * Rejects the wrapped promise with the task's exception when a task fails.
 */
package im.toss.dream.fitness.steps

import com.facebook.react.bridge.Promise
import com.google.android.gms.tasks.OnFailureListener

internal class PromiseRejectListener(private val promise: Promise): OnFailureListener {
  override fun onFailure(error: Exception) {
    promise.reject(error)
  }
}
