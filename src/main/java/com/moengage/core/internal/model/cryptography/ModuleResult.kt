/*
 * Result of a module call: a ResultState plus an optional message, null by default.
 */
package com.moengage.core.internal.model.cryptography

internal class ModuleResult(private val state : ResultState, message: String? = null) {
    private val message :String? = message

    fun getState() : ResultState = state

    fun getMessage() : String? = message
}
