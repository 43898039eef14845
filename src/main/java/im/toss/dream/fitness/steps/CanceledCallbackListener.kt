/*
 * Adapts a no-argument lambda to a Play services task cancel listener.
 */
package im.toss.dream.fitness.steps

import com.google.android.gms.tasks.OnCanceledListener

internal class CanceledCallbackListener(private val doOnCanceled: () -> Unit): OnCanceledListener {
  override fun onCanceled() {
    doOnCanceled()
  }
}
