/*
 * Builds android.graphics.Path outlines for a rectangle whose chosen corners are rounded with one
 * quadratic curve each, plus an "inverse" path that covers only the corner areas outside those
 * curves. Corners are chosen with a bit mask of the ROUND_ constants. The View overloads pass the
 * view's current width and height to the float versions. Both builders limit the radius to half
 * the shorter side, so curves on the same side can meet but never cross.
 */
package im.toss.uikit.widget

import android.graphics.Path
import android.view.View
import kotlin.math.min

object TDSPath {

    const val ROUND_TOP_LEFT = 1
    const val ROUND_TOP_RIGHT = 2
    /**
     * Bottom-right is bit 8 and bottom-left is bit 4, so the bits do not follow clockwise order;
     * combine them only by name, never by position.
     */
    const val ROUND_BOTTOM_RIGHT = ROUND_TOP_LEFT shl 3
    const val ROUND_BOTTOM_LEFT = ROUND_TOP_LEFT shl 2

    const val ROUND_TOP = ROUND_TOP_LEFT or ROUND_TOP_RIGHT // 3
    const val ROUND_BOTTOM = ROUND_BOTTOM_LEFT or ROUND_BOTTOM_RIGHT // 12
    const val ROUND_ALL = ROUND_TOP or ROUND_BOTTOM // 15
    /**
     * Marks Int parameters and properties that take these corner flags. The annotation is
     * source-only, so nothing checks the value at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Round

    fun getBezierPath(
        view: View,
        radius: Float,
        @Round round: Int = ROUND_ALL,
        closed: Boolean = true
    ): Path =
        getBezierPath(view.width.toFloat(), view.height.toFloat(), radius, round, closed)

    fun getBezierPathInverse(view: View, radius: Float, @Round round: Int = ROUND_ALL) =
        getBezierPathInverse(view.width.toFloat(), view.height.toFloat(), radius, round)

    fun getBezierPath(
        width: Float,
        height: Float,
        radius: Float,
        @Round round: Int = ROUND_ALL,
        closed: Boolean = true
    ): Path =
        Path().apply {
            // Example: width 100, height 40 and radius 30 give rad = min(30, 20) = 20, so the two
            // left corners meet at the middle of the left edge.
            val rad = min(radius, min(width, height) / 2)
            // The outline runs clockwise from the top edge. A rounded corner is a quadratic curve
            // whose control point is the sharp corner itself.
            if (round.containsRound(ROUND_TOP_RIGHT)) {
                moveTo(width - rad, 0f)
                quadTo(width, 0f, width, rad)
            } else {
                moveTo(width, 0f)
            }
            if (round.containsRound(ROUND_BOTTOM_RIGHT)) {
                lineTo(width, height - rad)
                quadTo(width, height, width - rad, height)
            } else {
                lineTo(width, height)
            }
            if (round.containsRound(ROUND_BOTTOM_LEFT)) {
                lineTo(rad, height)
                quadTo(0f, height, 0f, height - rad)
            } else {
                lineTo(0f, height)
            }
            if (round.containsRound(ROUND_TOP_LEFT)) {
                lineTo(0f, rad)
                quadTo(0f, 0f, rad, 0f)
            } else {
                lineTo(0f, 0f)
            }
            // When closed is false, the short top-edge segment between the last point (rad or 0
            // from the left) and the start point is left undrawn. The stroke in TDSRoundLayout
            // uses this for closeBorder.
            if (closed) close()
        }

    fun getBezierPathInverse(width: Float, height: Float, radius: Float, @Round round: Int) =
        Path().apply {
            val rad = min(radius, min(width, height) / 2)
            // Traces the rounded outline clockwise, then the full bounds counter-clockwise back to
            // this start point. Under the default non-zero winding fill, the two loops cancel
            // inside the rounded shape, so only the corner slivers are filled.
            moveTo(0f, height / 2)
            if (round.containsRound(ROUND_TOP_LEFT)) {
                lineTo(0f, rad)
                quadTo(0f, 0f, rad, 0f)
            } else {
                lineTo(0f, 0f)
            }
            if (round.containsRound(ROUND_TOP_RIGHT)) {
                lineTo(width - rad, 0f)
                quadTo(width, 0f, width, rad)
            } else {
                lineTo(width, 0f)
            }
            if (round.containsRound(ROUND_BOTTOM_RIGHT)) {
                lineTo(width, height - rad)
                quadTo(width, height, width - rad, height)
            } else {
                lineTo(width, height)
            }
            // There is no else branch here because the lineTo to (0, height) below reaches the
            // sharp bottom-left corner in both cases.
            if (round.containsRound(ROUND_BOTTOM_LEFT)) {
                lineTo(rad, height)
                quadTo(0f, height, 0f, height - rad)
            }
            lineTo(0f, height)
            lineTo(width, height)
            lineTo(width, 0f)
            lineTo(0f, 0f)
            lineTo(0f, height / 2)
            close()
        }


    /**
     * Returns true only when every bit of other is already set in this. For example, 5 contains 4
     * (5 or 4 = 5) but not 2 (5 or 2 = 7).
     */
    private fun Int.containsRound(other: Int) = (this or other) == this
}
