/*
 * Stops a view's looping animation once the view leaves its window, by cancelling the animator and
 * dropping restarts still queued on the handler.
 */
package im.toss.uikit.widget

import android.animation.ValueAnimator
import android.os.Handler
import android.view.View

internal class CancelOnDetachListener(
    private val trackedView: View,
    private val handler: Handler,
    private val animator: ValueAnimator
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself means it acts on the first detach only.
        trackedView.removeOnAttachStateChangeListener(this)
        // cancel first: onAnimationEnd would otherwise post another repeat
        animator.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
