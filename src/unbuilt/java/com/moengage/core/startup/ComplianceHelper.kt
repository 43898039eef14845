/*
 * Queues compliance work as f_2 tasks on the shared e_2 task manager. b stores a feature status in
 * core storage. clearData clears core storage, clears one more store for non-GDPR types, and then
 * calls b on com.moengage.core.e.n.a.
 */
package com.moengage.core.startup

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.e_2

class ComplianceHelper {
    fun b(context: Context, featureStatus: com.moengage.core.g.b_2) {
        // Uses the stored e_2 if there is one; otherwise it re-checks under the class lock, then
        // creates and stores one, so only one instance gets stored.
        val taskManager = e_2.a()
            ?: synchronized(e_2::class.java) {
                (e_2.a() ?: e_2()).also { e_2.b(it) }
            }
        taskManager.e(object : com.moengage.core.internal.executor.f_2 {
            override fun a() {
                val coreStorage = com.moengage.core.e.p.c_2.b(context, SdkConfig.getConfig())
                coreStorage.O(featureStatus)
            }
        })
    }

    fun clearData(context: Context, complianceType: com.moengage.core.internal.model.f_2) {
        val taskManager = e_2.a()
            ?: synchronized(e_2::class.java) {
                (e_2.a() ?: e_2()).also { e_2.b(it) }
            }
        taskManager.e(object : com.moengage.core.internal.executor.f_2 {
            override fun a() {
                com.moengage.core.internal.logger.f_2.g("Core_ComplianceHelper clearData() : Clearing data")
                // Any exception from these steps is logged, and the steps after the failing one
                // are skipped.
                try {
                    val coreStorage = com.moengage.core.e.p.c_2.b(context, SdkConfig.getConfig())
                    coreStorage.l()
                    // GDPR skips this step; every other compliance type also calls c on the
                    // instance returned by d.
                    if (complianceType !== com.moengage.core.internal.model.f_2.GDPR) {
                        com.moengage.core.e.i.a.d(context).c()
                    }
                    com.moengage.core.e.n.a.a().b(context)
                } catch (e: Exception) {
                    com.moengage.core.internal.logger.f_2.d("Core_ComplianceHelper clearData() : ", e)
                }
            }
        })
    }
}
