package com.moengage.core.config

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Part of [com.moengage.core.CoreConfig]; nothing in the build sets options on it yet.
 */
class PushConfig
