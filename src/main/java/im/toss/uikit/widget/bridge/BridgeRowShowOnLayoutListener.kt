/*
 * Starts the row's entrance after layout, when the measured sizes that the animation blocks read
 * are available. With the bank logo view visible, it skips animation and parks the dimmer, fully
 * opaque, one container height down. Otherwise it starts the container slide, the logo and message
 * blocks, the dimmer fade-in and a spring from 0 to 255.
 */
package im.toss.uikit.widget.bridge

import android.view.View
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import im.toss.uikit.extensions.Springs
import im.toss.uikit.widget.animateThis

class BridgeRowShowOnLayoutListener(
    private val bridgeRow: BridgeRow,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so later layout passes don't restart the entrance.
        view.removeOnLayoutChangeListener(this)

        val isTossBankVisible = bridgeRow.tossBankLogoView.visibility == View.VISIBLE

        if (isTossBankVisible) {
            bridgeRow.dimmer.translationY = bridgeRow.container.measuredHeight.toFloat()
            bridgeRow.dimmer.alpha = 1f
        } else {
            bridgeRow.container.animateThis(BridgeRowShowSlideBlock(bridgeRow))
            listOf<View>(bridgeRow.logoView, bridgeRow.messageView).forEach { view ->
                view.animateThis(BridgeRowShowItemBlock(bridgeRow))
            }
            bridgeRow.logoView.animateThis(BridgeRowShowLogoBlock(bridgeRow))
            bridgeRow.logoView.animateThis(BridgeRowShowLogoFadeBlock)
            bridgeRow.messageView.animateThis(BridgeRowShowMessageBlock(bridgeRow))
            bridgeRow.dimmer.animateThis(BridgeRowShowDimmerBlock(bridgeRow))
            // Its 0..255 values reach the row only through the update listener.
            SpringAnimation(FloatValueHolder(0f))
                .setSpring(Springs.quick)
                .addUpdateListener(BridgeRowShowSpringListener(bridgeRow))
                .animateToFinalPosition(255f)
        }
    }

}
