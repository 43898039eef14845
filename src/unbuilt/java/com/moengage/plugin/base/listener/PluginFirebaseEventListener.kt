package com.moengage.plugin.base.listener

import com.moengage.core.internal.logger.Logger
import com.moengage.plugin.base.PluginEventDispatcher
import com.moengage.plugin.base.model.PluginEvent
import com.moengage.plugin.base.model.PluginEventType
import com.moengage.plugin.base.model.PushPlatform
import com.moengage.plugin.base.model.PushTokenInfo

/**
 * [com.moengage.firebase.listener.FirebaseEventListener] implementation for handling any callbacks related to push
 * token operations and pass the result to the plugins via [PluginEventDispatcher].
 */
open class PluginFirebaseEventListener : com.moengage.firebase.listener.FirebaseEventListener() {

    /**
     * Calls the base listener first, then forwards the token to the plugins.
     */
    override fun onTokenAvailable(token: String) {
        super.onTokenAvailable(token)
        Logger.v(
            "MoEPluginBase_2.2.0_PluginFirebaseEventListener onTokenAvailable() : Token: $token"
        )
        // Tokens from this listener are always tagged as FCM so plugins can tell them apart from
        // other push platforms.
        PluginEventDispatcher.dispatch(
            PluginEvent(PluginEventType.PUSH_TOKEN_GENERATED, PushTokenInfo(token, PushPlatform.FCM))
        )
    }
}
