/*
 * Pairs a Runnable with a tag and a uniqueness flag, all read-only through getters.
 */
package com.moengage.core.internal.executor

internal class Job(private val tag: String, private val unique: Boolean, private val runnable: Runnable){

    fun getRunnable() : Runnable = runnable

    fun getTag() : String = tag

    fun isUnique(): Boolean = unique
}
