package com.moengage.core.config

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Geofence options in [com.moengage.core.CoreConfig].
 */
data class GeofenceConfig(val isGeofenceEnabled: Boolean, val isBackgroundSyncEnabled: Boolean)
