/*
 * After the device boots, calls the native alarm hook and emits bootCompletedAndroidDevice with no
 * payload; a null context or missing React context skips the emit silently.
 */
package im.toss.dream.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.util.AppHelpers
import im.toss.dream.jni.JniHolder

class TossBootCompleteReceiver: BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // Any other action returns before the native call.
    if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return
    JniHolder.jni.alarm()

    context
      ?.let { AppHelpers.reactApplication(it) }
      ?.let { AppHelpers.currentReactContext(it) }
      ?.let { AppHelpers.emit(it, "bootCompletedAndroidDevice", null) }
  }
}
