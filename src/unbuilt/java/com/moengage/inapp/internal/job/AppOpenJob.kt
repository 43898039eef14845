/*
 * Decides, from stored times, whether to clear the cached assets of HTML campaigns and whether to
 * sync campaign metadata. execute() must run first, because it fills the lateinit repository and
 * controller fields that clearHtmlAssetsCache() and syncMeta() read; calling either helper before
 * execute() would throw. Any exception raised inside execute() is caught and logged, so a failure
 * in either step never reaches the caller.
 */
package com.moengage.inapp.internal.job

import android.content.Context
import app.util.text.StringHelper
import com.google.android.gms.common.util.AppHelpers
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.f_2
import com.moengage.core.internal.utils.c_2
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.K.d_2
import com.moengage.inapp.internal.z

internal class AppOpenJob(private val context: Context) {

    private val logTag = "InApp_5.2.0_AppOpenJob"

    /**
     * Reassigned on every execute() call before either private helper runs.
     */
    private lateinit var repository: d_2

    private lateinit var controller: InAppController

    fun execute() {
        try {
            val sdkInstance = SdkConfig.getConfig()
            repository = z.a(context, sdkInstance)
            controller = InAppController.getInstance()
            val currentTime = c_2.f()

            val lastClearanceTime = repository.l() + 900L
            //clear in-app assets cache.
            if (lastClearanceTime < currentTime) {
                clearHtmlAssetsCache()

                // Runs only after clearing and receives the same currentTime used in the
                // comparison.
                repository.D(currentTime)
            }

            val lastSyncTime = repository.e()
            val syncCheckTime = c_2.f()
            val syncInterval = repository.z()
            // Syncs when controller.j() is false, or when the last sync value plus the interval is
            // below now; e.g. last 100, interval 50 and now 200 gives 150 < 200, so it syncs
            // whatever j() returns.
            if (!controller.j() || lastSyncTime + syncInterval < syncCheckTime) {
                //data is un-synced.
                syncMeta()
            } else {
                f_2.g("$logTag execute() : Serve sync not required. Next Sync will happen at: ${c_2.s(repository.e())}")
            }
        } catch (e: Exception) {
            StringHelper.appendAndLogDebugWithException(StringBuilder(), logTag, " execute() : ", e)
        }
    }

    private fun clearHtmlAssetsCache() {
        StringHelper.appendAndLogInfo(StringBuilder(), logTag, " clearHtmlAssetsCache() : clearing html assets folder ...")
        // Keeps only campaigns whose f.j is the HTML type and gathers their f.a values into a set,
        // so each value is passed only once.
        val htmlCampaigns = repository.s().filter {
            it.f.j == com.moengage.inapp.internal.J.y.d_2.HTML
        }
        val htmlAssets = htmlCampaigns.map { it.f.a }.toSet()
        com.moengage.inapp.internal.K.c_2(context).a(htmlAssets)
    }

    private fun syncMeta() {
        StringHelper.appendAndLogInfo(StringBuilder(), logTag, " syncMeta() : fetching camapign meta ...")
        //sync
        if (repository.F(AppHelpers.L(context))) {
            repository.A()
            repository.L()
            controller.n(context)
            controller.h().forEach {
                controller.A(context, it)
            }
        }
        controller.d()
    }
}
