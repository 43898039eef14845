/*
 * Maps one Gson correction rule and derives its exception list and validity.
 */
package im.toss.uikit.checker

import com.google.gson.annotations.SerializedName

data class Weed(
    @SerializedName("keyword")
    val keyword: String = "",
    @SerializedName("original")
    val original: String = "",
    @SerializedName("correction")
    val correction: String = "",
    @SerializedName("exception")
    val exception: String? = null
) {
    fun getExceptions(): List<String> {
        // A null exception gives an empty list; "a, b" yields ["a", "b"].
        return exception?.split(",")?.map { it.trim() } ?: emptyList()
    }

    /**
     * Only keyword and correction must be non-empty.
     */
    fun isValid(): Boolean {
        return keyword.isNotEmpty() && correction.isNotEmpty()
    }
}
