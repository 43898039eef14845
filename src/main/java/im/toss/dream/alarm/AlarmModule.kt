/*
 * Gives React Native one method that schedules a single wake-up alarm. When the alarm fires, a
 * broadcast to TossAlarmBroadcastReceiver carries the caller's alarm identifier.
 */
package im.toss.dream.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import im.toss.dream.TossNativeModule
import im.toss.dream.receiver.TossAlarmBroadcastReceiver

class AlarmModule(reactContext: ReactApplicationContext) : TossNativeModule(reactContext, MODULE_NAME) {
    companion object {
        const val MODULE_NAME = "AndroidAlarmModule"
        /**
         * Every alarm uses this one request code with the same receiver intent, so they all share
         * one PendingIntent slot and only the most recent registration survives.
         */
        const val REQUEST_CODE_ALARM = 9911
    }

    @ReactMethod
    fun registerAlarm(alarmIdentifier: Int, triggerAtMillis: Long) {
        // Returns silently when no application context is available, so nothing is scheduled.
        val context: Context = reactApplicationContext.applicationContext ?: return
        val intent = Intent(context, TossAlarmBroadcastReceiver::class.java)
            .putExtra("im.toss.dream.extra.ALARM_IDENTIFIER", alarmIdentifier)

        // FLAG_UPDATE_CURRENT writes the new identifier extra into the existing PendingIntent
        // instead of keeping the old one.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM, intent, flags)
        try {
            ContextCompat.getSystemService(context, AlarmManager::class.java)?.let { alarmManager ->
                alarmManager.cancel(pendingIntent)
                // RTC_WAKEUP reads triggerAtMillis as wall-clock milliseconds since the epoch and
                // wakes the device when it fires.
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } catch (re: RuntimeException) {
            // Scheduling failures are ignored.
        }
    }
}
