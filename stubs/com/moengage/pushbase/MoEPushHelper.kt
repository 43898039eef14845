// Stands in for MoEngage's push helper (com.moengage:moe-android-sdk, not served here): a payload is
// MoEngage's when its own "push_from" key says so; a received notification is tracked as the event
// NOTIFICATION_RECEIVED_MOE, logged under the tag "MoEngage" (nothing is uploaded).
package com.moengage.pushbase

import android.content.Context
import android.os.Bundle
import android.util.Log

class MoEPushHelper private constructor() {
    fun isFromMoEngagePlatform(payload: Bundle): Boolean = payload.getString("push_from") == "moengage"

    fun logNotificationReceived(context: Context, payload: Map<String, String>) {
        Log.i("MoEngage", "${context.packageName} tracked NOTIFICATION_RECEIVED_MOE $payload")
    }

    companion object {
        private val instance = MoEPushHelper()

        fun getInstance(): MoEPushHelper = instance
    }
}
