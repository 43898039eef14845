package com.moengage.plugin.base

import android.content.Context
import com.google.android.gms.common.util.AppHelpers
import com.moe.pushlibrary.MoEHelper
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.MoEngage
import com.moengage.core.internal.logger.f_2
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.hms.pushkit.MoEPushKitHelper
import com.moengage.plugin.base.i.k
import com.moengage.plugin.base.i.n
import com.moengage.plugin.base.i.p
import org.json.JSONObject

/**
 * The helper class to track the generic actions.
 */
public class PluginHelper {

  /**
   * Every JSONObject overload maps its input through this single mapper. Every public method
   * catches Exception and logs it, so callers never receive an exception. Errors such as
   * OutOfMemoryError are not Exceptions and still propagate.
   */
  private val payloadMapper = c_2()

  /**
   * Returns the Firebase helper, creating it on first use.
   */
  private fun fireBaseHelper(): MoEFireBaseHelper {
    // The first check runs without a lock so that the common case, where the instance already
    // exists, never synchronizes. The second check inside the lock stops two threads that both saw
    // no instance from each creating one, where the later store would replace the earlier.
    if (MoEFireBaseHelper.a() == null) {
      synchronized(MoEFireBaseHelper::class.java) {
        if (MoEFireBaseHelper.a() == null) {
          MoEFireBaseHelper.b(MoEFireBaseHelper(null))
        }
      }
    }
    return MoEFireBaseHelper.a()
  }

  /**
   * Returns the in-app helper, creating it on first use.
   */
  private fun inAppHelper(): com.moengage.inapp.a {
    // This is the same double-checked creation in elvis form. The synchronized block's last
    // expression is its result, so the re-read inside the lock hands back an instance stored by a
    // racing thread instead of making a second one.
    return com.moengage.inapp.a.a() ?: synchronized(com.moengage.inapp.a::class.java) {
      val helper = com.moengage.inapp.a.a() ?: com.moengage.inapp.a(null)
      com.moengage.inapp.a.b(helper)
      helper
    }
  }

  /**
   * Track general user attribute.
   */
  private fun trackGeneralUserAttribute(userAttribute: p, context: Context) {
    f_2.g("MoEPluginBase_2.2.0_PluginHelper trackGeneralUserAttribute() : userAttribute: $userAttribute")
    val value = userAttribute.c()
    // Boxed Int, Long, Float and Double are distinct runtime types, so a Long never matches the
    // Int branch. The value must arrive already typed. Null or any other type reaches the else
    // branch and is only logged.
    when (value) {
      is String -> MoEHelper.getInstance(context)
        .q(userAttribute.a(), userAttribute.c() as String)
      is Int -> MoEHelper.getInstance(context)
        .n(userAttribute.a(), (userAttribute.c() as Int).toInt())
      is Double -> MoEHelper.getInstance(context)
        .l(userAttribute.a(), (userAttribute.c() as Double).toDouble())
      is Long -> MoEHelper.getInstance(context)
        .o(userAttribute.a(), (userAttribute.c() as Long).toLong())
      is Float -> MoEHelper.getInstance(context)
        .m(userAttribute.a(), (userAttribute.c() as Float).toFloat())
      is Boolean -> MoEHelper.getInstance(context)
        .r(userAttribute.a(), userAttribute.c() as Boolean)
      else -> f_2.c("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : Not a supported type.")
    }
  }

  /**
   * Exceptions thrown here are caught and logged here. The catch in passPushPayload is therefore
   * reached only when mapping the JSON fails.
   */
  private fun sendPushPayload(context: Context, pushPayloadInfo: k) {
    try {
      if (pushPayloadInfo.a().isEmpty()) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : Payload empty.")
        return
      }

      // Only the first push service (Firebase) accepts a payload.
      when (pushPayloadInfo.b().ordinal) {
        0 -> {
          fireBaseHelper().e(context, pushPayloadInfo.a())
        }
        else -> {
          f_2.c("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : Push Service not supported.")
        }
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : ", e)
    }
  }

  /**
   * Sends the push token to MoEngage.
   */
  private fun sendPushToken(context: Context, pushTokenInfo: n) {
    // Like sendPushPayload, this catches its own exceptions. passPushToken's catch only sees
    // failures from mapping the JSON.
    try {
      if (AppHelpers.l0(pushTokenInfo.b())) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper pushTokenFromJson() : token cannot be null or empty")
        return
      }

      // 0: Firebase, 1: Huawei Push Kit.
      when (pushTokenInfo.a().ordinal) {
        0 -> {
          fireBaseHelper().f(context, pushTokenInfo.b())
        }
        1 -> {
          MoEPushKitHelper.getInstance().passPushToken(context, pushTokenInfo.b())
        }
        else -> {
          f_2.g("MoEPluginBase_2.2.0_PluginHelper passPushToken() : Push Service Not supported")
        }
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushToken() : ", e)
    }
  }

  /**
   * Parses the track event payload from its JSON string form and tracks the events.
   *
   * @param context A valid android context
   * @param eventPayload JSON of event payload.
   */
  public fun trackEvent(context: Context, eventPayload: String) {
    try {
      // The raw payload is written to the log before any check runs.
      f_2.g("MoEPluginBase_2.2.0_PluginHelper trackEvent() : eventPayload: $eventPayload")
      if (AppHelpers.l0(eventPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper eventFromString() : Event payload is empty")
        return
      }
      // A string that is not a JSON object makes the JSONObject constructor throw JSONException.
      // That is caught below, so malformed input tracks nothing.
      val eventObject = JSONObject(eventPayload)
      trackEvent(context, eventObject)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper trackEvent() : ", e)
    }
  }

  /**
   * Tracks event based on the [eventJson].
   */
  public fun trackEvent(context: Context, eventJson: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper trackEvent() : eventJson: $eventJson")
      // A null result from the mapper ends the call before the SDK is touched.
      val eventInfo = payloadMapper.b(eventJson) ?: return
      MoEHelper.getInstance(context).u(eventInfo.a(), eventInfo.b())
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper trackEvent() : ", e)
    }
  }

  /**
   * Sets user attribute.
   */
  public fun setUserAttribute(context: Context, userAttributePayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : userAttributePayload: $userAttributePayload")
      if (AppHelpers.l0(userAttributePayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : User attributes payload empty.")
        return
      }

      val userAttributeJSON = JSONObject(userAttributePayload)
      setUserAttribute(context, userAttributeJSON)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : ", e)
    }
  }

  /**
   * Sets user attribute.
   */
  public fun setUserAttribute(context: Context, userAttributePayload: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : userAttributeJson: $userAttributePayload")
      // Unlike the event and app-status mappings, this result is used without a null check.
      val userAttribute = payloadMapper.g(userAttributePayload)
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : $userAttribute")
      // 0: general value, 1: value passed on as text, 2: location.
      when (userAttribute.b().ordinal) {

        0 -> trackGeneralUserAttribute(userAttribute, context)

        // The value is sent as text through toString(), so this branch accepts any non-null type.
        // A Double 1.0 goes out as "1.0".
        1 ->
          MoEHelper.getInstance(context)
            .s(userAttribute.a(), userAttribute.c().toString())

        // A value that is not a GeoLocation is skipped without a log line. The when has no else,
        // so ordinals above 2 are ignored silently.
        2 ->
          if (userAttribute.c() is GeoLocation) {
            MoEHelper.getInstance(context)
              .p(userAttribute.a(), userAttribute.c() as GeoLocation)
          }
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setUserAttribute() : ", e)
    }
  }

  /**
   * Sets alias to user profile.
   *
   * @param aliasPayload A JSON string holding the alias.
   */
  public fun setAlias(context: Context, aliasPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAlias() : aliasPayload: $aliasPayload")
      if (AppHelpers.l0(aliasPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper setAlias() : Alias payload is empty.")
        return
      }

      val aliasJson = JSONObject(aliasPayload)
      setAlias(context, aliasJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAlias() : ", e)
    }
  }

  /**
   * Sets alias to user profile.
   *
   * @param aliasPayload A JSON object holding the alias under the key "alias".
   */
  public fun setAlias(context: Context, aliasPayload: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAlias() : aliasJson: $aliasPayload")
      // getString throws JSONException when "alias" is missing. That is caught below, so no alias
      // is set. An alias that fails the check is not forwarded.
      val alias = aliasPayload.getString("alias")
      if (!AppHelpers.l0(alias)) {
        MoEHelper.getInstance(context).i(alias)
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAlias() : ", e)
    }
  }

  /**
   * The API resets the already set app context data points in the SDK.
   *
   * @param context The context of the app.
   */
  public fun resetAppContext(context: Context) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper resetAppContext() : Will reset app context")
      MoEHelper.getInstance(context).h()
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper resetAppContext() : ", e)
    }
  }

  /**
   * Sets SDK state based on the [featureStatusPayload].
   *
   * @param context The context of the app.
   * @param featureStatusPayload A JSON string holding the SDK state.
   */
  public fun setSdkState(context: Context, featureStatusPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setSdkState() : Payload: $featureStatusPayload")
      if (AppHelpers.l0(featureStatusPayload)) {
        f_2.c(
          "MoEPluginBase_2.2.0_PluginHelper setSdkState() : Payload is empty " +
              "cannot set SDK state."
        )
        return
      }
      val featureStatusJson = JSONObject(featureStatusPayload)
      setSdkState(context, featureStatusJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setSdkState() : ", e)
    }
  }

  /**
   * Sets SDK state based on the [featureStatusJson].
   *
   * @param context The context of the app.
   * @param featureStatusJson A JSON object holding the key "isSdkEnabled".
   */
  public fun setSdkState(context: Context, featureStatusJson: JSONObject) {
    try {
      // getBoolean throws when "isSdkEnabled" is absent or not a boolean. org.json also accepts
      // the strings "true" and "false" in any case. On a throw, the SDK state is left as it was.
      val isSdkEnabled = com.moengage.core.g.b_2(featureStatusJson.getBoolean("isSdkEnabled")).a()
      if (isSdkEnabled) {
        MoEngage.b(context)
      } else if (!isSdkEnabled) {
        MoEngage.a(context)
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setSdkState() : ", e)
    }
  }

  /**
   * Opts out the push, data, or in-app tracking of the user.
   *
   * @param context Valid context of the application.
   * @param optOutPayload A JSON string describing the opt-out.
   */
  public fun optOutTracking(context: Context, optOutPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper optOutTracking() : Payload: $optOutPayload")
      // A payload that fails the check is logged and dropped before parsing.
      if (AppHelpers.l0(optOutPayload)) {
        f_2.c(
          "MoEPluginBase_2.2.0_PluginHelper optOutTracking() : Payload is empty" +
              " cannot process opt-out."
        )
        return
      }

      val jsonObject = JSONObject(optOutPayload)
      optOutTracking(context, jsonObject)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper optOutTracking() : ", e)
    }
  }

  /**
   * Opts out the push, data, or in-app tracking of the user.
   *
   * @param context Valid context of the application.
   * @param optOutJson A JSON object describing the opt-out.
   */
  public fun optOutTracking(context: Context, optOutJson: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper optOutTracking() : optOutJson: $optOutJson")
      val optOutInfo = payloadMapper.d(optOutJson)
      // Each opt-out type maps to its own SDK call.
      when (optOutInfo.a().ordinal) {
        // There is no else branch, so an ordinal above 2 leads to no SDK call and no log line.
        0 -> {
          MoEngage.f(context, optOutInfo.b())
        }
        1 -> {
          MoEngage.h(context, optOutInfo.b())
        }
        2 -> {
          MoEngage.g(context, optOutInfo.b())
        }

      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper optOutTracking() : ", e)
    }
  }

  /**
   * Passes the push payload to the SDK.
   *
   * @param pushPayload A valid JSON string of the push payload.
   */
  public fun passPushPayload(context: Context, pushPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : Payload : $pushPayload")

      // A payload that fails the check is logged and dropped without parsing.
      if (AppHelpers.l0(pushPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : Push Payload is empty.")
        return
      }

      val jsonObject = JSONObject(pushPayload)
      passPushPayload(context, jsonObject)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : ", e)
    }
  }

  /**
   * Passes the push payload to the SDK.
   *
   * @param pushPayload A valid JSON object of the push payload.
   */
  public fun passPushPayload(context: Context, pushPayload: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : Payload : $pushPayload")
      val pushPayloadInfo = payloadMapper.e(pushPayload)
      sendPushPayload(context, pushPayloadInfo)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushPayload() : ", e)
    }
  }

  /**
   * Passes the push token to the SDK.
   *
   * @param pushToken A valid JSON string of the push token.
   */
  public fun passPushToken(context: Context, pushToken: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper passPushToken() : Payload: $pushToken,")
      if (AppHelpers.l0(pushToken)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper passPushToken() : Token Payload is empty.")
        return
      }
      val pushTokenJson = JSONObject(pushToken)
      passPushToken(context, pushTokenJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushToken() : ", e)
    }
  }

  /**
   * Passes the push token to the MoEngage SDK.
   *
   * @param pushToken A valid JSONObject of the push.
   */
  public fun passPushToken(context: Context, pushToken: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper passPushToken() : Payload: $pushToken")
      val pushTokenInfo = payloadMapper.f(pushToken)
      sendPushToken(context, pushTokenInfo)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper passPushToken() : ", e)
    }
  }

  /**
   * Call of the onConfigurationChanged event from the plugin.
   */
  public fun onConfigurationChanged() {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper onConfigurationChanged() : ")

      // When this check fails, the method returns before any in-app helper or controller is
      // created.
      if (!com.moengage.core.e.l.b_2.b().c()) {
        f_2.g("MoEPluginBase_2.2.0_PluginHelper onConfigurationChanged() : InApp module not found.")
        return
      }

      // Makes sure the in-app helper exists before the controller is reset.
      inAppHelper()
      // The in-app controller uses the same double-checked creation. The lock is the controller
      // class object, so it only guards against other code that also locks on that class.
      val controller = com.moengage.inapp.internal.l.a()
        ?: synchronized(com.moengage.inapp.internal.l::class.java) {
          val instance = com.moengage.inapp.internal.l.a() ?: com.moengage.inapp.internal.l(null)
          com.moengage.inapp.internal.l.b(instance)
          instance
        }
      controller.h(true)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper onConfigurationChanged() : ", e)
    }
  }

  /**
   * Method called while initialising.
   */
  public fun initialize() {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper initialize() : ")
      a.a()
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper initialize() : ", e)
    }
  }

  /**
   * Asks the SDK to provide a self-handled in-app.
   *
   * @param context The context of the app.
   */
  public fun provideSelfHandledInApp(context: Context) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper getSelfHandledInApp() : Will try to provide self-handled in-app")
      inAppHelper().f(context)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper getSelfHandledInApp() : ", e)
    }
  }

  /**
   * Call when a self-handled in-app is shown.
   *
   * @param selfHandledPayload A valid JSON string of the self-handled callback.
   */
  public fun selfHandledCallback(context: Context, selfHandledPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper selfHandledCallback() : $selfHandledPayload")
      if (AppHelpers.l0(selfHandledPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper selfHandledCallback() : Self Handled payload empty.")
        return
      }

      val selfHandledJson = JSONObject(selfHandledPayload)
      selfHandledCallback(context, selfHandledJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper selfHandledCallback() : ", e)
    }
  }

  /**
   * Call when a self-handled in-app is shown..
   *
   * @param selfHandledJson A valid JSON object of the self-handled callback.
   */
  public fun selfHandledCallback(context: Context, selfHandledJson: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper selfHandledCallback() : selfHandledJson: $selfHandledJson")
      val selfHandledInfo = payloadMapper.c(selfHandledJson)

      // Each callback type maps to its own in-app call.
      when (selfHandledInfo.a().ordinal) {
        // Only ordinal 1 also passes the third field. Ordinals above 3 match no branch and are
        // dropped silently.
        0 -> {
          inAppHelper().k(context, selfHandledInfo.b())
        }
        1 -> {
          inAppHelper().h(
            context, selfHandledInfo.b(),
            selfHandledInfo.c()
          )
        }
        2 -> {
          inAppHelper().i(context, selfHandledInfo.b())
        }
        3 -> {
          inAppHelper().j(context, selfHandledInfo.b())
        }
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper selfHandledCallback() : ", e)
    }
  }

  /**
   * Shows an in-app.
   *
   * @param context The context of the app.
   */
  public fun showInApp(context: Context) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper showInApp() : Will try to show in-app.")
      inAppHelper().l(context)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper showInApp() : ", e)
    }
  }

  /**
   * Sets App Status to MoEngage.
   *
   * @param context The context of the app.
   * @param appStatusPayload A valid JSON string of the app status.
   */
  public fun setAppStatus(context: Context, appStatusPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAppStatus() : appStatusPayload: $appStatusPayload")
      // A payload that fails the check is logged and dropped before parsing.
      if (AppHelpers.l0(appStatusPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper setAppStatus() : App Status payload is empty.")
        return
      }

      val appStatusJson = JSONObject(appStatusPayload)
      setAppStatus(context, appStatusJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAppStatus() : ", e)
    }
  }

  /**
   * Sets App Status to MoEngage.
   *
   * @param context The context of the app.
   * @param appStatusJson A valid JSONObject of the app status.
   */
  public fun setAppStatus(context: Context, appStatusJson: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAppStatus() : appStatusJson: $appStatusJson")
      // A null mapping result returns without calling the SDK.
      val appStatus = payloadMapper.a(appStatusJson) ?: return
      MoEHelper.getInstance(context).k(appStatus)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAppStatus() : ", e)
    }
  }

  /**
   * Sets context for the app.
   *
   * @param context The context of the app.
   * @param contextPayload The JSON string containing the context data. The JSON should be in the format:
   * ```json
   * {
   *   "contexts": ["context1", "context2"]
   * }
   * ```
   */
  public fun setAppContext(context: Context, contextPayload: String) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAppContext() : contextPayload: $contextPayload")
      if (AppHelpers.l0(contextPayload)) {
        f_2.c("MoEPluginBase_2.2.0_PluginHelper setAppContext() : Context payload is empty")
        return
      }

      val contextJson = JSONObject(contextPayload)
      setAppContext(context, contextJson)
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAppContext() : ", e)
    }
  }

  /**
   * Sets context for the app.
   *
   * @param context The context of the app.
   * @param contextJson The JSON object containing the context data. The JSON should be in the format:
   * ```json
   * {
   *   "contexts": ["context1", "context2"]
   * }
   * ```
   */
  public fun setAppContext(context: Context, contextJson: JSONObject) {
    try {
      f_2.g("MoEPluginBase_2.2.0_PluginHelper setAppContext() : contextJson: $contextJson")
      // getJSONArray throws when "contexts" is missing or not an array, so nothing is set.
      val contextList = AppHelpers.m0(contextJson.getJSONArray("contexts")).toList()
      // An empty "contexts" array is not forwarded, so {"contexts": []} leaves the SDK untouched.
      if (contextList.isNotEmpty()) {
        MoEHelper.getInstance(context).j(contextList)
      }
    } catch (e: Exception) {
      f_2.d("MoEPluginBase_2.2.0_PluginHelper setAppContext() : ", e)
    }
  }

}
