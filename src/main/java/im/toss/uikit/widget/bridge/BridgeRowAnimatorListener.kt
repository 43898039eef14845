/*
 * Wraps a callback as an Animator listener that runs it on animation end; start, repeat and cancel
 * events are ignored.
 */
package im.toss.uikit.widget.bridge

import android.animation.Animator

class BridgeRowAnimatorListener(
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
