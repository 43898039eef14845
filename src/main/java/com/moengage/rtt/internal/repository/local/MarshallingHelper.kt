/*
 * Converts between rows of the device-trigger campaign table and Campaign objects, in both
 * directions. On reads, campaignsFromCursor walks the cursor and calls campaignFromCursor for each
 * row, dropping rows that fail to convert. On writes, contentValuesFromCampaign maps a Campaign
 * onto column names. The two directions share encodings: booleans are stored as 1 or 0 and
 * payloads as JSON text. The class keeps no state of its own.
 */
package com.moengage.rtt.internal.repository.local

import android.content.ContentValues
import android.database.Cursor
import com.moengage.core.internal.logger.Logger
import com.moengage.rtt.internal.model.Campaign
import com.moengage.rtt.internal.model.CampaignAction
import com.moengage.rtt.internal.model.CampaignConfig
import com.moengage.rtt.internal.model.ShowStats
import org.json.JSONObject

class MarshallingHelper {

    companion object {
        private const val TAG = "RTT_1.2.00_MarshallingHelper"
    }

    /**
     * Moves to the first row itself, so the cursor's position on entry does not matter, and an
     * empty cursor gives an empty list. Rows whose conversion returns null are skipped, so three
     * rows with one malformed payload give a list of two. The cursor is left open for the caller
     * to close.
     */
    fun campaignsFromCursor(cursor: Cursor): List<Campaign> {
        if (!cursor.moveToFirst()) return emptyList()
        val mutableList = ArrayList<Campaign>(cursor.count)
        do {
            val campaignFromCursor = campaignFromCursor(cursor)
            campaignFromCursor?.let {
                mutableList.add(it)
            }
        } while (cursor.moveToNext())
        return mutableList
    }

    /**
     * Converts required displayable campaign details into [Campaign] format.
     * Converts cursor data into [Campaign] object
     * @param cursor
     * @return
     */
    fun campaignFromCursor(cursor: Cursor): Campaign? {
        // Columns are read by index, not by name, so the cursor must carry the full campaign
        // projection in its fixed order. Any exception, such as unparsable campaign JSON or a
        // missing column, is logged and gives null for this row only.
        try {

            val campaignPayload = JSONObject(cursor.getString(4))
            val campaign = Campaign(
                cursor.getString(1), cursor.getString(15), campaignPayload
            )
            campaign.id = cursor.getLong(0)
            campaign.campaignType = cursor.getString(5)
            val eventName = cursor.getString(2)
            // The trigger condition is optional in the stored campaign payload.
            val condition = if (campaign.campaignPayload.has("condition")) {
                JSONObject(campaign.campaignPayload.getString("condition"))
            } else {
                JSONObject()
            }
            campaign.event = CampaignAction(eventName, condition)
            // Each flag counts as true only when the stored value is exactly 1, which matches the
            // 1 or 0 that contentValuesFromCampaign writes.
            campaign.config = CampaignConfig(
                cursor.getLong(6),
                cursor.getLong(17),
                cursor.getLong(7),
                cursor.getLong(8) == 1.toLong(),
                cursor.getLong(9),
                cursor.getLong(11),
                cursor.getLong(16) == 1.toLong()
            )
            campaign.lastUpdatedTime = cursor.getLong(14)
            campaign.showStats = ShowStats(
                cursor.getLong(12), cursor.getLong(13)
            )
            campaign.expiryTime = cursor.getLong(10)

            val payload = cursor.getString(3)
            // A null payload column, which is left unset when a campaign had no payload, reads
            // back as an empty object, so payload is never null after loading.
            campaign.payload = if (payload != null) JSONObject(payload) else JSONObject()

            return campaign
        } catch (e: Exception) {
            Logger.error("$TAG campaignFromCursor() : ", e)
        }
        return null
    }

    /**
     * Converts [Campaign] into required ContentValues format.
     *
     * @param campaign
     * @return [ContentValues]
     */
    fun contentValuesFromCampaign(campaign: Campaign): ContentValues {
        val contentValues = ContentValues()
        // An id of -1 marks a campaign that has no stored row yet. Leaving _id out lets the
        // database assign one on insert.
        if (campaign.id != -1L) contentValues.put("_id", campaign.id)
        contentValues.put("campaign_id", campaign.campaignId)
        contentValues.put("campaign_type", campaign.campaignType)
        contentValues.put("event_name", campaign.event.name)
        // When payload is null the column is left out, so an update keeps the payload already
        // stored instead of clearing it.
        if (campaign.payload != null) {
            contentValues.put("payload", campaign.payload.toString())
        }
        contentValues.put("campaign_payload", campaign.campaignPayload.toString())
        contentValues.put("max_count", campaign.config.maxCount)
        contentValues.put("minimum_delay", campaign.config.minimumDelay)
        contentValues.put(
            "should_show_offline",
            if (campaign.config.shouldShowOffline) 1 else 0
        )
        contentValues.put(
            "max_sync_delay_time",
            campaign.config.maxSyncDelayTime
        )
        contentValues.put("expiry_time", campaign.expiryTime)
        contentValues.put("priority", campaign.config.priority)
        contentValues.put(
            "should_ignore_dnd",
            if (campaign.config.shouldIgnoreDnd) 1 else 0
        )
        contentValues.put(
            "delay_before_showing",
            campaign.config.delayBeforeShowing
        )
        contentValues.put("status", campaign.status)
        contentValues.put("last_updated_time", campaign.lastUpdatedTime)
        contentValues.put("show_count", campaign.showStats.showCount)
        contentValues.put("last_show_time", campaign.showStats.lastShowTime)
        return contentValues
    }
}
