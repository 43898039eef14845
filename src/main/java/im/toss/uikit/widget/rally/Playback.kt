package im.toss.uikit.widget.rally

/** How a [Timeline] plays its sequences: one after another, or all at once. */
enum class Playback {
    SEQUENTIAL,
    PARALLEL
}
