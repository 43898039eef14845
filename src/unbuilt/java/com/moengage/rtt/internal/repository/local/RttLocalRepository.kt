/*
 * Keeps real-time trigger campaigns in the DEVICE_TRIGGERS table, and keeps sync, show,
 * minimum-delay and do-not-disturb values in SDK preferences. Reads run a dbHelper query and pass
 * the cursor to MarshallingHelper to build Campaign objects; writes go the other way through
 * contentValuesFromCampaign. Each query method catches and logs exceptions, closes its cursor in
 * finally, and falls back to null or an empty collection, while updateCampaignShowStats lets
 * exceptions propagate. Preference-backed properties read or write storage on every access, with
 * nothing cached in fields.
 */
package com.moengage.rtt.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.CoreConfig
import com.moengage.core.features.FeatureStatus
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.BaseRequest
import com.moengage.core.internal.model.query.QueryParams
import com.moengage.core.internal.model.query.WhereClause
import com.moengage.core.internal.storage.database.contract.RttDataContract
import com.moengage.core.internal.utils.AttributeUtils
import com.moengage.core.internal.utils.RestUtils
import com.moengage.core.startup.storage.CoreStorage
import com.moengage.core.startup.storage.database.DbHelper
import com.moengage.rtt.internal.model.Campaign
import com.moengage.rtt.internal.model.DndTime
import org.json.JSONException

/**
 * RttLocalRepository is the implementation class of [RttRepository]. It contains the logic to
 * interact with [DbHelper] & store the data locally.
 */
class RttLocalRepository(
    private val context: Context, private val sdkConfig: CoreConfig
) : RttRepository {

    companion object {
        private val logTag = "RTT_1.2.00_LocalRepositoryImpl"
    }

    private val marshallingHelper: MarshallingHelper = MarshallingHelper()

    /**
     * Obtained once at construction and shared by every table operation in this class.
     */
    private val dbHelper: DbHelper = CoreStorage.getDbHelper(context)

    override fun getAppConfig(): FeatureStatus =
        CoreStorage.getStatusStorage(context, sdkConfig).getFeatureStatus()

    /**
     * Removes the sync, show and do-not-disturb keys, so the getters afterwards return their
     * defaults: 0 for the times and -1 for both DND bounds.
     */
    override fun clearData() {
        CoreStorage.getPreferences(context, sdkConfig).apply {
            remove("dt_last_sync_time")
            remove("dt_last_show_time")
            remove("dt_dnd_end")
            remove("dt_dnd_start")
        }
        // Delete and will re-download all the campaign later.
        dbHelper.delete("DEVICE_TRIGGERS", null)
    }

    /**
     * Matches only active rows. Results are sorted by priority, then by most recent update, and
     * only the first row is used, so if two active rows share a campaign_id, the one with the
     * higher priority wins.
     */
    override fun getCampaignById(campaignId: String): Campaign? {
        var cursor: Cursor? = null
        try {
            val selectionArgs = arrayOf(campaignId, "active")
            val selectionClause = WhereClause(
                "campaign_id = ? AND status = ?",
                selectionArgs
            )
            val queryParams = QueryParams(
                RttDataContract.RttEntity.PROJECTION, selectionClause,
                sortOrder = "priority DESC, last_updated_time DESC"
            )
            cursor = dbHelper.query("DEVICE_TRIGGERS", queryParams)
            // moveToFirst is needed here because campaignFromCursor reads the current row without
            // moving the cursor.
            return if (cursor != null && cursor.moveToFirst()) marshallingHelper.campaignFromCursor(
                cursor
            )
            else null
        } catch (e: Exception) {
            Logger.logError("$logTag getCampaignById() : ", e)
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Returns active campaigns for the event in the same priority-then-recency order. A null
     * cursor or any error gives an empty list.
     */
    override fun getCampaignsForEvent(eventName: String): List<Campaign> {
        var cursor: Cursor? = null
        try {
            val selectionArgs = arrayOf(eventName, "active")
            val selectionClause = WhereClause(
                "event_name = ? AND status = ?",
                selectionArgs
            )
            val queryParams = QueryParams(
                RttDataContract.RttEntity.PROJECTION, selectionClause,
                sortOrder = "priority DESC, last_updated_time DESC"
            )
            cursor = dbHelper.query("DEVICE_TRIGGERS", queryParams)
            return cursor?.let { marshallingHelper.campaignsFromCursor(it) } ?: emptyList()
        } catch (e: Exception) {
            Logger.logError("$logTag getCampaignsForEvent() : ", e)
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    /**
     * Reads 0 when nothing has been stored yet.
     */
    override var minimumDelay: Long
        get() = CoreStorage.getPreferences(context, sdkConfig).getLong("dt_minimum_delay", 0)
        set(lastSyncTime) {
            CoreStorage.getPreferences(context, sdkConfig)
                .putLong("dt_minimum_delay", lastSyncTime)
        }

    /**
     * Reads every row regardless of status, with no sort. addOrUpdateCampaigns uses it so that
     * stored inactive or expired rows are matched too, not only active ones.
     */
    @VisibleForTesting
    fun getStoredCampaigns(): List<Campaign> {
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(RttDataContract.RttEntity.PROJECTION, null)
            cursor = dbHelper.query("DEVICE_TRIGGERS", queryParams)
            return if (cursor != null && cursor.moveToFirst()) marshallingHelper.campaignsFromCursor(
                cursor
            )
            else emptyList()
        } catch (e: Exception) {
            Logger.logError("$logTag getStoredCampaigns() : ", e)
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun getActiveCampaignIds(): Set<String> {
        // A LinkedHashSet keeps the cursor's order and drops repeated ids.
        val campaignIds = LinkedHashSet<String>()
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                arrayOf("campaign_id"), WhereClause(
                    "status = ?", arrayOf("active")
                )
            )
            cursor = dbHelper.query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null && cursor.count != 0) {
                // A freshly returned cursor sits before the first row, so moveToNext visits the
                // first row as well.
                while (cursor.moveToNext()) {
                    val campaignId = cursor.getString(0)
                    if (!AttributeUtils.isNullOrEmpty(campaignId)) {
                        campaignIds.add(campaignId)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError("$logTag getActiveCampaignIds() : ", e)
        } finally {
            cursor?.close()
        }
        return campaignIds
    }

    /**
     * Writes only the two show-stat columns and matches by row _id, so campaign.id must be the
     * stored id set by campaignFromCursor. It returns the number of rows changed, which is 0 when
     * the id is -1 or matches no row. Exceptions are not caught here.
     */
    @WorkerThread
    override fun updateCampaignShowStats(campaign: Campaign): Int {
        val contentValues = ContentValues()
        contentValues.put(
            "last_show_time", campaign.showStats.lastShowTime
        )
        contentValues.put("show_count", campaign.showStats.showCount)
        val whereClause = WhereClause(
            "_id = ? ", arrayOf(campaign.id.toString())
        )
        return dbHelper.update("DEVICE_TRIGGERS", contentValues, whereClause)
    }

    override fun getTriggerEvents(): Set<String> {
        // A HashSet removes duplicate event names across campaigns but does not keep row order.
        val eventList: MutableSet<String> = HashSet<String>()
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                arrayOf("event_name"), WhereClause(
                    "status = ?", arrayOf("active")
                )
            )
            cursor = dbHelper.query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    eventList.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Logger.logError("$logTag getTriggerEvents() : ", e)
        } finally {
            cursor?.close()
        }
        return eventList
    }

    /**
     * Reads 0 when no campaign has been shown yet.
     */
    override var lastShowTime: Long
        get() = CoreStorage.getPreferences(context, sdkConfig).getLong("dt_last_show_time", 0)
        set(lastShowTime) {
            CoreStorage.getPreferences(context, sdkConfig).putLong("dt_last_show_time", lastShowTime)
        }

    /**
     *
     * @param campaigns List of campaign holding[List<Campaign>] in campaign api response as an array
     * JSON.
     */
    override fun addOrUpdateCampaigns(campaigns: List<Campaign>) {
        // Stored rows are loaded once before the loop. If two incoming campaigns share an id that
        // has no stored row, each of them is inserted. An exception stops the remaining campaigns
        // and is only logged; rows already written in the loop are not undone.
        try {
            val storedCampaigns = getStoredCampaigns()
            // With an empty table there is nothing to match against, so all campaigns go in
            // through a single bulk insert.
            if (storedCampaigns.isEmpty()) {
                val campaignInserted: MutableList<ContentValues?> = ArrayList<ContentValues?>(campaigns.size)
                for (campaign in campaigns) {
                    campaignInserted.add(marshallingHelper.contentValuesFromCampaign(campaign))
                }
                dbHelper.bulkInsert("DEVICE_TRIGGERS", campaignInserted)
            } else {
                for (campaign in campaigns) {
                    val campaignDataList = storedCampaigns.filter { c ->
                        c?.campaignId.equals(campaign.campaignId)
                    }
                    // The first stored match is reused. With none, a new row is inserted.
                    val storedCampaignData = campaignDataList.firstOrNull()

                    // The incoming campaign takes over the stored row id and show stats, so a
                    // refresh does not reset counts. For example, stored row 7 with show count 3
                    // is updated in place and keeps count 3.
                    if (storedCampaignData != null) {
                        campaign.id = storedCampaignData.id
                        campaign.showStats = storedCampaignData.showStats
                        // An incoming expiry of -1 means none was given, so the stored expiry is
                        // kept.
                        if (campaign.expiryTime == -1L) {
                            campaign.expiryTime = storedCampaignData.expiryTime
                        }
                        dbHelper.update(
                            "DEVICE_TRIGGERS",
                            marshallingHelper.contentValuesFromCampaign(campaign),
                            WhereClause(
                                "_id = ? ",
                                arrayOf(campaign.id.toString())
                            )
                        )
                    } else {
                        dbHelper.insert(
                            "DEVICE_TRIGGERS",
                            marshallingHelper.contentValuesFromCampaign(campaign)
                        )
                    }
                }

            }
        } catch (e: Exception) {
            Logger.logError("$logTag addOrUpdateCampaigns() : ", e)
        }
    }

    /**
     * Deletes rows whose expiry is earlier than currentTime or whose status is expired. For
     * example, with currentTime 1000 a row expiring at 999 is removed and one expiring at 1000 is
     * kept. Returns 0 if the delete throws.
     */
    override fun removeExpiredCampaigns(currentTime: Long): Int {
        var deletedCount = 0
        try {
            val whereClause = WhereClause(
                "expiry_time < ? OR status = ?",
                arrayOf(currentTime.toString(), "expired")
            )
            deletedCount = dbHelper.delete("DEVICE_TRIGGERS", whereClause)
            Logger.logDebug(" $logTag removeExpiredCampaigns(): Number of device triggers records deleted: $deletedCount")
        } catch (e: Exception) {
            Logger.logError("$logTag removeExpiredCampaigns() : ", e)
        }
        return deletedCount
    }

    /**
     * Both bounds default to -1 when unset, and the setter writes start and end as two separate
     * preference keys.
     */
    override var dndTime: DndTime
        get() = DndTime(
            CoreStorage.getPreferences(context, sdkConfig)
                .getLong("dt_dnd_start", -1L),
            CoreStorage.getPreferences(context, sdkConfig)
                .getLong("dt_dnd_end", -1L)
        )
        set(dndTime) {
            CoreStorage.getPreferences(context, sdkConfig).apply {
                putLong("dt_dnd_start", dndTime.start)
                putLong("dt_dnd_end", dndTime.end)
            }
        }

    /**
     * Builds a new request from the context on every access and may throw JSONException.
     */
    @get:Throws(JSONException::class)
    override val baseRequest: BaseRequest
        get() = RestUtils.getBaseRequest(context)

    /**
     * Reads 0 until a sync time has been stored, so a device that has never synced reports 0.
     */
    override var lastSyncTime: Long
        get() = CoreStorage.getPreferences(context, sdkConfig)
            .getLong("dt_last_sync_time", 0L)
        set(lastSyncTime) {
            CoreStorage.getPreferences(context, sdkConfig)
                .putLong("dt_last_sync_time", lastSyncTime)
        }

    /**
     * Reads the SDK status on every access, so a change in status shows up on the next check.
     */
    override val isTriggerEnabled: Boolean
        get() = CoreStorage.getStatusStorage(context, sdkConfig)
            .getSDKStatus().isEnabled
}
