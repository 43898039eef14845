/*
 * Outcome states carried by ModuleResult: success, failure, or module not found.
 */
package com.moengage.core.internal.model.cryptography

internal enum class ResultState{
    SUCCESS,
    FAILURE,
    MODULE_NOT_FOUND
}
