package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger

/**
 * A class having singleton instance that stores the possible tags for a task and is used for submitting the tasks for the
 * further execution or is executed immediately.
 *
 * @see TaskItem
 *
 * @see AsyncHandler
 */
internal class TaskManager private constructor() {

    /**
     * Tasks and jobs share one instance, so they also share one set of active tags.
     */
    companion object {
        /**
         * Instance of TaskManager
         *
         * @see TaskManager
         */
        @Volatile
        private var instance: TaskManager? = null

        /**
         * Get the singleton instance of [TaskManager]
         *
         * @return [TaskManager]
         */
        fun getInstance(): TaskManager? {
            return instance
        }

        /**
         * Set the singleton instance of [TaskManager]
         */
        fun setInstance(taskManager: TaskManager?) {
            // Passing null clears the singleton. The next getOrCreateInstance builds a new manager
            // with an empty tag set.
            instance = taskManager
        }

        /**
         * Returns the instance of [TaskManager]
         *
         * @return [TaskManager]
         */
        fun getOrCreateInstance(): TaskManager {
            // Checking again inside the lock means two threads racing here get the same
            // TaskManager, and only one is built.
            return getInstance() ?: synchronized(TaskManager::class.java) {
                val taskManager = getInstance() ?: TaskManager()
                setInstance(taskManager)
                taskManager
            }
        }
    }

    /**
     * Used to identify the logs from this class.
     */
    private val logTag = "Core_TaskManager"

    /**
     * Instance of [HashSet] that consists the tags of the tasks and jobs which are queued or being executed.
     */
    private val activeTags: MutableSet<String> = HashSet()

    /**
     * Instance of asyncHandler.
     *
     * @see AsyncHandler
     */
    private val asyncHandler = AsyncHandler()

    /**
     * Non-unique jobs always pass, even when their tag is active. A unique job is refused while
     * any task or job with the same tag is queued or running.
     */
    private fun canQueueJob(job : Job): Boolean {
        if (job.isUnique() && activeTags.contains(job.getTag())){
            return false
        }
        return true
    }

    /**
     * Has no uniqueness check and adds no tag. It only forwards the work to the cached pool.
     */
    fun executeWork(work : Task) {
        try {
            asyncHandler.runWork(work)
        } catch (e: Exception) {
            Logger.error(logTag + " execute() : ", e)
        }
    }

    /**
     * This function will execute a task only if it has no other instance of the task being queued or executed
     * earlier. For other cases it will return false.
     *
     * @param task A task instance or task reference as per the requirement of flow
     *
     * @return true if task is successfully added to the queue else false
     *
     * @see TaskItem
     * @see executeJob
     * @see submitTask
     * @see submitJob
     * @see AsyncHandler.executeTask
     */
    fun executeTask(task: TaskItem): Boolean {
       // Any exception, including one from handing the task to the executor, is logged and
       // reported as false.
       return try {
           Logger.log(logTag + " execute() : Try to start task " + task.getTaskTag())
            if (canQueueTask(task)) {
                Logger.log(logTag + " execute() : " + task.getTaskTag() + " added a task.")
                // The tag is added before hand-off, so a task that finishes quickly cannot remove
                // it before it is added.
                activeTags.add(task.getTaskTag())
                asyncHandler.executeTask(task)

                //returning true because of successful execution
                true
            } else {
                Logger.log(logTag + " execute() : Cannot start task. Task is already in progress or queued. " + task.getTaskTag())
                //returning false because operation cannot be performed failed
                false
            }
        } catch (e: Exception) {
            Logger.error(logTag + " execute() : ", e)
            false
        }
    }
    /**
     * This function will execute a job only if it has no other instance of the job being queued or executed
     * earlier. For other cases it will return false.
     *
     * @param job A job instance or job reference as per the requirement of flow
     *
     * @return true if job is successfully added to the queue else false
     *
     * @see Job
     * @see executeTask
     * @see submitTask
     * @see submitJob
     * @see AsyncHandler.executeJob
     */
    fun executeJob(job : Job): Boolean {
        return try {
            if (canQueueJob(job)){
                Logger.log(logTag + " execute() : Job with tag " + job.getTag() + " added to queue")
                // Same order as in executeTask: the tag is added before the job can start and
                // remove it.
                activeTags.add(job.getTag())
                asyncHandler.executeJob(job)
                true
            }else{
                Logger.log(logTag + " execute() : Job with tag " + job.getTag() + " cannot be added to queue")
                false
            }
        } catch (e: Exception) {
            Logger.error(logTag + " execute() : ", e)
            false
        }
    }

    /**
     * Remove task from tag list
     *
     * @param tag [TaskItem.getTaskTag]
     *
     * @see TaskItem
     */
    fun removeTagFromList(tag: String) {
        Logger.log(logTag + " removeTaskFromList() : Removing tag from list: " + tag)
        // The set keeps one copy of a tag. When two non-unique items share a tag, the first to
        // finish clears it while the other is still running.
        activeTags.remove(tag)
    }

    private fun canQueueTask(task : TaskItem):Boolean {
        // Uniqueness is checked against the shared set, so a unique task is also refused when a
        // job holds the same tag.
        if (task.isUnique() && activeTags.contains(task.getTaskTag())){
            return false
        }
        return true
    }

    /**
     * This function will submit a task only if it has no other instance of the task being queued or executed
     * earlier. For other cases it will return false.
     *
     * @param task A task instance or task reference as per the requirement of flow
     *
     * @return true if task is successfully added to the queue else false
     *
     * @see TaskItem
     * @see AsyncHandler.queueTask
     */
    fun submitTask(task: TaskItem): Boolean {
        return try {
            Logger.log(logTag + " submit() Trying to add " + task.getTaskTag() + " to the queue")
            if (canQueueTask(task)) {
                Logger.log(logTag + " submit() : " + task.getTaskTag() + " added to queue")
                // The tag is added before queueing, so a fast-finishing queued task cannot remove
                // it before it is added.
                activeTags.add(task.getTaskTag())
                asyncHandler.queueTask(task)
                true
            } else {
                Logger.log(logTag + " submit() Task is already queued. Cannot add it to queue. Task : " + task.getTaskTag())
                false
            }
        } catch (e: Exception) {
            Logger.error(logTag + " submit() : ", e)
            false
        }
    }

    /**
     * Unlike submitTask, this has no try/catch, so an exception from queueJob reaches the caller.
     */
    fun submitJob(job: Job): Boolean {
        return if (canQueueJob(job)){
            Logger.log(logTag + " submit() : Job with tag " + job.getTag() + " added to queue")
            // the tag is added first so that a quickly finished job cannot remove it before it is added
            activeTags.add(job.getTag())
            asyncHandler.queueJob(job)
            true
        }else{
            Logger.log(logTag + " submit() : Job with tag " + job.getTag() + " cannot be added to queue")
            false
        }

    }
}
