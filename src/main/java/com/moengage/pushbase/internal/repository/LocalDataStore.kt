/*
 * Declares the local storage operations that push handling relies on: the notification count,
 * keyed preference reads, campaign time, the push-enabled flag, feature status and a notification
 * id taken from a bundle.
 */
package com.moengage.pushbase.internal.repository

import android.os.Bundle
import com.moengage.core.features.FeatureStatus
import com.moengage.pushbase.model.CampaignPayload

/**
 * Interface for local datastore management for pushbase
 */
internal interface LocalDataStore {

    fun getNotificationCount(): Int

    fun setNotificationCount(count: Int)

    fun hasKey(key: String): Boolean

    fun getLongPreference(key: String): Long

    fun getCampaignTime(campaignPayload: CampaignPayload): Long

    fun setPushEnabled(enable: Boolean)

    fun getConfig(): FeatureStatus

    fun getNotificationIdFromBundle(bundle: Bundle): Int
}
