package im.toss.dream.service

import android.content.Intent
import com.facebook.react.HeadlessJsTaskService
import com.facebook.react.bridge.Arguments
import com.facebook.react.jstasks.HeadlessJsTaskConfig

/**
 * Runs the JS task for a clicked reward notification, with the type that TossBroadcastReceiver
 * forwards.
 */
class TossHeadlessJsTaskService : HeadlessJsTaskService() {
    override fun getTaskConfig(intent: Intent?): HeadlessJsTaskConfig {
        val data = Arguments.createMap()
        data.putString("type", intent?.getStringExtra("im.toss.dream.extra.CLICK_REWARD_NOTIFICATION_TYPE"))
        return HeadlessJsTaskConfig(TASK_KEY, data)
    }

    companion object {
        const val TASK_KEY = "ClickRewardNotification"
    }
}
