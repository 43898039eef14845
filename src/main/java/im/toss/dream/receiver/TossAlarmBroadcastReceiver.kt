/*
 * When an alarm fires, calls the native alarm hook, then emits triggerAndroidAlarm with the alarm
 * identifier to the current React context if the React application and context exist.
 */
package im.toss.dream.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.util.AppHelpers
import im.toss.dream.jni.JniHolder

class TossAlarmBroadcastReceiver: BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    JniHolder.jni.alarm()
    // A null intent gives a null id, and a missing extra gives 0.
    val alarmId = intent?.getIntExtra("im.toss.dream.extra.ALARM_IDENTIFIER", 0)

    AppHelpers.reactApplication(context)
      ?.let { AppHelpers.currentReactContext(it) }
      ?.let { AppHelpers.emit(it, "triggerAndroidAlarm", alarmId) }
  }
}
