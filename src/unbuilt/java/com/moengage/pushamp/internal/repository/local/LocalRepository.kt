/*
 * Declares the local state that push-amp sync reads and writes: the last sync time, data sync and
 * SDK status, remote config with its sync interval, and the base request.
 */
package com.moengage.pushamp.internal.repository.local

import com.moengage.core.features.FeatureStatus
import com.moengage.core.internal.model.BaseRequest
import com.moengage.core.internal.remoteconfig.RemoteConfig
import org.json.JSONException

internal interface LocalRepository {

    fun setLastMessageSyncTime(syncTime: Long)

    fun getLastMessageSyncTime(): Long

    fun getDataSyncState(): FeatureStatus

    @Throws(JSONException::class)
    fun getBaseRequest(): BaseRequest

    fun getSyncInterval(): Long

    fun getRemoteConfig(): RemoteConfig

    fun clearLastMessageSync()

    fun isSdkDisabled(): Boolean
}
