package com.moengage.value;

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * A value that filters compare: its normalized form, and the value it stands for.
 */
public interface Valued<T> {
    Object getComparableValue();

    T getValue();
}
