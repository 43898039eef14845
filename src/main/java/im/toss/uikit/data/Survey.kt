/*
 * A mutable holder that pairs an integer id with an optional SurveyMessage.
 */
package im.toss.uikit.data

data class Survey(

    var id: Int = 0,
    var data: SurveyMessage? = null
)
