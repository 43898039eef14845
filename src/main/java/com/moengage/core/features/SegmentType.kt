/*
 * Enumerates segment kinds; SEGMENT is its only constant.
 */
package com.moengage.core.features

internal enum class SegmentType {
    SEGMENT
}
