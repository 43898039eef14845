/*
 * Describes a survey node that can nest child entries. toString serializes only the @Expose fields
 * (id, title and inputString) to JSON, so the question, the entries and the other fields are left
 * out.
 */
package im.toss.uikit.data

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose

data class SurveyMessage(

        @Expose
        var id: Long = 0,
        @Expose
        var title: String? = null,
        var question: String? = null,
        var isDirectory: Boolean = false,

        var input: Boolean = false,
        var inputHint: String? = null,

        var entries: ArrayList<SurveyMessage>? = null,
        @Expose
        var inputString: String? = null,
        var description: String? = null,
        var randomize: Boolean = false
) {
    /**
     * Gson leaves out null fields by default, so an unset title or inputString does not appear in
     * the JSON.
     */
    override fun toString(): String {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        return gson.toJson(this)
    }
}
