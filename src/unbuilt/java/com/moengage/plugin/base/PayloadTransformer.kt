/*
 * Converts JSON objects into SDK and plugin model objects: app status, tracked events, in-app
 * callbacks, opt-outs, push messages, push tokens and user attributes. Each parser reads its
 * required keys with getX, so a missing or wrongly typed key throws JSONException to the caller.
 * Enum constants are looked up by upper-casing the incoming string, so a lower-case name matches
 * its upper-case constant. A name with no matching constant makes valueOf throw
 * IllegalArgumentException. Only parseTrackEvent catches exceptions, and only inside its attribute
 * groups.
 */
package com.moengage.plugin.base

import com.google.android.gms.common.util.AppHelpers
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.PropertiesBuilder
import com.moengage.core.features.AppStatus
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inapp.internal.entity.CampaignContext
import com.moengage.inapp.model.InAppCampaign
import com.moengage.inapp.model.SelfHandledPayload
import com.moengage.plugin.base.model.CallbackEvent
import com.moengage.plugin.base.model.CallbackType
import com.moengage.plugin.base.model.OptOutEvent
import com.moengage.plugin.base.model.OptOutType
import com.moengage.plugin.base.model.PushPayloadEvent
import com.moengage.plugin.base.model.PushPlatform
import com.moengage.plugin.base.model.PushTokenInfo
import com.moengage.plugin.base.model.TrackEvent
import com.moengage.plugin.base.model.UserAttributeEvent
import com.moengage.plugin.base.model.UserAttributeType
import org.json.JSONObject

private const val TAG = "PayloadTransformer"

class PayloadTransformer {
    /**
     * Returns null with a warning when the status string fails the l0 check. Otherwise it returns
     * the matching AppStatus constant.
     */
    fun parseAppStatus(appStatusJson: JSONObject): AppStatus? {
        val status = appStatusJson.getString("appStatus")
        if (AppHelpers.l0(status)) {
            Logger.w("$TAG setAppStatus() : App status cannot be null or empty")
            return null
        }
        return AppStatus.valueOf(status.toUpperCase())
    }

    /**
     * Builds a TrackEvent from eventName plus three optional attribute groups under
     * eventAttributes. Each group is parsed in its own try block, so a bad entry stops only that
     * group. Attributes already added to propertiesBuilder, in any group, are kept.
     */
    fun parseTrackEvent(eventJson: JSONObject): TrackEvent? {
        val eventName = eventJson.getString("eventName")
        if (AppHelpers.l0(eventName)) {
            Logger.w("$TAG trackEvent() : Event name cannot be null or empty.")
            return null
        }

        val payload = eventJson.optJSONObject("eventAttributes")
        val propertiesBuilder = PropertiesBuilder()

        // A missing or empty eventAttributes skips all three groups. The event is still returned,
        // with only the non-interactive flag possibly applied.
        if (payload != null && payload.length() != 0) {

            val generalAttributesJson = payload.optJSONObject("generalAttributes")
            try {
                if (generalAttributesJson != null
                    && generalAttributesJson.length() != 0
                ) {
                    // General values are passed to addAttribute exactly as JSONObject.get returns
                    // them, with no conversion here.
                    val iterator = generalAttributesJson.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        if (!AppHelpers.l0(key))
                            propertiesBuilder.addAttribute(key, generalAttributesJson.get(key))
                    }
                } else {
                    Logger.d("$TAG appendGeneralAttributes() : No general attributes to track.")
                }
            } catch (e: java.lang.Exception) {
                Logger.e("$TAG appendGeneralAttributes() : ", e)
            }

            val dateAttributeJson = payload.optJSONObject("dateTimeAttributes")
            try {
                if (dateAttributeJson != null
                    && dateAttributeJson.length() != 0
                ) {
                    val iterator = dateAttributeJson.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        if (!AppHelpers.l0(key))
                            // Date-time values are read as strings and added through
                            // addStringAttribute; no date parsing happens in this method.
                            propertiesBuilder.addStringAttribute(
                                key, dateAttributeJson.getString(key)
                            )
                    }
                } else {
                    Logger.d("$TAG appendDateAttributes() : No date attributes to track.")
                }
            } catch (e: java.lang.Exception) {
                Logger.e("$TAG appendDateAttributes() : ", e)
            }

            val locationAttributeJson = payload.optJSONObject("locationAttributes")
            try {
                if (locationAttributeJson != null
                    && locationAttributeJson.length() != 0
                ) {

                    val iterator = locationAttributeJson.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        if (!AppHelpers.l0(key)) {
                            // Each location key maps to an object holding latitude and longitude
                            // doubles. For example, {"home": {"latitude": 12.9, "longitude":
                            // 77.6}} adds GeoLocation(12.9, 77.6) under "home".
                            val locationJson = locationAttributeJson.getJSONObject(key)
                            val latitude = locationJson.getDouble("latitude")
                            val longitude = locationJson.getDouble("longitude")
                            propertiesBuilder.addAttribute(key, GeoLocation(latitude, longitude))
                        }
                    }
                } else {
                    Logger.d("$TAG appendLocationAttributes() : No location attributes to track.")
                }
            } catch (e: java.lang.Exception) {
                Logger.e("$TAG appendLocationAttributes() : ", e)
            }
        }
        // Defaults to false when the key is absent.
        val isNonInteractive = eventJson.optBoolean("isNonInteractive", false)
        if (isNonInteractive) {
            propertiesBuilder.setNonInteractive()
        }
        return TrackEvent(eventName, propertiesBuilder)
    }

    /**
     * Rebuilds an InAppCampaign for a self-handled callback. Every key except widgetId is
     * required, and widgetId falls back to -1 when it is missing.
     */
    fun parseCallbackPayload(callbackPayload: JSONObject): CallbackEvent {
        val type = callbackPayload.getString("type")
        val callbackType = CallbackType.valueOf(type.toUpperCase())
        with(callbackPayload) {
            val campaignId = getString("campaignId")
            val campaignName = getString("campaignName")
            val selfHandledPayload = getJSONObject("selfHandled")
            val payload = selfHandledPayload.getString("payload")
            val dismissInterval = selfHandledPayload.getLong("dismissInterval")
            val isCancellable = selfHandledPayload.getBoolean("isCancellable")
            val selfHandledMeta = SelfHandledPayload(payload, dismissInterval, isCancellable)
            val campaignContextJson = getJSONObject("campaignContext")
            val cid = campaignContextJson.getString("cid")
            // The whole campaignContext object, cid included, is kept as JSON and also passed
            // through MoEUtils.jsonToMap as the extras.
            val extras = MoEUtils.jsonToMap(campaignContextJson)
            val campaignContext = CampaignContext(cid, campaignContextJson, extras)
            val inAppCampaign = InAppCampaign(
                campaignId,
                campaignName,
                selfHandledMeta,
                campaignContext
            )
            return CallbackEvent(callbackType, inAppCampaign, optInt("widgetId", -1))
        }
    }

    fun parseOptOut(optOutJson: JSONObject): OptOutEvent {
        val type = optOutJson.getString("type")
        val optOutType = OptOutType.valueOf(type.toUpperCase())
        val state = optOutJson.getBoolean("state")
        return OptOutEvent(optOutType, state)
    }

    /**
     * Copies each payload entry into a map as a string value, then makes a read-only copy with
     * toMap before building the event.
     */
    fun parsePushMessage(pushMessageJson: JSONObject): PushPayloadEvent {
        val payloadJson = pushMessageJson.getJSONObject("payload")
        val pushPayload = mutableMapOf<String, String?>()
        val iterator = payloadJson.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = payloadJson.getString(key)
            pushPayload[key] = value
        }
        val service = pushMessageJson.getString("service")
        val pushPlatform = PushPlatform.valueOf(service.toUpperCase())
        return PushPayloadEvent(pushPayload.toMap(), pushPlatform)
    }

    fun parseToken(tokenJson: JSONObject): PushTokenInfo {
        val token = tokenJson.getString("token")
        val serviceString = tokenJson.getString("service")
        val pushPlatform = PushPlatform.valueOf(serviceString.toUpperCase())
        return PushTokenInfo(token, pushPlatform)
    }

    fun parseUserAttribute(userAttributeJson: JSONObject): UserAttributeEvent {
        val attributeName = userAttributeJson.getString("attributeName")
        val attributeTypeString = userAttributeJson.getString("type")
        val attributeType = UserAttributeType.valueOf(attributeTypeString.toUpperCase())

        // The declared type decides how attributeValue is read. ANY keeps the raw JSON value, and
        // STRING reads it with getString. LOCATION ignores attributeValue and takes latitude and
        // longitude from locationAttribute instead.
        val attributeValue = when (attributeType) {
            UserAttributeType.ANY -> {
                userAttributeJson.get("attributeValue")
            }
            UserAttributeType.STRING -> {
                userAttributeJson.getString("attributeValue")
            }
            UserAttributeType.LOCATION -> {
                val locationAttribute = userAttributeJson.getJSONObject("locationAttribute")
                GeoLocation(
                    locationAttribute.getDouble("latitude"),
                    locationAttribute.getDouble("longitude")
                )
            }
        }
        return UserAttributeEvent(attributeName, attributeValue, attributeType)
    }
}
