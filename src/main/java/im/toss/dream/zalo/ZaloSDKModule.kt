/*
 * Exposes one React Native method that shares a link through the Zalo SDK from the current
 * activity and returns the SDK's share result to JavaScript as a map.
 */
package im.toss.dream.zalo

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.zing.zalo.zalosdk.oauth.FeedData
import com.zing.zalo.zalosdk.oauth.OpenAPIService
import im.toss.dream.TossNativeModule

class ZaloSDKModule(reactContext: ReactApplicationContext) :
  TossNativeModule(reactContext, MODULE_NAME) {
  companion object {
    private const val MODULE_NAME = "ZaloSDKModule"
  }

  @ReactMethod
  fun shareLink(link: String, message: String, appName: String, promise: Promise) {
    // Without a current activity nothing is shared and the promise is rejected.
    currentActivity?.let { activity ->
      val feedData =
        FeedData().also {
          it.appName = appName
          it.link = link
          it.msg = message
        }

      // The promise is resolved on every callback, failed shares included, so JavaScript must read
      // the success field. sendAction, errorMsg and resultObj are passed through unchanged.
      OpenAPIService.getInstance().shareMessage(activity, feedData) { isSuccess, sendAction, errorMsg, resultObj ->
        val response = Arguments.createMap().apply {
          putBoolean("success", isSuccess)
          putInt("sendAction", sendAction)
          putString("message", errorMsg)
          putString("resultData", resultObj)
        }

        promise.resolve(response)
      }
    } ?: promise.reject(IllegalStateException("No current activity"))
  }
}
