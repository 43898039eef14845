/*
 * Looks for one active campaign to show and hands its fetched payload to the controller as a q.
 * show() returns early when D.b(context) is false, when repository.H().b() is empty, when
 * InAppEvaluator picks nothing, or when repository.E returns null. The empty-list and null-payload
 * stops write a log line first, while the D.b and evaluator stops return without one. Exceptions
 * anywhere in these steps are caught and logged, not thrown.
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
import com.moengage.inapp.internal.J.q
import com.moengage.inapp.internal.z

internal class ShowSelfHandledInAppJob(private val context: Context) {

    private val logTag = "InApp_5.2.0_ShowSelfHandledInApp"

    fun show() {
        try {
            f_2.g("$logTag show() : started execution")
            val controller = InAppController.getInstance()
            val sdkInstance = SdkConfig.getConfig()
            val repository = z.a(context, sdkInstance)

            if (!D.b(context)) {
                return
            }

            val meta = repository.H()

            val campaignList =
                meta.b()
            if (campaignList.isEmpty()) {
                f_2.g("$logTag show() : No active campaigns to show")
                return
            }

            // The evaluator chooses from the whole list using repository.o(), the MoEHelper value
            // and D.d(context); a null result ends show() without a log line.
            val suitableCampaign =
                InAppEvaluator().a(
                    campaignList,
                    repository.o(),
                    MoEHelper.getInstance(context).b(),
                    D.d(context)
                ) ?: return

            f_2.g("$logTag show() : Eligible campaign found: $suitableCampaign")
            // The request built for repository.E combines the chosen campaign's f.a, f.i and f.j
            // with values from the repository, controller, MoEHelper and context; f.g.c is passed
            // as the second argument.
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
            // The cast requires the payload to be a q; any other type throws ClassCastException,
            // which the catch below logs.
            controller.m(campaignPayload as q)

            f_2.g("$logTag show() : execution completion")
        } catch (e: Exception) {
            StringHelper.appendAndLogDebugWithException(StringBuilder(), logTag, " show() : ", e)
        }
    }
}
