/*
 * Animation block that lifts the view from rest to one container height above, e.g. 0 to −120 px
 * for a 120 px container, played once over 250 ms.
 */
package im.toss.uikit.widget.bridge

import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder

internal class BridgeRowHideTranslateBlock(
    private val bridgeRow: BridgeRow,
) : (AnimateThisBuilder) -> Unit {

    override fun invoke(animate: AnimateThisBuilder): Unit {
        return animate.run {
            translateY(0f, -bridgeRow.container.measuredHeight.toFloat())
            noRepeat()
            interpolator = Easings.out
            duration = 250L
        }
    }

}
