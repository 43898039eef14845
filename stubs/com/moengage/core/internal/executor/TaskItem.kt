package com.moengage.core.internal.executor

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Work that [TaskManager] runs under a tag; a unique item is refused while its tag is active.
 */
internal interface TaskItem {
    fun execute()

    fun getTaskTag(): String

    fun isUnique(): Boolean
}
