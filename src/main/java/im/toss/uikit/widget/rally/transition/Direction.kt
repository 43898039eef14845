package im.toss.uikit.widget.rally.transition

/** The direction a sliding target travels in. */
enum class Direction {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
