/*
 * Log payload keyed by a schema id, which is -1 when omitted.
 */
package im.toss.core.tracker

import com.google.gson.annotations.SerializedName

data class TrackLog(
  @SerializedName("schema_id") val schemaId: Long = -1,
  @SerializedName("params") val params: Map<String, Any?> = linkedMapOf()
) : TrackPayload()
