/*
 * Extends ExoPlayer's PlayerView so the player pauses and stops repeating while the hosting
 * lifecycle is paused, and gets both back on resume. A lifecycle observer saves isPlaying and the
 * repeat mode into TriState holders on pause, and on resume restores only the values that were
 * saved. Each constructor hooks the observer to the view tree's lifecycle owner at once or on
 * first attach, then adds a listener that re-adds it on every attach and drops it on every detach.
 * Exceptions thrown by the player are logged, not rethrown.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView

class SafePlayerView : PlayerView {
    // Stops playback and repeating while the lifecycle is paused, and restores both on resume.
    private val playerStateControlObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            player?.let { player ->
                try {
                    // Recorded before calling pause, since pausing changes isPlaying.
                    lastIsPlaying.set(player.isPlaying)
                    if (player.isPlaying) {
                        player.pause()
                    }
                    lastRepeatMode.set(player.repeatMode)
                    // The repeat mode is set to 0 while paused; the saved value goes back in
                    // onResume.
                    player.repeatMode = 0
                } catch (ex: Exception) {
                    Log.e("SafePlayerView", ex.message, ex)
                }
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            player?.let { player ->
                try {
                    // isSet covers an observer added to a lifecycle that is already resumed: the
                    // registry delivers onResume before any onPause, nothing has been saved yet,
                    // so nothing is started.
                    if (lastIsPlaying.isSet() && lastIsPlaying.getOrDefault()) {
                        player.play()
                    }
                    if (lastRepeatMode.isSet()) {
                        player.repeatMode = lastRepeatMode.getOrDefault()
                    }
                } catch (ex: Exception) {
                    Log.e("SafePlayerView", ex.message, ex)
                }
            }
        }
    }

    private var lastIsPlaying = TriState(false)
    private var lastRepeatMode = TriState(0)

    /**
     * A null holder means no value has been saved yet; getOrDefault then falls back to
     * initialValue.
     */
    private class TriState<T>(private val initialValue: T) {
        private var valueHolder: T? = null
        fun getOrDefault(): T {
            return valueHolder ?: initialValue
        }

        fun isSet(): Boolean {
            return valueHolder != null
        }

        fun set(value: T) {
            valueHolder = value
        }
    }

    constructor(context: Context) : super(context) {
        // The lifecycle owner is found through the view tree, so a view that is not yet attached
        // waits for attach; that listener removes itself after its first call.
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
        if (!ViewCompat.isAttachedToWindow(this)) {
            // The safe-call chain does nothing when no lifecycle owner is found.
            findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(playerStateControlObserver)
        }
        // Added in every case, so on the first attach both this listener and the one-shot listener
        // above add the same observer.
        observeLifecycleWhileAttached()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
        if (!ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(playerStateControlObserver)
        }
        observeLifecycleWhileAttached()
    }

    /**
     * Same registration steps as the other two constructors, with defStyleAttr passed on to
     * PlayerView.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
        if (!ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(playerStateControlObserver)
        }
        observeLifecycleWhileAttached()
    }

    /** The observer leaves the lifecycle on each detach and comes back on each attach. */
    private fun observeLifecycleWhileAttached() {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStateControlObserver)
            }

            // After detach, pause and resume events no longer reach the player; the saved TriState
            // values stay and carry over to the next attach.
            override fun onViewDetachedFromWindow(view: View) {
                findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(
                    playerStateControlObserver
                )
            }
        })
    }
}
