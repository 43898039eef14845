package com.moengage.pushbase.model

import android.os.Bundle

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * A push campaign as received: its id, tag, time and the whole push [payload].
 */
class CampaignPayload(
    val campaignId: String,
    val campaignTag: String,
    val campaignTime: Long,
    val payload: Bundle
)
