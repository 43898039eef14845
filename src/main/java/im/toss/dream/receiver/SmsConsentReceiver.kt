/*
 * Handles SMS User Consent broadcasts: on SMS_RETRIEVED_ACTION with a SUCCESS status, it hands the
 * consent Intent extra to callback, which can launch it to ask the user to share the message.
 */
package im.toss.dream.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
  private val callback: (Intent?) -> Unit
): BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent == null) return
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
      val status = intent.getParcelableExtra<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
      if (status?.statusCode == CommonStatusCodes.SUCCESS) {
        // The status check alone decides whether this runs, so the callback gets null when the
        // consent extra is absent or is not an Intent.
        callback.invoke(
          intent.getParcelableExtra<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
        )
      }
    }
  }
}
