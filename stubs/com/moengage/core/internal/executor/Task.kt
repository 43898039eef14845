package com.moengage.core.internal.executor

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Work that [TaskManager.executeWork] runs with no tag.
 */
internal interface Task {
    fun execute()
}
