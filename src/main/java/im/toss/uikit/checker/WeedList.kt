/*
 * Gson fills the lastUpdated string and the noun and verb Weed lists from matching JSON keys.
 */
package im.toss.uikit.checker

import com.google.gson.annotations.SerializedName

data class WeedList(
    @SerializedName("lastUpdated") val lastUpdated: String? = null,

    @SerializedName("noun")
    val noun: List<Weed> = emptyList(),

    @SerializedName("verb")
    val verb: List<Weed> = emptyList()
)
