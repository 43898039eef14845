package com.moengage.core.internal.model

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * A received push campaign as stored: [payload] is the push bundle as a JSON string.
 */
data class CampaignModel(
    val id: Long,
    val campaignId: String,
    val isClicked: Int,
    val campaignName: String,
    val receivedTime: Long,
    val deliveryTime: Long,
    val payload: String
)
