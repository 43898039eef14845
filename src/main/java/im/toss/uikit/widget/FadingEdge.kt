package im.toss.uikit.widget

/**
 * The one edge that the kit's scroll and recycler views let fade (`fadingEdgeType`).
 */
enum class FadingEdge { TOP, BOTTOM, LEFT, RIGHT }
