/*
 * Launches a given consent intent for result from the module's current activity, and does nothing
 * if the intent or activity is null.
 */
package im.toss.dream.sms

import android.content.Intent

internal class ConsentIntentLauncher(private val module: SmsRetrieverModule) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        intent?.let { module.currentActivity?.startActivityForResult(intent, 200001) }
    }
}
