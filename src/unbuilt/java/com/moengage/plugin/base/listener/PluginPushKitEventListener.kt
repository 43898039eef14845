package com.moengage.plugin.base.listener

import com.moengage.hms.pushkit.listener.PushKitEventListener

/**
 * [com.moengage.hms.pushkit.listener.PushKitEventListener] implementation for the plugins.
 */
open class PluginPushKitEventListener : PushKitEventListener()
