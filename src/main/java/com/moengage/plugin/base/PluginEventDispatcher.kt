/*
 * Holds events until the host signals readiness, then forwards them to a registered EventEmitter.
 * dispatch queues into pendingEvents while initialized is false, and flushPendingEvents sets the
 * flag and drains the queue in arrival order. Both methods lock on pendingEvents, so a flush and a
 * concurrent dispatch cannot interleave.
 */
package com.moengage.plugin.base

import com.moengage.plugin.base.model.Event
import java.util.Collections

object PluginEventDispatcher {

    private var initialized = false

    private var eventEmitter: EventEmitter? = null

    // Events are queued until flushPendingEvents() marks the dispatcher as ready.
    private val pendingEvents = Collections.synchronizedList(arrayListOf<Event>())

    @JvmStatic
    fun flushPendingEvents() {
        synchronized(pendingEvents) {
            initialized = true
            // With no emitter set, the queue is kept intact but initialized stays true, so later
            // dispatch calls skip the queue and go straight to the emitter field.
            if (eventEmitter == null) return
            pendingEvents.forEach {
                eventEmitter?.emit(it)
            }
            pendingEvents.clear()
        }
    }

    @JvmStatic
    fun dispatch(event: Event) {
        synchronized(pendingEvents) {
            if (initialized) {
                eventEmitter?.emit(event)
            } else {
                pendingEvents.add(event)
            }
        }
    }

    @JvmStatic
    fun setEventEmitter(eventEmitter: EventEmitter) {
        this.eventEmitter = eventEmitter
    }
}
