/*
 * Implements LocalDataStore by passing every call, with its arguments unchanged, to the wrapped
 * store and returning that store's result, so no state or logic lives here.
 */
package com.moengage.pushbase.internal.repository

import android.os.Bundle
import com.moengage.core.CoreConfig
import com.moengage.core.features.FeatureStatus
import com.moengage.pushbase.model.CampaignPayload

/**
 * Forwards every call to the given [localRepository]; [sdkConfig] is accepted but not used.
 */
internal class DelegatingLocalRepository(
    private val localRepository: LocalDataStore,
    sdkConfig: CoreConfig
) : LocalDataStore {

    /**
     * No caching happens here, so each call reads through to the wrapped store.
     */
    override fun getConfig(): FeatureStatus {
        return localRepository.getConfig()
    }

    override fun getNotificationIdFromBundle(pushPayload: Bundle): Int {
        return localRepository.getNotificationIdFromBundle(pushPayload)
    }

    override fun hasKey(campaignId: String): Boolean {
        return localRepository.hasKey(campaignId)
    }

    override fun getLongPreference(campaignId: String): Long {
        return localRepository.getLongPreference(campaignId)
    }

    override fun getNotificationCount(): Int {
        return localRepository.getNotificationCount()
    }

    override fun getCampaignTime(campaignPayload: CampaignPayload): Long {
        return localRepository.getCampaignTime(campaignPayload)
    }

    /**
     * No check on the count is made here, so zero or negative values reach the wrapped store
     * unchanged.
     */
    override fun setNotificationCount(count: Int) {
        localRepository.setNotificationCount(count)
    }

    /**
     * The current state is not compared first, so repeated calls with the same flag are all
     * forwarded.
     */
    override fun setPushEnabled(enabled: Boolean) {
        localRepository.setPushEnabled(enabled)
    }
}
