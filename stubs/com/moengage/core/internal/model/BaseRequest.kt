package com.moengage.core.internal.model

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * The common part of the SDK's requests to its server.
 */
class BaseRequest
