/*
 * Works with a hide animation so the view leaves the layout only after the animation ends.
 */
package im.toss.uikit.widget.textField

import android.animation.Animator
import android.view.View

/**
 * TextField에 Hide 애니메이션 종료시 View.visibility set
 */
class TextFieldBigHideListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // Unlike INVISIBLE, GONE also frees the space the view took in the layout.
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
