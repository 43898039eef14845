/*
 * Resolves the held promise with the step total once the step read succeeds.
 */
package im.toss.dream.fitness

import com.facebook.react.bridge.Promise

internal class ResolveStepCallback(private val promise: Promise) : (Int) -> Unit {
    override fun invoke(value: Int) {
        promise.resolve(value)
    }
    
}
