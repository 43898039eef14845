package im.toss.dream.fitness.steps

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableArray
import com.google.android.gms.tasks.OnCanceledListener

/**
 * Appends to the array it shares with the success listener, then resolves with it.
 */
internal class CanceledZeroFillListener(
        private val promise: Promise,
        private val results: WritableArray): OnCanceledListener {
  override fun onCanceled() {
    // A canceled read still resolves, with a zero for each of the seven days
    repeat(7) { results.pushInt(0) }
    promise.resolve(results)
  }
}
