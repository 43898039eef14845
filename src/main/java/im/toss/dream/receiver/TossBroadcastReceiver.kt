/*
 * Starts TossHeadlessJsTaskService with the click type copied into a new service intent, then
 * holds a wake lock so the headless JS work can run after onReceive returns.
 */
package im.toss.dream.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.react.HeadlessJsTaskService
import im.toss.dream.service.TossHeadlessJsTaskService

/**
 * Passes the clicked reward notification type on to the headless JS task service.
 */
class TossBroadcastReceiver: BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    val type = intent?.getStringExtra("im.toss.dream.extra.CLICK_REWARD_NOTIFICATION_TYPE")
    val service = Intent(context.applicationContext, TossHeadlessJsTaskService::class.java)
    // A null intent or a missing extra forwards a null type unchanged.
    service.putExtra("im.toss.dream.extra.CLICK_REWARD_NOTIFICATION_TYPE", type)
    context.startService(service)
    // Taken right after startService, so the device stays awake between this receiver finishing
    // and the JS task running.
    HeadlessJsTaskService.acquireWakeLockNow(context)
  }
}
