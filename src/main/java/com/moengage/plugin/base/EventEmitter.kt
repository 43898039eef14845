/*
 * Receives each Event that PluginEventDispatcher forwards, one emit call per event.
 */
package com.moengage.plugin.base

import com.moengage.plugin.base.model.Event

interface EventEmitter {
    fun emit(event: Event)
}
