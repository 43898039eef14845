/*
 * Exercises the view animation helpers, the rally and motion timelines, the logo views and the
 * bridge row inside one Robolectric activity. Each view is attached to a shared root, so pre-draw
 * and layout callbacks fire. Time moves only when the test drives the paused main looper: advance
 * jumps the clock and runs every task that falls due, while step runs one task at a time. Stepping
 * this way lets endless animators be watched until a condition holds. Assertions read view
 * properties such as alpha, translation, rotation and scale once the clock has moved.
 */
package im.toss.uikit.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.squareup.picasso.PicassoProvider
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.ViewClickInteraction
import im.toss.uikit.widget.bridge.BridgeRow
import im.toss.uikit.widget.logo.FlippingLogoView
import im.toss.uikit.widget.logo.SlidingLogoView
import im.toss.uikit.widget.logo.SwappingLogoView
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.Playback
import im.toss.uikit.widget.rally.motion
import im.toss.uikit.widget.rally.opacity
import im.toss.uikit.widget.rally.rally
import im.toss.uikit.widget.rally.sequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimationsTest {
    /**
     * setup() takes the activity to resumed, so views added to root are attached to a window.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    private fun attached(): View = View(activity).also { root.addView(it, 100, 100) }

    /**
     * idleFor moves the paused looper's clock forward and runs every task due by then.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper's tasks one by one up to [ms] later (an endless animation never leaves it idle). */
    private fun step(ms: Long, until: () -> Boolean = { false }) {
        // Each runOneTask moves the clock to the time of the task it runs, which is how
        // uptimeMillis reaches end.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end && !until()) shadowOf(Looper.getMainLooper()).runOneTask()
    }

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
        // 1000 ms is well past the 300 ms duration, so the animator has finished.
        advance(1000)
        assertEquals(40f, view.translationY, 0.01f)
        assertEquals(0f, view.alpha, 0.01f)
    }

    @Test
    fun withoutADurationTheAnimatorsOwnAppliesAndARepeatPlaysOnce() {
        val view = attached()
        // Counts onAnimationEnd calls. A repeat plays the animation once more, so two ends are
        // expected.
        var ends = 0
        view.animateThis {
            opacity(1f, 0f)
            repeatNormal(false)
        }.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { ends++ }
        })
        // until nothing is left to run (or a third run ends)
        val looper = shadowOf(Looper.getMainLooper())
        while (ends <= 2 && looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask()
        assertEquals(2, ends)
    }

    @Test
    fun aClickInteractionViewIsPressedOnTouchAndClicksOnRelease() {
        var clicks = 0
        // Built directly, with null attributes and a zero default style.
        val view = ViewClickInteraction(activity, null, 0).apply { setOnClickListener { clicks++ } }
        root.addView(view, 100, 100)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // ACTION_DOWN only presses the view; the click arrives with ACTION_UP.
        assertTrue(view.isPressed)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(1, clicks)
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
        // Keeps the largest translationX seen on any frame, so the overshoot past 100 can be
        // checked after the spring settles.
        animator.addUpdateListener { highest = maxOf(highest, view.translationX) }
        assertTrue(animator.duration > 0)
        // The extra 500 ms past the spring's own duration lets the last frame run.
        advance(animator.duration + 500)
        // highest must pass 105, which is more than 5 px beyond the end value of 100.
        assertTrue("overshoot $highest", highest > 105f)
        assertEquals(100f, view.translationX, 0.5f)
    }

    @Test
    fun aRallyPlaysItsMotionsInSequenceAndInParallel() {
        val (a, b, c, d) = List(4) { attached() }
        // SEQUENTIAL plays the two 100 ms motions one after the other, a 200 ms timeline, and seek
        // takes a fraction of that timeline.
        val sequential = rally(Playback.SEQUENTIAL) {
            sequence { motion(a) { duration(100); opacity(0f, 1f); noRepeat() } }
            sequence { motion(b) { duration(100); opacity(0f, 1f); noRepeat() } }
        }
        // 0.25 of 200 ms is 50 ms: a is halfway (alpha 0.5) and b has not started (alpha 0).
        sequential.seek(0.25f)
        assertEquals(0.5f, a.alpha, 0.01f)
        assertEquals(0f, b.alpha, 0.01f)
        // 0.75 is 150 ms: a has finished at 1, and b is 50 ms into its 100 ms, so 0.5.
        sequential.seek(0.75f)
        assertEquals(1f, a.alpha, 0.01f)
        assertEquals(0.5f, b.alpha, 0.01f)

        // PARALLEL starts both motions together, so the timeline lasts as long as the longer, 200
        // ms motion.
        val parallel = rally(Playback.PARALLEL) {
            sequence { motion(c) { duration(100); opacity(0f, 1f); noRepeat() } }
            sequence { motion(d) { duration(200); opacity(0f, 1f); noRepeat() } }
        }
        // At 50 ms, c is halfway through its 100 ms (0.5) and d is a quarter through its 200 ms
        // (0.25).
        parallel.seek(0.25f)
        assertEquals(0.5f, c.alpha, 0.01f)
        assertEquals(0.25f, d.alpha, 0.01f)
        var ended = false
        parallel.doOnEnd { ended = true }
        parallel.start()
        // 400 ms is twice the 200 ms timeline, so doOnEnd has fired and both views hold their end
        // alpha.
        advance(400)
        assertTrue(ended)
        assertEquals(1f, c.alpha, 0.01f)
        assertEquals(1f, d.alpha, 0.01f)
    }

    @Test
    fun aMotionStartedOnItsOwnPlaysTheRepeatsItsDurationCounts() {
        val view = attached()
        val motion = Motion(view).duration(100).easing(Easings.bezierLinear)
            .repeatCount(1).repeatMode(Motion.REPEAT_MODE_REVERSE).opacity(0f, 1f).build()
        // One repeat doubles the 100 ms duration: 100 × (1 + 1) = 200.
        assertEquals(200L, motion.getTotalDuration())
        motion.start()
        advance(1000)
        // One repeat, played backwards: the view ends where it started.
        assertEquals(0f, view.alpha, 0.01f)
    }

    @Test
    fun logoViewsFlipSlideAndSwapOnToTheNextLogo() {
        // Registers Picasso's content provider, which gives Picasso its context in a Robolectric
        // run.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val logos = listOf("file:///logo/a.png", "file:///logo/b.png")
        val flipping = FlippingLogoView(activity).also { root.addView(it, 80, 40) }
        // Draws the view once onto an 80×40 bitmap before any logos are played.
        flipping.draw(Canvas(Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)))
        flipping.setDuration(400L)
        flipping.playWithUrls(logos)
        // Past the edge-on angle the view is mirrored so the next logo reads the right way round.
        step(1000) { flipping.rotationY > 90f }
        assertTrue(flipping.rotationY > 90f)
        assertEquals(-1f, flipping.scaleX)
        // Each turn ends unmirrored and the next one starts.
        step(1000) { flipping.rotationY < 90f }
        assertEquals(1f, flipping.scaleX)
        // An empty list, which single-logo views accept, shows nothing.
        flipping.playWithUrls(emptyList())
        step(1000)

        val sliding = SlidingLogoView(activity).also { root.addView(it, 80, 40) }
        sliding.playWithUrls(logos)
        step(500)
        // The marquee scrolls along a few pixels a frame.
        assertTrue(sliding.computeHorizontalScrollOffset() > 20)

        val swapping = SwappingLogoView(activity).also { root.addView(it, 80, 40) }
        swapping.setDuration(300L)
        swapping.playWithUrls(logos)
        step(600)
        // By 600 ms the swap animator has been created, so the non-null assertion holds. The
        // listener counts each end from here on.
        val animator = swapping.animator!!
        var swaps = 0
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { swaps++ }
        })
        step(1000) { swaps >= 2 }
        // It swaps on to the next pair and wraps past the last logo, over and over.
        assertEquals(2, swaps)
        // The animator is still started after two ends because each swap begins the next one.
        assertTrue(animator.isStarted)
        // Detaching the view stops the animator within the following second of looper time.
        root.removeView(swapping)
        step(1000)
        assertFalse(animator.isStarted)
    }

    @Test
    fun aBridgeRowColoursAKoreanOrLatinThirdPartyName() {
        // set3rdPartyName is called with a Korean name and then a Latin one, and the styled
        // message is read from messageView.
        val row = BridgeRow(activity)
        for (name in listOf("토스", "Toss")) {
            row.set3rdPartyName(name)
            val message = row.messageView.text as Spanned
            // single() fails if the message has no colour span or more than one.
            val span = message.getSpans(0, message.length, ForegroundColorSpan::class.java).single()
            // The span must cover exactly the name, no more and no less.
            assertEquals(name, message.subSequence(message.getSpanStart(span), message.getSpanEnd(span)).toString())
            assertEquals(Palette.getColor(R.color.blue_500, activity.resources), span.foregroundColor)
        }
    }

    @Test
    fun aBridgeRowShowsAndHides() {
        val row = BridgeRow(activity).also { root.addView(it) }
        row.setMessage("moving")
        row.show()
        // One second is enough for the show animation to settle at its end values.
        advance(1000)
        assertEquals(0f, row.container.translationY, 0.01f)
        assertEquals(1f, row.dimmer.alpha, 0.01f)
        assertEquals(1f, row.logoView.alpha, 0.01f)
        assertEquals(1f, row.container.alpha, 0.01f)

        val child = attached()
        var hidden = false
        // The handler gets the root, the row and a child view whose translation is checked after
        // hide.
        val handler = BridgeHandler().apply {
            rootView = root
            this.row = row
            setChildren(listOf(child))
        }
        // The flag set by the callback shows that hide finished within the second advanced below.
        handler.hide(true) { hidden = true }
        advance(1000)
        assertTrue(hidden)
        // The row slid down and faded out, then the handler took it off the screen.
        assertEquals(row.container.measuredHeight.toFloat(), row.container.translationY, 0.01f)
        // This excludes a zero height, which would let the translation check above pass with no
        // slide at all.
        assertTrue(row.container.measuredHeight > 0)
        assertEquals(0f, row.dimmer.alpha, 0.01f)
        assertEquals(null, row.parent)
        assertEquals(0f, child.translationY, 0.01f)
    }
}
