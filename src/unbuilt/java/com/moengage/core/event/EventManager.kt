package com.moengage.core.event

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.annotation.WorkerThread
import com.google.android.gms.common.util.AppHelpers
import com.moe.pushlibrary.PushPropertyBuilder
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.EventEntity
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.startup.event.attributes.DeviceAttributeTask
import com.moengage.core.startup.event.tracking.EventTask
import com.moengage.core.startup.storage.CoreStorage

/**
 * Manager class for SDK to handle user events.
 */
class EventManager(private val context: Context) {
    /**
     * Running count of number of events tracked.
     */
    var count = 0
        /**
         * Only this class can change the count; callers go through incrementCount and resetCount.
         */
        private set

    fun incrementCount() {
        count++
    }

    fun resetCount() {
        count = 0
    }

    /**
     * Track [DeviceAttribute] for user.
     *
     * @param attribute Device attribute for user to be tracked.
     *
     */
    fun trackDeviceAttribute(attribute: DeviceAttribute) {
        val rConfig: RemoteConfig = RConfigManager.remoteConfig
        // When this check fails the attribute is dropped and no task is submitted.
        if (!AppHelpers.j0(context, rConfig, SdkConfig.getConfig())) {
            return
        }
        TaskManager.getInstance().submitTask(DeviceAttributeTask(context, attribute))
    }

    /**
     * Track user event.
     *
     * @param action Name of user event
     * @param attributes [PushPropertyBuilder] holding the event attributes
     */
    fun trackEvent(action: String, attributes: PushPropertyBuilder) {
        // Only the builder's properties are carried into the Event, and tracking is handed to
        // TaskManager as an EventTask.
        val event = Event(action, attributes.properties)
        TaskManager.getInstance().submitTask(EventTask(context, event))
    }

    /**
     * Save an Event in DataBase
     *
     * @param event Event to be saved
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @WorkerThread
    public fun saveEvent(event: Event) {
        // Every saved event gets the fixed id -1, with timestamp and dataPoint copied from the
        // event.
        val eventEntity =
            EventEntity(-1L, event.timestamp, event.dataPoint)
        CoreStorage.getStorage(context, SdkConfig.getConfig()).insertEvent(eventEntity)

    }
}
