/*
 * Extension helpers for views: a tree search, background flicker animations, parent and sibling
 * lookups, soft keyboard wrappers over CommonUtils, camera-distance perspective and a touch
 * listener that shows a Magnifier on a long press. The flicker functions paint a color background
 * and animate its alpha up to 0x99 and back down. When the animator set ends or is cancelled, they
 * either restore the old background or clear it. Perspective needs a measured width, so it can
 * wait for the next layout.
 */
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

//-------------------------------------------------------------------------------------------------
// View Extension
//-------------------------------------------------------------------------------------------------

/**
 * Searches for a [View] that satisfies the [predicate].
 *
 * The root view will be passed to [predicate] at first.
 *
 *
 * @param predicate A conditional method to determine whether the input view is the target or not.
 * @return View that satisfies [predicate] or **null**.
 */
inline fun ViewGroup.findViewRecurse(crossinline predicate: (View) -> Boolean): View? {
    // The root is tested first, so a matching root is returned without visiting any children.
    if (predicate(this)) return this

    // An explicit stack replaces recursion. Children are pushed in index order and popped from the
    // end, so a group's last child and its subtree are searched before earlier siblings.
    val stack = Stack<View>()
    stack.addAll(ArrayList<View>().apply {
        for (i in 0 until childCount) {
            add(getChildAt(i))
        }
    })
    while (!stack.isEmpty()) {
        val child = stack.pop()
        if (predicate(child)) {
            return child
        } else if (child is ViewGroup) {
            // Only groups that did not match have their children pushed; a matching group is
            // returned without descending further.
            stack.addAll(ArrayList<View>().apply {
                for (i in 0 until child.childCount) {
                    add(child.getChildAt(i))
                }
            })
        }
    }
    return null
}

/**
 * The fade-in runs first. The fade-out starts only after both the fade-in and the extra delay,
 * which counts from the set's start, have finished. With the default 1000 the delay is 0, giving
 * 600 ms in and 400 ms out. With 2000 the delay is 1000, so the fade-out runs from 1000 to 1400
 * ms.
 */
fun View.flicker(duration: Long = 1000L, startDelay: Long = 0, color: Int = Palette.blue_100) {
    // Kept so the listener can put the original background back when the set ends or is cancelled.
    val originBackground = this.background

    val set = AnimatorSet()
    set.startDelay = startDelay
    set.play(flickerHighlightAnim(view = this, duration = 400, 0x99, 0x00))
        .after((duration - 1000).let { if (it < 0) 0L else it })
        .after(flickerHighlightAnim(view = this, duration = 600, 0x00, 0x99))
    set.addListener(object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            setBackgroundColor(color)
            background?.alpha = 0
        }

        override fun onAnimationEnd(animation: Animator) {
            background = originBackground
            background?.alpha = 255
        }

        override fun onAnimationCancel(animation: Animator) {
            background = originBackground
            background?.alpha = 255
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    set.start()

}

@SuppressLint("RestrictedApi")
private fun flickerHighlightAnim(view: View, duration: Long, vararg values: Int): Animator =
    ValueAnimator.ofInt(*values).apply {
        this.duration = duration
        interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        addUpdateListener { animation ->
            view.background?.alpha = animation.animatedValue as Int
        }
    }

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
 * Walks upward from the direct parent, so the nearest parent comes first. It stops at the first
 * ViewParent that is not a ViewGroup.
 */
val View.parentViews: List<ViewGroup>
    get() = mutableListOf<ViewGroup>().apply {
        var parent: ViewParent? = parent
        while (parent is ViewGroup) {
            add(parent)
            parent = parent.parent
        }
    }

/**
 * Returns the parent's children in index order, and with includeSelf false this view is filtered
 * out by equality. A view without a ViewGroup parent yields only itself or an empty list.
 */
fun View.getSiblingViews(includeSelf: Boolean = false): List<View> {
    val parent = parent
    if (parent is ViewGroup) {
        ArrayList<View>().apply {
            for (i in 0 until parent.childCount) {
                add(parent.getChildAt(i))
            }
        }.let {
            return if (includeSelf) it else it.filter { child -> child != this }
        }
    }
    return if (includeSelf) listOf(this) else emptyList()
}

/**
 * @see CommonUtils
 */
fun View.hideSoftInputAndClearFocus() {
    CommonUtils.hideSoftInput(this)
    if (this is EditText) {
        this.clearFocus()
    }
}

fun View.showSoftInput() {
    CommonUtils.showSoftInput(this)
}

fun View.showSoftInputWithDelay(delay: Long = 350L) = CommonUtils.showSoftInputWithDelay(this, delay)

/**
 * Camera distance comes from measuredWidth, so it is set right away only when the view is laid out
 * with no layout pending. For example, a perspective value of 2 on a 540 px wide view gives 1080.
 */
@SuppressLint("RestrictedApi")
fun View.applyPerspective(perspective: Perspective) {
    fun applyPerspective(perspective: Perspective) {
        if (perspective.value > 0F) {
            // The perspective distance scales with the view width
            cameraDistance = (perspective.value * measuredWidth).toLong().toFloat()
        } else {
            // Non-positive values disable the distortion
            disablePerspectiveDistortion()
        }
    }

    @SuppressLint("RestrictedApi")
    fun View.addPerspectiveOnLayoutChangeListener(perspective: Perspective) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first means the distance is set only once, on the first layout
                // after the call.
                v.removeOnLayoutChangeListener(this)

                if (perspective.value > 0F) {
                    // The perspective distance scales with the view width
                    v.cameraDistance = (perspective.value * v.measuredWidth).toLong().toFloat()
                } else {
                    v.disablePerspectiveDistortion()
                }
            }
        })
    }

    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        applyPerspective(perspective)
    } else {
        addPerspectiveOnLayoutChangeListener(perspective)
    }
}

fun View.disablePerspectiveDistortion() {
    // Camera distance is used to determine the field of view. The larger it is, the narrower is the field of view observed by the camera
    // Setting it to a very large value to disable it
    cameraDistance = Long.MAX_VALUE.toFloat()
}

/**
 * Paints the color at alpha 0 at once. After a 300 ms start delay it fades linearly up to 0x99
 * over 400 ms, then down over 600 ms. When the set ends or is cancelled, the background becomes
 * null, and the set is returned so the caller can cancel it.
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
    // Each public overload builds a Magnifier from its content and hands it to the private
    // installer below.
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
    // Without a big font scale, any touch listener is removed, so a later call can undo an earlier
    // install.
    if (!UIKit.isBigFontScale()) {
        setOnTouchListener(null)
        return
    }

    val handler = Handler(Looper.getMainLooper())
    val showMagnifier = Runnable { magnifier.show() }
    // Shared by the listener across events, this flag records that a press began and has not yet
    // been dropped by leaving the bounds.
    var downTouch = false

    setOnTouchListener { _, event ->
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                drawableHotspotChanged(event.x, event.y)
                downTouch = true
                isPressed = true
                // Holding for 200 ms shows the magnifier. A release, a cancel or a drag outside
                // before then removes the pending callback.
                handler.postDelayed(showMagnifier, 200)
                handled = true
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(showMagnifier)
                magnifier.dismiss()
                // A click fires only while the press is still active, so releasing after dragging
                // out of the view does not click.
                if (downTouch) {
                    downTouch = false
                    isPressed = false
                    performClick()
                }
                handled = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Bounds are in view-local coordinates; on a 300 px wide view, an x of -5 or 301
                // counts as leaving.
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
        // Down, up, cancel and outside return true, while moves and any other action return false.
        return@setOnTouchListener handled
    }
}
