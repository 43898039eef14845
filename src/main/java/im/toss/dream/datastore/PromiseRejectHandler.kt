/*
 * Coroutine exception handler tied to one React promise: placed in a launched coroutine's context,
 * it rejects that promise with the uncaught exception.
 */
package im.toss.dream.datastore

import com.facebook.react.bridge.Promise
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PromiseRejectHandler(
    private val promise: Promise
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        promise.reject(exception)
    }
}
