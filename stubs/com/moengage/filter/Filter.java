package com.moengage.filter;

import com.moengage.value.Valued;

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Base of the segment filters.
 */
public class Filter<T extends Comparable<T> & Valued> {

    public boolean isEqual(T arg1, T arg2) {
        return arg1.compareTo(arg2) == 0;
    }
}
