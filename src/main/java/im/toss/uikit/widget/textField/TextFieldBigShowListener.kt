/*
 * Works with the show animation so the grow and fade can be seen from their first frame.
 */
package im.toss.uikit.widget.textField

import android.animation.Animator
import android.view.View

/**
 * TextField에 Show 애니메이션 시작시 View.visibility set
 */
class TextFieldBigShowListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // This is set at start rather than end because a view that is not VISIBLE is not drawn
        // during the animation.
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
