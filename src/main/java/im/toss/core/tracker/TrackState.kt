/*
 * Each new state writes the previous current state's name into its own params as from_state, then
 * becomes current; the first gets null. The given map itself is modified.
 */
package im.toss.core.tracker

import com.google.gson.annotations.SerializedName

data class TrackState(
  @SerializedName("state") val state: String,
  @SerializedName("params")
  val params: MutableMap<String, Any?> = linkedMapOf(),
  @SerializedName("_trackers")
  var trackers: List<String>? = arrayListOf(TrackerType.TOSS.id)
) : TrackPayload() {
  init {
    params["from_state"] = current?.state
    current = this
  }

  companion object {
    @JvmStatic
    var current: TrackState? = null
      private set
  }
}
