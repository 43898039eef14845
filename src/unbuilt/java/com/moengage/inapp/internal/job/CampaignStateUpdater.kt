/*
 * Records an impression or a click against one stored in-app campaign and persists the result.
 * updateState loads the campaign from the repository for the current SDK config, and can reject
 * campaigns that are not self-handled. It then builds a new CampaignState from the old one, writes
 * it back and persists it. Any Exception, including repository failures, is logged and swallowed.
 */
package com.moengage.inapp.internal.job

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inapp.internal.InAppStorageProvider
import com.moengage.inapp.internal.entity.enums.UpdateType
import com.moengage.inapp.internal.model.meta.CampaignState

class CampaignStateUpdater(
    private val context: Context,
    private val updateType: UpdateType,
    private val campaignId: String,
    private val isSelfHandled: Boolean
) {

    private val logTag = "InApp_5.2.0_UpdateCampaignState"

    fun updateState() {
        try {
            Logger.d(
                "$logTag update() : Will log updated in-app state: $updateType for campaign id:" +
                    " $campaignId"
            )
            val currentTime = MoEUtils.currentTimeMillis()
            val configuration = SdkConfig.getConfig()
            val metaRepository = InAppStorageProvider.getRepository(context, configuration)
            // An unknown campaign id means there is nothing to update, so this returns silently
            // with no log line.
            val meta = metaRepository.getCampaign(campaignId) ?: return
            // When the caller expects a self-handled campaign, any other template type is skipped,
            // so its counters stay untouched.
            if (isSelfHandled && meta.campaignMeta.templateType != "SELF_HANDLED") {
                Logger.d(
                    "$logTag update() : Expected template type was self-handled. Not a self " +
                        "handled campaign will ignore update."
                )
                return
            }
            val oldState = meta.state
            val newState = when (updateType) {
                UpdateType.IMPRESSION -> {
                    // Impressions also set the repository's last update time, using the same
                    // timestamp stored as lastImpressionTime.
                    metaRepository.setLastUpdateTime(currentTime)
                    // Example: state (2, t0, false) becomes (3, now, false); the click flag is
                    // carried over.
                    CampaignState(
                        oldState.impressionCount + 1,
                        currentTime,
                        oldState.isClicked
                    )
                }
                // A click only sets isClicked; for example (3, t1, false) becomes (3, t1, true).
                UpdateType.CLICK -> CampaignState(
                    oldState.impressionCount,
                    oldState.lastImpressionTime,
                    true
                )
            }
            // The update is keyed by the stored campaign's id rather than the constructor
            // argument, and persistChanges runs after it on every path that gets this far.
            val updatedCount =
                metaRepository.updateCampaignState(newState, meta.campaignMeta.campaignId)
            metaRepository.persistChanges()
            Logger.d(
                "$logTag update() : Updated in-app state for campaign id: $campaignId updated " +
                    "campaign: $updatedCount"
            )
        } catch (e: Exception) {
            Logger.e("$logTag update() : ", e)
        }
    }
}
