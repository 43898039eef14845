/*
 * A ScrollView that can limit its fading edge to one side and, when clipToPadding is off, draws
 * the top and bottom fades at the view's outer edges instead of inside the padding.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class TDSScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null keeps the default strength on every edge; any other value zeroes all edges but the
     * matching one.
     */
    var fadingEdgeType: FadingEdge? = null

    override fun getBottomFadingEdgeStrength(): Float {
        return if (fadingEdgeType != null && fadingEdgeType !== FadingEdge.BOTTOM) 0.0f else super.getBottomFadingEdgeStrength()
    }

    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if (fadingEdgeType != null && fadingEdgeType !== FadingEdge.LEFT) 0.0f else super.getLeftFadingEdgeStrength()
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (fadingEdgeType != null && fadingEdgeType !== FadingEdge.RIGHT) 0.0f else super.getRightFadingEdgeStrength()
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (fadingEdgeType != null && fadingEdgeType !== FadingEdge.TOP) 0.0f else super.getTopFadingEdgeStrength()
    }

    /**
     * With clipToPadding off, View adds these offsets to the fade bounds, so -paddingTop and
     * paddingBottom push the fades out across the padding.
     */
    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    override fun isPaddingOffsetRequired(): Boolean {
        return !clipToPadding
    }
}
