package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * This class has an executor with a cached thread pool and a single thread pool.
 *
 * The [cachedExecutor] with a cached thread pool allows simultaneous execution of tasks.
 *
 * The [singleExecutor] queues the tasks and executes them one at a time.
 *
 * @see Runnable
 */
internal class AsyncHandler {
    //Executor with cached thread pool
    private val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()
    //Executor with single thread pool
    private val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Uses [cachedExecutor].
     *
     * When this api is called with tasks, the execution of all tasks can happen simultaneously.
     *
     * @see AsyncHandler.cachedExecutor
     */
    fun executeTask(task: TaskItem) {
        // The caller has already added the task's tag to TaskManager; AsyncTaskRunnable removes it
        // after the run.
        cachedExecutor.execute(AsyncTaskRunnable(task))
    }

    /**
     * Uses [cachedExecutor].
     *
     * When this api is called with jobs, the execution of all jobs can happen simultaneously.
     *
     * @see AsyncHandler.cachedExecutor
     */
    fun executeJob(job: Job){
        // The caller has already added the job's tag; AsyncJobRunnable removes it after the
        // runnable returns.
        cachedExecutor.execute(AsyncJobRunnable(job))
    }

    /**
     * Uses the same cached pool as executeTask, but it never touches TaskManager tags. Any
     * Exception from execute is caught and logged here, so it does not end the pool thread's run.
     */
    fun runWork(work : Task){
        cachedExecutor.execute(object : Runnable{
            override fun run() {
                try {
                    work.execute()
                }catch (e :Exception){
                    Logger.error("Core_AsyncHandler runWork() : ",e)
                }
            }
        })
    }

    /**
     * Uses [singleExecutor]. Submits the task for execution.
     *
     * The task will be executed only after the previous task submitted to this
     * executor is complete and there is no task currently being executed.
     *
     * @see AsyncHandler.singleExecutor
     */
    fun queueTask(task: TaskItem) {
        // A single thread runs tasks from queueTask and jobs from queueJob in one shared
        // submission order. submit captures a thrown exception in a Future that is dropped, so
        // nothing is logged for it.
        singleExecutor.submit(QueuedTaskRunnable(task))
    }

    /**
     * Uses [singleExecutor]. Submits the job for execution.
     *
     * The job will be executed only after the previous task submitted to this
     * executor is complete and there is no task currently being executed.
     *
     * @see AsyncHandler.singleExecutor
     */
    fun queueJob(job: Job){
        singleExecutor.submit(QueuedJobRunnable(job))
    }

    /**
     * Implementation of [Runnable]
     *
     * Calls the task's execute function along with removing the tag from active tags collection
     * which was referred before calling executeTask.
     *
     * @param task task to be executed.
     *
     * @see TaskItem
     * @see AsyncHandler.executeTask
     */
    private class AsyncTaskRunnable(private val task: TaskItem) : Runnable {
        /**
         * Tag removal runs only after execute returns normally. An exception from execute skips
         * it, and the tag stays in the active set.
         */
        override fun run() {
            //execute the task
            task.execute()
            //get the task manager instance
            val taskManager = TaskManager.getInstance() ?: TaskManager.getOrCreateInstance()
            //remove the tag from task manager
            taskManager.removeTagFromList(task.getTaskTag())
        }
    }

    /**
     * Implementation of [Runnable]
     *
     * Calls the job's runnable function along with removing the tag from active tags collection
     * which was referred before calling executeJob.
     *
     * @param job job to be executed.
     *
     * @see Job
     * @see AsyncHandler.executeJob
     */
    private class AsyncJobRunnable(private val job: Job) : Runnable {
        /**
         * The tag is removed only if the runnable returns normally. If the singleton was cleared,
         * the new manager does not hold the tag and the removal does nothing.
         */
        override fun run() {
            //execute the job
            job.getRunnable().run()
            //get the task manager instance
            val taskManager = TaskManager.getInstance() ?: TaskManager.getOrCreateInstance()
            //remove the tag from task manager
            taskManager.removeTagFromList(job.getTag())
        }
    }

    /**
     * Implementation of [Runnable]
     *
     * Calls the task's execute function along with removing the tag from active tags collection
     * which was referred before calling queueTask.
     *
     * @param task task to be queued.
     *
     * @see TaskItem
     * @see AsyncHandler.queueTask
     */
    private class QueuedTaskRunnable(private val task: TaskItem) : Runnable {
        /**
         * Same order as AsyncTaskRunnable: the tag is freed only once execute has finished. Until
         * then, another unique task with this tag is refused.
         */
        override fun run() {
            //execute the task
            task.execute()
            //get the task manager instance
            val taskManager = TaskManager.getInstance() ?: TaskManager.getOrCreateInstance()
            //remove the tag from task manager
            taskManager.removeTagFromList(task.getTaskTag())
        }
    }

    /**
     * Implementation of [Runnable]
     *
     * Calls the job's runnable function along with removing the tag from active tags collection
     * which was referred before calling queueJob.
     *
     * @param job job to be executed.
     *
     * @see Job
     * @see AsyncHandler.queueJob
     */
    private class QueuedJobRunnable(private val job: Job) : Runnable {
        /**
         * The tag is removed after the runnable completes. Because of the single thread, the next
         * queued item starts only after this removal.
         */
        override fun run() {
            //execute the job
            job.getRunnable().run()
            //get the task manager instance
            val taskManager = TaskManager.getInstance() ?: TaskManager.getOrCreateInstance()
            //remove the tag from task manager
            taskManager.removeTagFromList(job.getTag())
        }
    }
}
