package com.moengage.rtt.internal.repository.local

import com.moengage.core.features.FeatureStatus
import com.moengage.core.internal.model.BaseRequest
import com.moengage.rtt.internal.model.Campaign
import com.moengage.rtt.internal.model.DndTime
import org.json.JSONException

/**
 * Local store for device-trigger campaigns and the timing state that gates them: last sync time,
 * do-not-disturb window, last show time and minimum delay. The return types fix the empty cases.
 * An unknown campaign comes back as null. Lookups with no match give an empty list or set, never
 * null. The property setters replace the stored value outright. Only baseRequest declares
 * JSONException, so that Java callers must handle it; Kotlin callers are not forced to.
 */
interface RttRepository {
    /**
     * Application status in [FeatureStatus] format.
     *
     * @return [FeatureStatus]
     */
    fun getAppConfig(): FeatureStatus

    /**
     * ID of the campaign whose data needs to be fetched.
     *
     * @param campaignId
     * @return [Campaign]
     */
    fun getCampaignById(campaignId: String): Campaign?

    /**
     * List of campaigns corresponding to the given event name in [List<Campaign>] format..
     *
     * @param eventName
     * @return
     */
    fun getCampaignsForEvent(eventName: String): List<Campaign>

    /**
     * Holds list of all active campaign IDs in [Set<String]> format..
     *
     * @return
     */
    fun getActiveCampaignIds(): Set<String>

    /**
     * Updates the campaign show count and last shown time for the shown campaign.
     *
     * @param campaign
     * @return campaign updated count
     */
    fun updateCampaignShowStats(campaign: Campaign): Int

    /**
     * @return event names as holding [Set<String>] all the trigger events.
     */
    fun getTriggerEvents(): Set<String>

    /**
     * Adds the new list of campaign to the DB if not exists and update the if exists.
     *
     * @param campaigns List of campaign holding[List<Campaign>] in campaign api response as an array
     * JSON.
     */
    fun addOrUpdateCampaigns(campaigns: List<Campaign>)

    /**
     * Method to clear the expired campaigns which is we've received earlier.
     *
     * @param currentTime current api call time of campaign api.
     * @return expired campaign count
     */
    fun removeExpiredCampaigns(currentTime: Long): Int

    /**
     * Common base header details.
     *
     */
    @get:Throws(JSONException::class)
    val baseRequest: BaseRequest?

    /**
     * Updates last app syc time used to maintain app sync based on given interval in
     */
    /**
     * @return [Long] based on the last checking time for campaign relavent information.
     */
    var lastSyncTime: Long

    /**
     * Updates do not disturb time used to disable all the triggers of that time. [dndTime]
     */
    /**
     * do not disturb time.
     *
     * @return [DndTime]
     */
    var dndTime: DndTime

    /**
     * Updates last time used to maintain minimum inApp delay time.
     */
    /**
     * Minimum Inapp display delay based on the previousely shown campaign.
     *
     * @return lastShowTime
     */
    var lastShowTime: Long

    /**
     * Updates the stored minimum delay.
     */
    /**
     * @return minimum delay
     */
    var minimumDelay: Long

    /**
     * whether the device triggers is enabled or not based on sdk status.
     *
     * @return either true or false based on according to sdk status
     * If it is ENABLED as true or else false.
     */
    val isTriggerEnabled: Boolean

    /**
     * Removes the stored sync, show and do not disturb times and deletes all stored campaigns.
     */
    fun clearData()
}
