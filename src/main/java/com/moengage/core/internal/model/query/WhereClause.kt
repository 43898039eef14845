/*
 * Pairs an optional clause string with its optional argument array.
 */
package com.moengage.core.internal.model.query

internal class WhereClause(
    private val clause: String?,
    private val args: Array<String>?
) {
    fun getClause() = clause

    fun getArgs() = args
}
