/*
 * Merges the local and remote push-amp repositories into one object by delegation, and adds a
 * guarded campaign fetch that records the sync time only after a successful server response.
 */
package com.moengage.pushamp.internal.repository

import com.moengage.core.CoreConfig
import com.moengage.core.features.FeatureStatus
import com.moengage.core.internal.logger.Logger
import com.moengage.pushamp.internal.repository.local.LocalRepository
import com.moengage.pushamp.internal.data.model.CampaignRequest
import com.moengage.pushamp.internal.data.model.CampaignResponse
import com.moengage.pushamp.internal.repository.remote.RemoteRepository

internal class PushAmpRepository internal constructor(
    private val localRepository: LocalRepository,
    private val remoteRepository: RemoteRepository,
    config: CoreConfig
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {

    private val tag = "PushAmp_3.2.00_PushAmpRepository"

    /**
     * Fetching is allowed only when all four checks pass: stored data sync is enabled, the app and
     * push-amp are enabled in remote config, and the SDK is not disabled.
     */
    internal fun shouldFetchCampaigns(): Boolean {
        val dataSyncState: FeatureStatus = localRepository.getDataSyncState()
        return dataSyncState.isSdkEnabled && getRemoteConfig().isAppEnabled() &&
            getRemoteConfig().isPushAmpEnabled()
            && !localRepository.isSdkDisabled()
    }

    internal fun fetchCampaigns(request: CampaignRequest): CampaignResponse {
        try {
            if (shouldFetchCampaigns()) {
                val currentSyncResponse = fetchCampaignsFromServer(request)
                // A failed fetch leaves the previously stored sync time unchanged.
                if (currentSyncResponse.success) {
                    setLastMessageSyncTime(System.currentTimeMillis())
                }
                return currentSyncResponse
            } else {
                return CampaignResponse(false)
            }
        } catch (e: Exception) {
            // Any exception from the checks or the server call is logged and turned into an
            // unsuccessful response instead of being thrown.
            Logger.e("$tag fetchCampaigns() : ", e)
        }
        return CampaignResponse(false)
    }
}
