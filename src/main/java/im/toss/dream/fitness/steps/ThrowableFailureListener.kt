package im.toss.dream.fitness.steps

import com.google.android.gms.tasks.OnFailureListener

/**
 * Passes a task failure exception to a Throwable-taking lambda.
 */
internal class ThrowableFailureListener(private val throwable: (Throwable) -> Unit): OnFailureListener {
  override fun onFailure(error: Exception) {
    throwable(error)
  }
}
