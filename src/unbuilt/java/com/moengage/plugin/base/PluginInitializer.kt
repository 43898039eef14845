/*
 * Builds and starts the SDK for a plugin host and wires plugin listeners into each enabled module.
 * initialize builds the MoEngage instance and stores the integration meta. It registers the push
 * and in-app listeners, starts the SDK deferred or immediately, and finally attaches the
 * push-service event listeners. So the push base and in-app listeners are registered before the
 * start call, and the Mi Push, Push Kit and Firebase listeners are added after it. Exceptions are
 * caught at each level and logged, so initialize does not pass an Exception to its caller.
 */
package com.moengage.plugin.base

import android.content.Context
import com.moengage.core.MoEngage
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.push.PushManager
import com.moengage.core.startup.config.ConfigStateHolder
import com.moengage.core.startup.modules.ModuleStateHolder
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.hms.pushkit.MoEPushKitHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.mi.MoEMiPushHelper
import com.moengage.plugin.base.listener.PluginFirebaseEventListener
import com.moengage.plugin.base.listener.PluginMiPushEventListener
import com.moengage.plugin.base.listener.PluginPushKitEventListener
import com.moengage.pushbase.MoEPushBaseHelper

private const val TAG = "MoEPluginBase_2.2.0_PluginInitializer"

object PluginInitializer {

    @JvmStatic
    fun initialize(
        context: Context,
        builder: MoEngage.Builder,
        integrationMeta: IntegrationMeta,
        deferredApi: Boolean
    ) {
        try {
            Logger.d("$TAG initialize() : Initializing the SDK.")
            val moEngage = builder.build()
            MoEngage.initialize(moEngage)

            // This nested try means a failure while storing the integration meta is only logged.
            // Listener setup and the SDK start still go ahead.
            try {
                Logger.d("Core_MoEIntegrationHelper setIntegrationMeta() : Meta: $integrationMeta")
                ConfigStateHolder.getInstance().setIntegrationMeta(integrationMeta)
            } catch (e: Exception) {
                Logger.e("Core_MoEIntegrationHelper setIntegrationMeta() : ", e)
            }

            if (PushManager.getInstance().isPushBaseEnabled) {
                MoEPushBaseHelper.getInstance().addPushListener(PluginPushListener())
            }

            if (ModuleStateHolder.getInstance().isInAppEnabled) {
                MoEInAppHelper.getInstance().setInAppCallback(PluginInAppCallback())
            }
            // deferredApi only chooses between initializeDeferred and initializeNow. Both receive
            // the same context, and listener setup follows either way.
            if (deferredApi) {
                MoEngage.initializeDeferred(context)
            } else {
                MoEngage.initializeNow(context)
            }
            setUpPushEventListeners()
        } catch (e: Exception) {
            Logger.e("$TAG initialize() : ", e)
        }
    }

    /**
     * Registers one listener per enabled push service. The three checks are independent, so any
     * combination, including none, may be registered. An exception here is logged without removing
     * listeners that were already added.
     */
    private fun setUpPushEventListeners() {
        try {
            if (PushManager.getInstance().isMiPushEnabled) {
                Logger.d("$TAG setUpPushEventListeners() : Registering Mi Push Receiver.")
                MoEMiPushHelper.getInstance().addEventListener(PluginMiPushEventListener())
            }
            if (PushManager.getInstance().isPushKitEnabled) {
                Logger.d("$TAG setUpPushEventListeners() : Registering Push Kit Receiver.")
                MoEPushKitHelper.getInstance().addEventListener(PluginPushKitEventListener())
            }
            if (PushManager.getInstance().isFirebaseEnabled) {
                val moEFireBaseHelper = MoEFireBaseHelper.getInstance()
                moEFireBaseHelper.addEventListener(PluginFirebaseEventListener())
            }
        } catch (e: Exception) {
            Logger.e("$TAG setUpPushEventListeners() : ", e)
        }
    }
}
