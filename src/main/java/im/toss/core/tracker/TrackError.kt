/*
 * Error payload serialized by Gson under the annotated keys; logError builds it with a null
 * service.
 */
package im.toss.core.tracker

import com.google.gson.annotations.SerializedName

data class TrackError(
  @SerializedName("tag") val tag: String = "",
  @SerializedName("message") val message: String? = null,
  @SerializedName("cause") val cause: Throwable? = null,
  @SerializedName("service") val service: String? = null,
  @SerializedName("params") val params: Map<String, Any?>? = null
) : TrackPayload()
