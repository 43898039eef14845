/*
 * Runs the device-add step as a background task: after checking that the global config has an app
 * id, it gets a device-add result from core storage and hands it to the dispatcher's cache. Any
 * exception is logged rather than thrown, and the inherited task result is returned on every path.
 */
package com.moengage.core.event.task

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.BaseTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.AttributeUtils
import com.moengage.core.startup.MoEDispatcher
import com.moengage.core.startup.storage.CoreStorage

/**
 * Class to execute Device Add API call.
 */
class DeviceAddTask(context: Context, private  val sdkConfig: SdkConfig) : BaseTask(context) {

    private val tag = "Core_DeviceAddTask"

    override fun execute(): TaskResult {
        Logger.v("$tag execution started")
        try {
            // The app id comes from the global config, while storage below is opened with the
            // config passed to the constructor.
            if (AttributeUtils.isEmpty(SdkConfig.getConfig().appId)) {
                Logger.v("$tag execute: Cannot make device add call, app id not present.")
                return taskResult
            }
            val coreStorage = CoreStorage.getStorage(context, sdkConfig)
            val deviceAddRequest = coreStorage.deviceAdd(SdkConfig.getConfig())
            val dispatcher = MoEDispatcher.getInstance(context)
            dispatcher.cache.handleDeviceAddResponse(context, deviceAddRequest)
        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }
        Logger.v("$tag execution completed")
        return taskResult
    }

    /**
     * Returning false means a failed attempt is not marked for retry.
     */
    override fun isRetryRequired(): Boolean = false

    override fun getTaskName(): String = "DEVICE_ADD"
}
