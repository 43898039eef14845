package im.toss.uikit.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Playback
import im.toss.uikit.widget.rally.motion
import im.toss.uikit.widget.rally.opacity
import im.toss.uikit.widget.rally.rally
import im.toss.uikit.widget.rally.sequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimationsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    private fun attached(): View = View(activity).also { root.addView(it, 100, 100) }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun animateThisMovesAndFadesAViewToItsEndValues() {
        val view = attached()
        view.animateThis {
            translateY(10f, 40f)
            opacity(1f, 0f)
            noRepeat()
            duration = 300L
        }
        // The start values are set at once; the animator starts on the next pre-draw.
        assertEquals(10f, view.translationY, 0.01f)
        advance(1000)
        assertEquals(40f, view.translationY, 0.01f)
        assertEquals(0f, view.alpha, 0.01f)
    }

    @Test
    fun aSpringOvershootsThenSettlesWithinItsOwnDuration() {
        val view = attached()
        var highest = 0f
        val animator = view.animateThis {
            translateX(0f, 100f)
            noRepeat()
            // No duration is set, so the spring's settle time is used.
            interpolator = Easings.springLarge
        } as ValueAnimator
        animator.addUpdateListener { highest = maxOf(highest, view.translationX) }
        assertTrue(animator.duration > 0)
        advance(animator.duration + 500)
        assertTrue("overshoot $highest", highest > 105f)
        assertEquals(100f, view.translationX, 0.5f)
    }

    @Test
    fun aRallyPlaysItsMotionsInSequenceAndInParallel() {
        val (a, b, c, d) = List(4) { attached() }
        val sequential = rally(Playback.SEQUENTIAL) {
            sequence { motion(a) { duration(100); opacity(0f, 1f); noRepeat() } }
            sequence { motion(b) { duration(100); opacity(0f, 1f); noRepeat() } }
        }
        sequential.seek(0.25f)
        assertEquals(0.5f, a.alpha, 0.01f)
        assertEquals(0f, b.alpha, 0.01f)
        sequential.seek(0.75f)
        assertEquals(1f, a.alpha, 0.01f)
        assertEquals(0.5f, b.alpha, 0.01f)

        val parallel = rally(Playback.PARALLEL) {
            sequence { motion(c) { duration(100); opacity(0f, 1f); noRepeat() } }
            sequence { motion(d) { duration(200); opacity(0f, 1f); noRepeat() } }
        }
        parallel.seek(0.25f)
        assertEquals(0.5f, c.alpha, 0.01f)
        assertEquals(0.25f, d.alpha, 0.01f)
        var ended = false
        parallel.doOnEnd { ended = true }
        parallel.start()
        advance(400)
        assertTrue(ended)
        assertEquals(1f, c.alpha, 0.01f)
        assertEquals(1f, d.alpha, 0.01f)
    }
}
