/*
 * Forwards a task failure exception to the given lambda, unchanged and uncaught.
 */
package im.toss.dream.fitness.steps

import com.google.android.gms.tasks.OnFailureListener

internal class ErrorCallbackListener(private val doOnFailure: (Exception) -> Unit): OnFailureListener {
  override fun onFailure(error: Exception) {
    doOnFailure(error)
  }
}
