package im.toss.uikit.widget.rally.transition

/** Whether a transition brings its target in or takes it out. */
enum class TransitionType {
    IN,
    OUT
}
