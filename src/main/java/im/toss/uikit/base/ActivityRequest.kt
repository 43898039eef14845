/*
 * Holds an integer code and an optional name as one value with data-class equality.
 */
package im.toss.uikit.base

data class ActivityRequest(
        val code: Int,
        val name: String?
)
