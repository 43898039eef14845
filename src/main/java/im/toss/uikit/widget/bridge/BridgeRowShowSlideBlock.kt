/*
 * Animation block that drops the view from one container height above into its resting position,
 * played once over 500 ms with the expo easing.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowShowSlideBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {

    override fun invoke(animate: AnimateThisBuilder): Unit = animate.run {
        translateY(-bridgeRow.container.measuredHeight.toFloat(), 0f)
        noRepeat()
        interpolator = Easings.expo
        duration = 500L
    }

}
