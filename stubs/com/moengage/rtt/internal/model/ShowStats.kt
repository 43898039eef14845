package com.moengage.rtt.internal.model

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * When a campaign last showed and how many times it has shown.
 */
class ShowStats(val lastShowTime: Long, val showCount: Long)
