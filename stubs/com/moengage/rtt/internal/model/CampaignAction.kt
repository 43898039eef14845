package com.moengage.rtt.internal.model

import org.json.JSONObject

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * The event that triggers a campaign, with the condition its attributes must meet.
 */
class CampaignAction(val name: String, val condition: JSONObject)
