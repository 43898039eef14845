/*
 * Shows one in-app campaign on request. After a gate check, it loads campaign meta from the
 * repository, lets InAppEvaluator pick a campaign, fetches that campaign's payload and hands both
 * to the controller for display. Each stage returns early when it has nothing to work with, and
 * exceptions are logged rather than thrown. The controller and repository are looked up on each
 * call, so the job keeps no state between runs apart from its context.
 */
package com.moengage.inapp.internal.job

import android.content.Context
import app.util.text.StringHelper
import com.google.android.gms.common.util.AppHelpers
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.f_2
import com.moengage.inapp.internal.D
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.InAppEvaluator
import com.moengage.inapp.internal.y
import com.moengage.inapp.internal.z

internal class ShowInAppJob(private val context: Context) {

    private val logTag = "InApp_5.2.0_ShowInApp"

    fun show() {
        try {
            val controller = InAppController.getInstance()
            f_2.g("$logTag show() : started execution")
            // Returns before any config or repository is read when D.b(context) is false.
            if (!D.b(context)) {
                return
            }
            val sdkInstance = SdkConfig.getConfig()
            val repository = z.a(context, sdkInstance)
            // y.d(context) is called before repository.H() reads the meta, in the same order as
            // ShowTriggerInAppJob.
            y.d(context)
            val meta = repository.H()

            val campaignList =
                meta.a()
            if (campaignList.isEmpty()) {
                f_2.g("$logTag show() : No active campaigns to show")
                return
            }
            // A null result ends the job without a log line, unlike the empty-list case above.
            val suitableCampaign =
                InAppEvaluator().a(
                    campaignList,
                    repository.o(),
                    MoEHelper.getInstance(context).b(),
                    D.d(context)
                ) ?: return
            f_2.g("$logTag show() : Eligible campaign found: $suitableCampaign")
            // The request for repository.E is built from the chosen campaign's fields,
            // controller.f() and AppHelpers.L(context). A null payload ends the job after a log
            // line.
            val campaignPayload =
                repository.E(
                    com.moengage.inapp.internal.J.z.a(
                        repository.u(),
                        suitableCampaign.f.a,
                        controller.f(),
                        MoEHelper.getInstance(context).b(),
                        suitableCampaign.f.i,
                        AppHelpers.L(context),
                        suitableCampaign.f.j
                    ),
                    suitableCampaign.f.g.c
                ) ?: run {
                    f_2.g("$logTag show() : Campaign Payload is empty. Cannot show campaign.")
                    return
                }

            // Any payload type goes to controller.b here, because this job has no SELF_HANDLED
            // branch as the trigger job does.
            controller.b(context, suitableCampaign, campaignPayload)
            f_2.g("$logTag show() : execution complete")
        } catch (e: Exception) {
            // Exceptions from any step, including the final display call, are logged at debug
            // level and not rethrown.
            StringHelper.appendAndLogDebugWithException(StringBuilder(), logTag, " show() : Exception ", e)
        }
    }
}
