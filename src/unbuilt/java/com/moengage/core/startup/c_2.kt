/*
 * A d_2 task that, when executed, loads the remote config, sets up logging and then passes a
 * stored set to the shared state holder. All three steps run in that order inside one try. An
 * exception logs and skips the remaining steps, but taskResult is still returned.
 */
package com.moengage.core.startup

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.executor.d_2
import com.moengage.core.internal.logger.LogManager
import com.moengage.core.internal.logger.f_2
import com.moengage.core.internal.remoteconfig.RConfigManager

/**
 * Loads the remote config, the logger settings and the stored set from disk.
 */
class c_2(context: Context) : d_2(context) {

    private val c = "Core_LoadConfigurationFromDisk"

    override fun b(): String = "LOAD_CONFIGURATION_FROM_DISK"

    override fun a(): Boolean = true

    override fun execute(): TaskResult {
        try {
            f_2.g("$c execute() : Executing Task.")
            loadRemoteConfig()
            e()
            d()
            f_2.g("$c execute() : Completed Execution.")
        } catch (e: Exception) {
            f_2.d("$c execute() : ", e)
        }
        return taskResult
    }

    private fun loadRemoteConfig() {
        val rConfigManager = RConfigManager.b
        rConfigManager.c(context)
        f_2.g("$c loadRemoteConfig() : ${rConfigManager.a()}")
    }

    // Passes the stored set, if any, to the shared state holder.
    private fun d() {
        // When B() returns null, nothing is passed on.
        val set = com.moengage.core.e.p.c_2.b(context, SdkConfig.getConfig()).B()
        set?.let {
            val stateHolder = com.moengage.core.e.p.a.a()
                ?: synchronized(com.moengage.core.e.p.a::class.java) {
                    com.moengage.core.e.p.a().also { holder -> com.moengage.core.e.p.a.b(holder) }
                }
            stateHolder.h(it)
        }
    }

    // Sets up the logger from the remote config and the stored flag.
    private fun e() {
        // LogManager is set up only when the remote config's w() is true; the check inside the
        // lock means at most one LogManager gets stored.
        if (RConfigManager.b.a().w()) {
            if (LogManager.b() == null) {
                synchronized(LogManager::class.java) {
                    if (LogManager.b() == null) LogManager.c(
                        LogManager()
                    )
                }
            }
            val logManager = LogManager.b() as LogManager
            logManager.e(context, RConfigManager.b.a())
        }
        // When the stored flag i0() is true, b_4 on the config's f is set to true and a_4 to 5.
        if (com.moengage.core.e.p.c_2.b(context, SdkConfig.getConfig()).i0()) {
            SdkConfig.getConfig().f.b_4 = true
            SdkConfig.getConfig().f.a_4 = 5
        }
    }
}
