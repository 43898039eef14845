package im.toss.uikit.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import im.toss.uikit.CommonUtils
import im.toss.uikit.UIKit
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.Magnifier
import im.toss.uikit.widget.Perspective
import im.toss.uikit.widget.list.v2.ListRowV2
import java.util.ArrayList
import java.util.Stack
// ViewsKt.kt's parts that wait for Magnifier and ListRowV2 to be built; they join ViewsKt.kt then.

@SuppressLint("RestrictedApi")
private fun flickerLinearHighlightAnim(view: View?, duration: Long, vararg values: Int): Animator =
    ValueAnimator.ofInt(*values).apply {
        this.duration = duration
        interpolator = Easings.linear
        addUpdateListener { animation ->
            view?.background?.alpha = animation.animatedValue as Int
        }
    }

/**
 * After a 300 ms delay, the alpha fades in over 400 ms to 0x99 and then out over 600 ms to 0. End
 * and cancel set the background to null rather than restoring the earlier one. The set is returned
 * so callers can cancel it.
 */
fun ListRowV2.flicker(): AnimatorSet {
    setBackgroundColor(Palette.blue_100)
    background?.alpha = 0

    val animatorSet = AnimatorSet().apply {
        startDelay = 300
        play(flickerLinearHighlightAnim(this@flicker, 600, 0x99, 0x00))
            .after(flickerLinearHighlightAnim(this@flicker, 400, 0x00, 0x99))
    }
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            background = null
        }
        override fun onAnimationCancel(animator: Animator) {
            background = null
        }
        override fun onAnimationRepeat(animator: Animator) {}
    })
    animatorSet.start()

    return animatorSet
}

//-------------------------------------------------------------------------------------------------
// Magnifier
//-------------------------------------------------------------------------------------------------

fun View.enableMagnifier(description: CharSequence) {
    enableMagnifier(Magnifier.withDescription(context, description))
}

fun View.enableMagnifier(text: String, description: CharSequence) {
    enableMagnifier(Magnifier.withTextDescription(context, text, description))
}

fun View.enableMagnifierIcon(iconUrl: String, description: CharSequence) {
    enableMagnifier(Magnifier.withImageDescription(context, iconUrl, description))
}

fun View.enableMagnifierIcon(icon: Drawable, description: CharSequence) {
    enableMagnifier(Magnifier.withImageDescription(context, icon, description))
}

@SuppressLint("ClickableViewAccessibility")
private fun View.enableMagnifier(magnifier: Magnifier) {
    // Clearing the listener means a later call made after the font scale drops removes an earlier
    // magnifier handler.
    if (!UIKit.isBigFontScale()) {
        setOnTouchListener(null)
        return
    }

    val handler = Handler(Looper.getMainLooper())
    val showMagnifier = Runnable { magnifier.show() }
    var downTouch = false

    setOnTouchListener { _, event ->
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true here bypasses the view's own onTouchEvent, so the hotspot and
                // pressed state are set by hand.
                drawableHotspotChanged(event.x, event.y)
                downTouch = true
                isPressed = true
                // The magnifier appears only after a 200 ms hold; an earlier up, cancel or drag
                // outside removes the pending show.
                handler.postDelayed(showMagnifier, 200)
                handled = true
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(showMagnifier)
                magnifier.dismiss()
                if (downTouch) {
                    downTouch = false
                    isPressed = false
                    // A move outside the bounds has already cleared downTouch, so releasing after
                    // dragging out does not click.
                    performClick()
                }
                handled = true
            }
            MotionEvent.ACTION_MOVE -> {
                // The bounds check uses the raw width and height with no touch slop.
                if (event.x < 0 || event.x > width || event.y < 0 || event.y > height) {
                    handler.removeCallbacks(showMagnifier)
                    magnifier.dismiss()
                    if (downTouch) {
                        downTouch = false
                        isPressed = false
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                handler.removeCallbacks(showMagnifier)
                magnifier.dismiss()
                if (downTouch) {
                    downTouch = false
                    isPressed = false
                }
                handled = true
            }
        }
        return@setOnTouchListener handled
    }
}
