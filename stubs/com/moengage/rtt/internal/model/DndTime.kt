package com.moengage.rtt.internal.model

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * The do-not-disturb window; -1 at either end when none is stored.
 */
class DndTime(val start: Long, val end: Long)
