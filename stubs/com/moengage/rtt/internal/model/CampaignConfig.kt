package com.moengage.rtt.internal.model

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * How often and when a device-trigger campaign may show.
 */
class CampaignConfig(
    val maxCount: Long,
    val delayBeforeShowing: Long,
    val minimumDelay: Long,
    val shouldShowOffline: Boolean,
    val maxSyncDelayTime: Long,
    val priority: Long,
    val shouldIgnoreDnd: Boolean
)
