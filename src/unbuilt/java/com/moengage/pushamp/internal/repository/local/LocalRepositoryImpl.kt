/*
 * Backs the push-amp local repository with core storage. The last sync time is kept in shared
 * preferences under one key, feature and SDK status come from the core repository, and remote
 * config values come from RConfigManager.
 */
package com.moengage.pushamp.internal.repository.local

import android.content.Context
import com.moengage.core.CoreConfig
import com.moengage.core.data.storage.CoreStorage
import com.moengage.core.features.FeatureStatus
import com.moengage.core.internal.model.BaseRequest
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.internal.utils.RestUtils
import org.json.JSONException

/**
 * [LocalRepository] implementation class for operations related to PushAmp.
 */
internal class LocalRepositoryImpl internal constructor(
    private val context: Context,
    private val config: CoreConfig
) : LocalRepository {

    override fun setLastMessageSyncTime(syncTime: Long) {
        CoreStorage.getSharedPreference(context, config)
            .putLong("last_message_sync", syncTime)
    }

    override fun getLastMessageSyncTime(): Long {
        // Returns 0 when no sync has been recorded yet, or after clearLastMessageSync has removed
        // the key.
        return CoreStorage.getSharedPreference(context, config)
            .getLong("last_message_sync", 0L)
    }

    override fun getDataSyncState(): FeatureStatus {
        return CoreStorage.getRepository(context, config).getFeatureStatus()
    }

    @Throws(JSONException::class)
    override fun getBaseRequest(): BaseRequest {
        return RestUtils.getBaseRequest(context)
    }

    /**
     * Nothing is cached here, so each call asks RConfigManager for the current config.
     */
    override fun getSyncInterval(): Long {
        return RConfigManager.getConfig().getPushAmpSyncInterval()
    }

    override fun getRemoteConfig(): RemoteConfig {
        return RConfigManager.getConfig()
    }

    override fun clearLastMessageSync() {
        // Removing the key instead of writing 0 still makes getLastMessageSyncTime return 0,
        // through its default value.
        CoreStorage.getSharedPreference(context, config).removeKey("last_message_sync")
    }

    override fun isSdkDisabled(): Boolean {
        return CoreStorage.getRepository(context, config).getSdkStatus().isSdkDisabled
    }
}
