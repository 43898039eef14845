package im.toss.dream.fitness.steps

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ignores task completion, success or failure alike; the result is never read.
 */
internal object NoOpCompleteListener: OnCompleteListener<Void> {
  override fun onComplete(prev: Task<Void>) { }
}
