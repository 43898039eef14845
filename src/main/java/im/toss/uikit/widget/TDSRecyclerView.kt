/*
 * Extends RecyclerView so that fading edges can be limited to a single side, and so that the fades
 * move out to the view's own edges when children are allowed to draw into the padding.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class TDSRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * When null, all four sides behave as in RecyclerView. Otherwise only the matching side
     * returns a non-zero strength, and the other three return 0.
     */
    var fadingEdgeType: FadingEdge? = null

    override fun getTopFadingEdgeStrength(): Float =
        if (fadingEdgeType == null || fadingEdgeType == FadingEdge.TOP) {
            super.getTopFadingEdgeStrength()
        } else 0f

    override fun getBottomFadingEdgeStrength(): Float =
        if (fadingEdgeType == null || fadingEdgeType == FadingEdge.BOTTOM) {
            super.getBottomFadingEdgeStrength()
        } else 0f


    override fun getLeftFadingEdgeStrength(): Float =
        if (fadingEdgeType == null || fadingEdgeType == FadingEdge.LEFT) {
            super.getLeftFadingEdgeStrength()
        } else 0f

    override fun getRightFadingEdgeStrength(): Float =
        if (fadingEdgeType == null || fadingEdgeType == FadingEdge.RIGHT) {
            super.getRightFadingEdgeStrength()
        } else 0f


    // Offsets the fading edges by the padding when children are not clipped to it.

    override fun getTopPaddingOffset(): Int {
        // A negative offset moves the top fade up by the padding, from the padding line to the
        // view's top edge.
        return -paddingTop
    }


    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun isPaddingOffsetRequired(): Boolean {
        // The padding offsets apply only when clipToPadding is off, because only then can children
        // be drawn inside the padding.
        return !clipToPadding
    }
}
