/*
 * Checks what five overlay views draw under Robolectric by laying each out at a fixed size and
 * recording its canvas calls instead of comparing pixels. The drawAt helper turns each drawing
 * call into a triple of the kind of shape, one key value, and the paint colour or alpha. Each test
 * then filters that list for the shape it checks. The balloon and scanner-window tests set text, a
 * tail or scan parameters before drawing, because those inputs decide what is drawn. The snow test
 * runs main-looper tasks one at a time between draws, so the animation advances frame by frame.
 */
package im.toss.uikit.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.View
import im.toss.uikit.CommonUtils
import im.toss.uikit.WeedScanner
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.helper.WeedScannerWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OverlayViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Lays the view out and draws it on a canvas that records what is drawn, as (call, value, paint colour). */
    private fun View.drawAt(width: Int, height: Int): List<Triple<String, Any, Int>> {
        // EXACTLY specs make the measured size equal the requested width and height, so every
        // recorded position is relative to that box.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        val drawn = mutableListOf<Triple<String, Any, Int>>()
        // The overridden calls are recorded instead of rasterised, and the bitmap only gives the
        // canvas a size; calls that are not overridden still draw to it and are not recorded.
        draw(object : Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
            // Text keeps its paint alpha rather than its colour, so callers can drop faded-out
            // digits by requiring alpha above 0.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += Triple(text, PointF(x, y), paint.alpha) }
            // A line keeps only its horizontal extent, as a pair from start x to stop x.
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { drawn += Triple("line", startX to stopX, paint.color) }
            // A path is reduced to its exact bounds, which is enough to compare where a shape
            // sits.
            override fun drawPath(path: Path, paint: Paint) { drawn += Triple("path", RectF().also { path.computeBounds(it, true) }, paint.color) }
            // The rect is copied so that a later change to the caller's RectF cannot alter the
            // record.
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { drawn += Triple("chip", RectF(rect), paint.color) }
            // Circles and bitmaps are both recorded as a flake with only their vertical centre, so
            // the snow test reads one number whichever way a flake is drawn; a bitmap has no paint
            // colour and records 0.
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { drawn += Triple("flake", cy, paint.color) }
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) { drawn += Triple("flake", dst.centerY(), 0) }
        })
        return drawn
    }

    @Test
    fun numberCountingViewDrawsTheNumberWithCommasAndSuffix() {
        val view = NumberCountingView(context)
        view.setNumber(1234567L, false)
        val drawn = view.drawAt(600, 120).filter { it.second is PointF && it.third > 0 } // shown, not faded out
        // the digit strips draw every digit; the ones shown sit on the suffix's baseline
        val baseline = (drawn.single { it.first == " 원" }.second as PointF).y
        // Sorting the shown pieces by x rebuilds the text left to right, so 1234567 must read
        // 1,234,567 followed by the suffix.
        assertEquals("1,234,567 원", drawn.map { it.first to it.second as PointF }.filter { it.second.y == baseline }
            .sortedBy { it.second.x }.joinToString("") { it.first })
    }

    @Test
    fun roundCapProgressBarFillsItsProgressShare() {
        val bar = RoundCapProgressBar(context).apply { setActiveProgressColor(Color.BLUE); progress = 30 }
        // the track, then the active line; both inset by half the height for the round caps
        val (track, active) = bar.drawAt(200, 10)
        assertEquals(Triple("line", 5f to 195f, Palette.adaptiveGrey_200), track)
        assertEquals(Color.BLUE, active.third)
        // Only the active line's end x is checked, at 55 with a 0.01 tolerance.
        assertEquals(55f, (active.second as Pair<*, *>).second as Float, 0.01f)
    }

    @Test
    fun balloonDrawsItsTailOnTheSideAsked() {
        fun bodyOf(tail: Balloon.Tail): RectF {
            val balloon = Balloon(context).apply { text = "hello"; this.tail = tail; setBalloonColor(Color.RED) }
            // Measuring unspecified lets the balloon size itself to its text, and drawAt then lays
            // it out at exactly that size.
            balloon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Matching the red balloon colour picks the body path out of any other paths drawn.
            return balloon.drawAt(balloon.measuredWidth, balloon.measuredHeight).single { it.first == "path" && it.third == Color.RED }.second as RectF
        }
        val top = bodyOf(Balloon.Tail.TOP)
        val bottom = bodyOf(Balloon.Tail.BOTTOM)
        // With the tail on top, the path's bounds sit higher on both edges than with the tail
        // below.
        assertTrue(top.top < bottom.top && top.bottom < bottom.bottom)
        // The android:alpha attribute, given through the attribute-set constructor, has to reach
        // the view's alpha.
        val halfSeen = Robolectric.buildAttributeSet().addAttribute(android.R.attr.alpha, "0.5").build()
        assertEquals(0.5f, Balloon(context, halfSeen).alpha)
    }

    @Test
    fun snowFallsAfterStart() {
        val snow = SnowingBackground(context)
        // Before start is called, nothing is drawn.
        assertEquals(0, snow.drawAt(200, 400).size)
        snow.start()
        // single() also requires exactly one flake at this point.
        assertTrue((snow.drawAt(200, 400).single().second as Float) < 0f) // starts above the view
        // Frame by frame: idling the looper in one go would end the fall at once.
        val end = SystemClock.uptimeMillis() + 2000
        // The loop ends once uptime passes end, so it relies on the tasks it runs to move
        // Robolectric's clock forward.
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(snow.drawAt(200, 400).single().second as Float > 0f)
        // A flake that has fallen through is no longer drawn.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(0, snow.drawAt(200, 400).size)
    }

    @Test
    fun weedScannerWindowDrawsAChipPerReplacement() {
        val window = WeedScannerWindow(context)
        window.drawWeedScannerParams(WeedScanner.Params().apply {
            // The y includes the status bar height; the test checks only where the chip sits
            // relative to the word, not absolute positions.
            points.add(Point(20, 40 + CommonUtils.getStatusBarHeight()))
            replacements.add("word")
        })
        val drawn = window.drawAt(300, 200)
        val chip = drawn.single { it.first == "chip" }.second as RectF
        val word = drawn.single { it.first == "word" }.second as PointF
        // The word's baseline point is moved up 1 px so that it falls inside the glyphs, which the
        // chip must cover.
        assertTrue(chip.contains(word.x, word.y - 1))
    }
}
