package im.toss.uikit.extensions

/** Which side of a TextView a compound drawable (badge or icon) goes on. */
enum class DrawableDirection {
    LEFT,
    RIGHT
}
