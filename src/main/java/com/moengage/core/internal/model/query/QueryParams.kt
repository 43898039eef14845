/*
 * Bundles a query's parameters: the required projection columns, an optional WhereClause, and
 * optional selection, sort order and group-by strings, all read through getters.
 */
package com.moengage.core.internal.model.query

internal class QueryParams(
    private val projection: Array<String>,
    private val whereClause : WhereClause?,
    selection : String? = null,
    sortOrder : String? = null,
    groupBy: String? = null,
    limit : Int = -1
) {
    private val selection : String? = selection
    private val sortOrder : String? = sortOrder
    private val groupBy : String? = groupBy
    /**
     * Defaults to -1 when the caller passes no limit.
     */
    private val limit : Int = limit

    fun getSelection() : String? =  selection
    fun getSortOrder() : String? = sortOrder
    fun getLimit() : Int = limit
    fun getGroupBy() : String? = groupBy
    fun getProjection() : Array<String> = projection
    fun getWhereClause() : WhereClause? = whereClause

}
