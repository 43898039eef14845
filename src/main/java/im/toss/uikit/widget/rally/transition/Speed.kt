package im.toss.uikit.widget.rally.transition

/** A transition's pace: [duration] is the motion's length in milliseconds. */
enum class Speed(val duration: Long) {
    SLOW(1000L),
    FAST(500L)
}
