/*
 * Shows a bridge row overlay and removes it on the main thread. Callers set rootView, row and
 * transparentAppBarLayout, and register the views to slide through setChildren. hide either resets
 * at once, or runs 250 ms slide and fade animations alongside the row's own hide; then it detaches
 * the row, clears the state and calls onEnd.
 */
package im.toss.uikit.widget

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.bridge.BridgeAppBar
import im.toss.uikit.widget.bridge.BridgeRow

/** dp to px, unrounded (20.nextPixels is 20 dp in pixels). */
internal val Int.nextPixels: Float
    get() = AppHelpers.dpToPxUnrounded(this)

class BridgeHandler {
    // Bound to the main looper, so postDelayed runnables run on the UI thread and hide can cancel
    // all of them at once.
    private val handler = Handler(Looper.getMainLooper())
    private val children = ArrayList<View>()

    // Blocks repeated hide calls while a hide is in progress; release resets it.
    private var isHiding = false

    var rootView: ViewGroup? = null
    var row: BridgeRow? = null
    var toolbar: Toolbar? = null
    var transparentAppBarLayout: BridgeAppBar? = null

    val appBarLayout: AppBarLayout?
        get() {
            val toolbar = toolbar
            if (toolbar != null) {
                // Null when the toolbar's parent is not an AppBarLayout.
                return toolbar.parent as? AppBarLayout
            }
            return null
        }

    // toolbar is not cleared, so appBarLayout still resolves after a hide.
    private fun release() {
        isHiding = false
        transparentAppBarLayout = null
        rootView = null
        row = null
        children.clear()
    }

    fun setChildren(children: List<View>) {
        this.children.clear()
        this.children.addAll(children)
    }

    fun animateChildren(dim: Boolean, animDuration: Long) {
        children.forEach {
            it.animateThis {
                // With dim true the views move from 0 to 20 dp down; with dim false they move from
                // 20 dp back to 0.
                translateY(if (!dim) 20.nextPixels else 0f, if (dim) 20.nextPixels else 0f)
                noRepeat()
                duration = animDuration
                interpolator = Easings.expo
            }
        }
    }

    fun animateTransparentAppBar(enter: Boolean, duration: Long) {
        transparentAppBarLayout?.let { appBar ->
            ValueAnimator.ofFloat(if (enter) appBar.backgroundProgress else 1f, if (!enter) appBar.backgroundProgress else 1f).apply {
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Float
                    // Checked on every frame, so turning transitions off mid-animation stops
                    // updating both the progress and the row's alpha.
                    if (appBar.isBackgroundTransitionEnabled) {
                        appBar.backgroundProgress = progress
                        row?.alpha = progress
                    }
                }
                this.duration = duration
                interpolator = Easings.expo
            }.start()
        }
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun hide(animate: Boolean, onEnd: (() -> Unit)? = null) {
        if (isHiding) return
        // Set only when a row exists, so a call with no row never blocks later calls.
        isHiding = row != null
        row?.let { bridgeRow ->
            if (!animate) {
                children.forEach { it.translationY = 0f }
                transparentAppBarLayout?.let { it.backgroundProgress = it.backgroundProgress }
                rootView?.removeView(bridgeRow)
                release()
                onEnd?.invoke()
                return@let
            }

            animateChildren(false, 250)
            animateTransparentAppBar(false, 250)

            bridgeRow.hide {
                rootView?.removeView(bridgeRow)
                release()
                onEnd?.invoke()
            }
        }
        // Runs on every call that passes the guard, even with no row, and drops all pending
        // postDelayed work.
        handler.removeCallbacksAndMessages(null)
    }

    fun isAttached() = row?.isAttachedToWindow == true
}
