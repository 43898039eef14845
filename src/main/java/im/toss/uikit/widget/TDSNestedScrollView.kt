/*
 * A NestedScrollView whose fadingEdgeType keeps fading on only one edge. Null keeps the platform
 * fade on all four edges. The padding offsets let the fade follow the padding when content scrolls
 * under it.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

open class TDSNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): NestedScrollView(context, attrs, defStyle) {

    var fadingEdgeType: FadingEdge? = null

    override fun getBottomFadingEdgeStrength(): Float {
        // Returning 0 switches this edge's fade off whenever another edge is chosen.
        return if(fadingEdgeType == null || fadingEdgeType == FadingEdge.BOTTOM) {
            super.getBottomFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if(fadingEdgeType == null || fadingEdgeType == FadingEdge.LEFT) {
            super.getLeftFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if(fadingEdgeType == null || fadingEdgeType == FadingEdge.RIGHT) {
            super.getRightFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if(fadingEdgeType == null || fadingEdgeType == FadingEdge.TOP) {
            super.getTopFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    /**
     * The framework applies the top and bottom padding offsets only when this returns true, so
     * they take effect when content draws into the padding.
     */
    override fun isPaddingOffsetRequired(): Boolean {
        return clipToPadding.not()
    }

}
