package com.moengage.plugin.base.model

/**
 * Stand-in for the MoEngage plugin-base's class of this name (not served here), written from the
 * copied plugin files' calls.
 *
 * An event from the SDK on its way to the JavaScript side through PluginEventDispatcher.
 */
open class Event
