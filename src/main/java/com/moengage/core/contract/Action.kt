package com.moengage.core.contract

/**
 * Used to execute some action.
 */
internal interface Action {
    /**
     * Takes no input and returns nothing, so an implementation must keep any result itself.
     */
    fun execute()
}
