/*
 * Rejects the held promise with the exception from a failed step read, passed through unchanged.
 */
package im.toss.dream.fitness

import com.facebook.react.bridge.Promise

internal class RejectErrorCallback(private val promise: Promise) : (Exception) -> Unit {
    override fun invoke(value: Exception) {
        promise.reject(value)
    }
    
}
