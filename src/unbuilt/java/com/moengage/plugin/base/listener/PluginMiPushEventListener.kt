package com.moengage.plugin.base.listener

import com.moengage.mi.listener.MiPushEventListener

/**
 * [com.moengage.mi.listener.MiPushEventListener] implementation for the plugins.
 */
open class PluginMiPushEventListener : MiPushEventListener()
