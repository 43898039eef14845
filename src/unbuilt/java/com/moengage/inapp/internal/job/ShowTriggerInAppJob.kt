/*
 * Handles one event. It checks that the event name is a trigger event, filters that event's
 * campaigns by their trigger condition against the event attributes, picks one campaign, fetches
 * its payload and shows it. Each stage narrows the candidates, and an empty result at any stage
 * ends show() with a log line. The exceptions are D.b returning false and repository.E returning
 * null, which end it without one. Self-handled payloads go to controller.m and all others go to
 * controller.b along with the chosen campaign. evaluateCondition treats a missing or empty
 * condition as passing and any evaluation error as failing.
 */
package com.moengage.inapp.internal.job

import android.content.Context
import app.util.text.StringHelper
import com.google.android.gms.common.util.AppHelpers
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.f_2
import com.moengage.core.internal.model.o
import com.moengage.core.internal.utils.c_2
import com.moengage.evaluator.b_2
import com.moengage.inapp.internal.D
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.InAppEvaluator
import com.moengage.inapp.internal.J.q
import com.moengage.inapp.internal.J.u
import com.moengage.inapp.internal.model.meta.g_2
import com.moengage.inapp.internal.y
import com.moengage.inapp.internal.z
import org.json.JSONObject

internal class ShowTriggerInAppJob(private val context: Context, private val event: o) {

    private val logTag = "InApp_5.2.0_ShowTriggerInApp"

    fun show(){
        try {
            f_2.g("$logTag show() : $event")

            val sdkInstance = SdkConfig.getConfig()
            val repository = z.a(context, sdkInstance)
            val controller = InAppController.getInstance()
            if (!D.b(context)) {
                return
            }

            y.d(context)
            val suitableCampaign = InAppEvaluator()

            //verify whether given event is a trigger event
            if (!repository.H().c().contains(event.name)) {
                f_2.g("$logTag show() : Given event is not a trigger event, event name: ${event.name}")
                return
            }

            val campaignList = repository.g(
                    event.name
                )
            if (campaignList.isEmpty()) {
                f_2.g("$logTag show() : No campaign for given event, This is strange.")
                return
            }

            // A campaign whose f.h is null is dropped here, even though evaluateCondition would
            // pass an empty condition; the attributes are converted to JSON again for every
            // campaign.
            val eligibleCampaigns = campaignList.filter { // filter on trigger condition.
                    val jsonAttributes = AppHelpers.Y0(event.attributes)
                    val eligible = it.f.h != null && evaluateCondition(it.f.h, jsonAttributes)
                    eligible
                }

            if (eligibleCampaigns.isEmpty()) {
                f_2.g("$logTag show() : No campaign satisfies the filter condition.")
                return
            }

            // The evaluator chooses only among eligibleCampaigns, using repository.o(), the
            // MoEHelper value and D.d(context).
            val campaign =
                suitableCampaign.a(
                    eligibleCampaigns,
                    repository.o(),
                    MoEHelper.getInstance(context).b(),
                    D.d(context)
                ) ?: run {
                    f_2.g("$logTag show() : Did not find any suitable in-app")
                    return
                }

            f_2.g("$logTag show() : Suitable Campaign: $campaign")

            // Unlike the self-handled path, this request also carries a u built from the event
            // name, the attributes as JSON and c_2.d(), so the event travels with the payload
            // request.
            val campaignPayload =
                repository.E(
                    com.moengage.inapp.internal.J.z.a(
                        repository.u(),
                        campaign.f.a,
                        controller.f(),
                        MoEHelper.getInstance(context).b(),
                        u(
                            event.name,
                            AppHelpers.Y0(event.attributes),
                            c_2.d()
                        ),
                        campaign.f.i,
                        AppHelpers.L(context),
                        campaign.f.j
                    ),
                    campaign.f.g.c
                ) ?: return

            f_2.g("$logTag show() : Found campaign eligible for display, will try and show campaignId: ${campaignPayload.b()}")

            // The g() value picks the route: exactly "SELF_HANDLED" casts the payload to q and
            // sends it to controller.m, while any other value, null included, sends it to
            // controller.b with the campaign.
            when(campaignPayload.g()) {
                "SELF_HANDLED" -> {
                    InAppController.getInstance().m(campaignPayload as q)
                }
                else -> {
                    controller.b(context, campaign, campaignPayload)
                }
            }

        } catch (e: Exception) {
            StringHelper.appendAndLogDebugWithException(StringBuilder(), logTag, " show() : ", e)
        }
    }

    private fun evaluateCondition(
        condition: g_2,
        attributes: JSONObject
    ): Boolean {
        // Starts as false, so an exception thrown while building or running the evaluator leaves
        // the campaign failing.
        var isPassNeeded = false
        try {
            f_2.g("$logTag execute() : Attribute JSON for evaluation $attributes")
            val conditionJson = condition.a.b
            // A null or zero-length condition returns true without building an evaluator, so that
            // campaign passes the filter.
            if (conditionJson == null || conditionJson.length() == 0) {
                return true
            }

            val evaluator = b_2(
                condition.a.b,
                attributes
            )
            // The value returned by b_2.a() is the verdict; e.g. if it returns false, the campaign
            // is filtered out of eligibleCampaigns.
            isPassNeeded = evaluator.a()

        } catch (e: Exception) {
            StringHelper.appendAndLogDebugWithException(StringBuilder(), logTag, " evaluateCondition() : ", e)
        }
        f_2.g("$logTag evaluateCondition() : Evaluation result: $isPassNeeded")
        return isPassNeeded
    }
}
