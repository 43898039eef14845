package com.moengage.rtt.internal.model

import org.json.JSONObject

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * A device-trigger campaign. [id] is the stored row's key, -1 before it is stored; [expiryTime]
 * is -1 when the server gave none.
 */
class Campaign(val campaignId: String, val status: String, val campaignPayload: JSONObject) {
    var id: Long = -1
    lateinit var campaignType: String
    lateinit var event: CampaignAction
    lateinit var config: CampaignConfig
    var lastUpdatedTime: Long = 0
    lateinit var showStats: ShowStats
    var expiryTime: Long = -1
    var payload: JSONObject? = null
}
