package im.toss.uikit.utils

/**
 * A vibration pattern for [vibe]: alternating off/on durations in ms, with optional per-segment
 * amplitudes (as long as timings).
 */
class Vibration(val timings: LongArray, val amplitudes: IntArray?)
