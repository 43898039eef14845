/*
 * Settles the module's pending retriever promise with the message, then clears it so a later
 * message resolves nothing.
 */
package im.toss.dream.sms

internal class RetrievedSmsResolver(private val module: SmsRetrieverModule) : (String) -> Unit {
    override fun invoke(message: String) {
        module.smsRetrieverPromise?.resolve(message)
        module.smsRetrieverPromise = null
    }
}
