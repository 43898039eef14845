/*
 * Uploads collected in-app stats and then clears the sent ones from storage, but only when in-app
 * is enabled for the context. The repository is fetched before the enabled check. If the upload
 * throws, the Exception is logged and clearSentStats is not reached, so the stats stay stored.
 */
package com.moengage.inapp.internal.job

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.InAppModule
import com.moengage.inapp.internal.InAppStorageProvider
import com.moengage.inapp.internal.InAppUtils

class StatsUploadTask(private val context: Context) {

    private val logTag = "InApp_5.2.0_UploadStats"

    fun uploadStats() {
        try {
            val config = SdkConfig.getConfig()
            val metaRepository = InAppStorageProvider.getRepository(context, config)
            if (!InAppUtils.isInAppEnabled(context)) {
                return
            }
            InAppModule.getStatsUploader().uploadStats(context, SdkConfig.getConfig())
            metaRepository.clearSentStats()
        } catch (e: Exception) {
            Logger.e("$logTag upload() : ", e)
        }
    }
}
