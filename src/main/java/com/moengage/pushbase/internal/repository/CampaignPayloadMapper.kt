/*
 * Turns a received push campaign into a CampaignModel for storage. It copies the campaign id, tag
 * and times, and serialises every bundle entry into one JSON string.
 */
package com.moengage.pushbase.internal.repository

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.CampaignModel
import com.moengage.pushbase.model.CampaignPayload
import org.json.JSONObject

internal class CampaignPayloadMapper {

    /**
     * Extracts data from MoEngage push payload and provides you a com.moengage.core.internal.model.CampaignModel object containing the parsed notification data.
     */
    internal fun toCampaignModel(campaignPayload: CampaignPayload): CampaignModel {

        val campaignId: String = campaignPayload.campaignId
        val campaignName: String = campaignPayload.campaignTag
        // This time is read straight from the payload under a fixed key, while the delivery time
        // comes from the campaign object itself.
        val moengageReceivedTime: Long = campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME")
        val campaignDeliveryTime: Long = campaignPayload.campaignTime
        val bundle = campaignPayload.payload

        val payload = JSONObject()
        val keys = bundle.keySet()
        for (key in keys) {
            try {
                // If JSONObject rejects an entry, it is logged and skipped, so one bad entry does
                // not stop the rest from being copied.
                payload.put(key, bundle[key])
            } catch (e: Exception) {
                Logger.error("PushBase_5.3.00_MoEngageNotificationUtils convertBundleToJsonString() : ", e)
            }
        }

        // The -1 and 0 arguments are the same for every campaign, and the last argument holds the
        // whole bundle as JSON.
        return CampaignModel(
            -1,
            campaignId,
            0,
            campaignName,
            moengageReceivedTime,
            campaignDeliveryTime,
            payload.toString()
        )
    }
}
