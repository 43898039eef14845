package com.moengage.core.config

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Device-trigger options in [com.moengage.core.CoreConfig].
 */
data class RttConfig(val isBackgroundSyncEnabled: Boolean)
