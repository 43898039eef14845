/*
 * Labelled timing record, serializable through Gson under the shown names and through Java
 * serialization.
 */
package im.toss.core.utils

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Measure(@SerializedName("startMs") var startMs: Long = 0,
                   @SerializedName("label") var label: String = "",
                   @SerializedName("elapsedMs") var elapsedMs: Long = 0) : Serializable {
    /**
     * elapsedMs is endMs minus startMs, so start 100 and end 250 give 150.
     */
    fun end(label: String, endMs: Long) {
        this.elapsedMs = endMs - startMs
        this.label = label
    }
}
