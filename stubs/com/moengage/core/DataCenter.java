package com.moengage.core;

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * The data region the SDK's data goes to.
 */
public enum DataCenter {
    DATA_CENTER_1
}
