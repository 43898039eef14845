/*
 * Forwards in-app lifecycle callbacks to PluginEventDispatcher as InAppEvent objects tagged with
 * the matching PluginEventType. Each override logs the campaign and dispatches the event. It
 * catches any Exception, which is logged rather than propagated into the in-app module. onClosed,
 * onCustomAction and onSelfHandledAvailable call the base implementation first, while onShown and
 * onNavigation do not. Because dispatch queues events until flushPendingEvents runs, callbacks
 * that fire before the host is ready are delivered later, in order.
 */
package com.moengage.plugin.base

import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.listeners.InAppCallbackBase
import com.moengage.inapp.model.InAppCampaign
import com.moengage.plugin.base.model.InAppEvent
import com.moengage.plugin.base.model.PluginEventType

private const val TAG = "MoEPluginBase_2.2.0_PluginInAppCallback"

open class PluginInAppCallback : InAppCallbackBase() {

    override fun onShown(campaign: InAppCampaign) {
        try {
            Logger.d("$TAG onShown() : $campaign")
            PluginEventDispatcher.dispatch(
                InAppEvent(
                    PluginEventType.INAPP_SHOWN,
                    campaign
                )
            )
        } catch (e: Exception) {
            Logger.e("$TAG onShown() : ", e)
        }
    }

    override fun onClosed(campaign: InAppCampaign) {
        try {
            // The super call sits inside the try, so an exception from it also skips dispatching
            // this event.
            super.onClosed(campaign)
            Logger.d("$TAG onClosed() : $campaign")
            PluginEventDispatcher.dispatch(
                InAppEvent(
                    PluginEventType.INAPP_CLOSED,
                    campaign
                )
            )
        } catch (e: Exception) {
            Logger.e("$TAG onClosed() : ", e)
        }
    }

    override fun onNavigation(campaign: InAppCampaign): Boolean {
        try {
            Logger.d("$TAG onNavigation() : $campaign")
            PluginEventDispatcher.dispatch(
                InAppEvent(
                    PluginEventType.INAPP_NAVIGATION,
                    campaign
                )
            )
        } catch (e: Exception) {
            Logger.e("$TAG onNavigation() : ", e)
        }
        // Returns true even when dispatch throws, because the return sits outside the try.
        return true
    }

    override fun onCustomAction(campaign: InAppCampaign) {
        try {
            super.onCustomAction(campaign)
            Logger.d("$TAG onCustomAction() : $campaign")
            PluginEventDispatcher.dispatch(
                InAppEvent(
                    PluginEventType.INAPP_CUSTOM_ACTION,
                    campaign
                )
            )
        } catch (e: Exception) {
            Logger.e("$TAG onCustomAction() : ", e)
        }
    }

    override fun onSelfHandledAvailable(campaign: InAppCampaign) {
        try {
            // As in onClosed, a failure in the base call means no INAPP_SELF_HANDLED_AVAILABLE
            // event is dispatched.
            super.onSelfHandledAvailable(campaign)
            Logger.d("$TAG onSelfHandledAvailable() : $campaign")
            PluginEventDispatcher.dispatch(
                InAppEvent(
                    PluginEventType.INAPP_SELF_HANDLED_AVAILABLE,
                    campaign
                )
            )
        } catch (e: Exception) {
            Logger.e("$TAG onSelfHandledAvailable() : ", e)
        }
    }
}
