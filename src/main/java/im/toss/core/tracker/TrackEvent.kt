/*
 * Event payload whose trackers default to a list holding only the TOSS id.
 */
package im.toss.core.tracker

import com.google.gson.annotations.SerializedName

data class TrackEvent(
  @SerializedName("event") val event: String = "",
  @SerializedName("params") val params: Map<String, Any?> = linkedMapOf(),
  @SerializedName("_trackers") var trackers: List<String>? = listOf(TrackerType.TOSS.id)
) : TrackPayload()
