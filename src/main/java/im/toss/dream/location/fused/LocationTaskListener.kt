/*
 * Hands a location Task's outcome to two callbacks: a successful result goes to onSuccess, while a
 * failed task, or any throw from inside onSuccess, goes to onFailure.
 */
package im.toss.dream.location.fused

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LocationTaskListener(
  private val tracker: LocationTracker,
  private val onFailure: (Throwable) -> Unit,
  private val onSuccess: (Location) -> Unit
): OnCompleteListener<Location> {
  override fun onComplete(task: Task<Location>) {
    if (task.isSuccessful) {
      try {
        onSuccess.invoke(task.result)
      } catch (e: Throwable) {
        onFailure.invoke(e)
      }
    } else {
      // A failed task that carries no exception still reports failure, using a generic Throwable.
      onFailure.invoke(task.exception ?: Throwable("error"))
    }
  }
}
