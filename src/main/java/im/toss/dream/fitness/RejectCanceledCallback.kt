/*
 * Rejects the held promise with IllegalStateException("Reject") when a step read is canceled.
 */
package im.toss.dream.fitness

import com.facebook.react.bridge.Promise

internal class RejectCanceledCallback(private val promise: Promise) : () -> Unit {
    override fun invoke() {
        promise.reject(IllegalStateException("Reject"))
    }
    
}
