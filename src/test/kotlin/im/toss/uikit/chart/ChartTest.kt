/*
 * Draws LineChart, PieChart and SingleStackedBarChart off-screen into bitmaps and checks their
 * geometry and tap handling. Each chart is measured and laid out at an exact size, then drawn once
 * its animation has run in wall time. Line paths are checked through their bounds, and pie
 * selection through the values the listener receives. Stacked-bar clicks are checked through the
 * clicked item's title and its bar's centre as a fraction of the width.
 */
package im.toss.uikit.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChartTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Minimal ChartData with fixed colours; only the title and value differ between points.
     */
    private class Data(override val chartTitle: String, override val chartValue: Float) : ChartData {
        override fun getChartColor(context: Context) = Color.BLUE
        override fun getTitleColor(context: Context) = Color.BLACK
        override fun getValueColor(context: Context) = Color.RED
    }

    private fun View.layoutAndSettle(width: Int, height: Int) {
        // EXACTLY specs force the chart to the given width and height whatever it would choose
        // itself.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        Thread.sleep(850) // the charts animate to the data over 800 ms of wall time, advanced by each draw
        draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
    }

    private fun View.tap(x: Float, y: Float) {
        // A down and an up at the same point, both at time 0, make one tap.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * computeBounds with exact set to true gives the tight box around the line's path.
     */
    private fun LineChart.LineChartMetaData.bounds() = RectF().also { path.computeBounds(it, true) }

    @Test
    fun lineChartDrawsEachGroupAgainstTheLargestValue() {
        // The largest value across both groups is 4, so each group is scaled against 4, not
        // against its own maximum.
        val rising = LineChart.LineChartMetaData("a", Color.BLACK, Color.RED, "3.1", "3.3", true, true, 2f,
            arrayListOf(Data("1", 1f), Data("2", 2f), Data("3", 4f)))
        val flat = LineChart.LineChartMetaData("b", Color.BLACK, Color.BLUE, "3.1", "3.3", false, false, 2f,
            arrayListOf(Data("", 2f), Data("", 2f), Data("", 2f)))
        val chart = LineChart(context)
        chart.setLineChartDataList(arrayListOf(rising, flat))
        chart.layoutAndSettle(300, 200)

        val top = rising.bounds().top
        val bottom = rising.bounds().bottom
        // The rising line spans the full 300 px width, from its first point to its last.
        assertEquals(RectF(0f, top, 300f, bottom), rising.bounds())
        assertEquals(top + (bottom - top) * 2 / 3, flat.bounds().top, 0.01f) // 4 at the top, 1 at 3/4 down, 2 at 1/2
        // Three equal values give a horizontal line of zero height.
        assertEquals(0f, flat.bounds().height(), 0.01f)

        // the pulsing dot marks the first group's first point
        val dots = mutableListOf<Pair<Float, Float>>()
        chart.draw(object : Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { dots += cx to cy }
        })
        // Two circles are drawn at the rising group's first point, at x 0 and at the bottom, where
        // its smallest value 1 sits.
        assertEquals(listOf(0f to bottom, 0f to bottom), dots)

        // measured again at another size, the lines are redrawn, not added to
        chart.layoutAndSettle(150, 200)
        // After relayout at 150 px the line ends at 150; if paths were appended, the bounds would
        // still reach 300.
        assertEquals(150f, rising.bounds().right, 0f)
    }

    @Test
    fun pieChartSelectsTheSliceUnderATap() {
        val chart = PieChart(context)
        val selected = mutableListOf<ChartData?>()
        chart.setOnChartDataSelectedListener { selected.add(it) }
        // With A=1 and B=3, A takes a quarter of the ring, 90°, starting from the top.
        val first = arrayListOf(Data("A", 1f), Data("B", 3f))
        chart.setChartDataList(first)
        chart.layoutAndSettle(300, 300)
        // ring of radius 135 around (150, 150); A spans -90..0 degrees, B 0..270
        chart.tap(245.5f, 54.5f)
        chart.tap(150f, 285f)
        // The null comes before the two taps' selections, reported before any tap.
        assertEquals(listOf(null, first[0], first[1]), selected)

        val second = arrayListOf(Data("C", 3f), Data("D", 1f))
        chart.setChartDataList(second)
        chart.layoutAndSettle(300, 300)
        // With C=3 listed first, C spans 270° from -90° to 180°, so the same bottom point now
        // falls in C.
        chart.tap(150f, 285f) // C now spans -90..180
        chart.selectData(second[1])
        // Selecting the already selected D again reports null, so a repeated selection clears it.
        chart.selectData(second[1])
        // drop(3) skips the three reports made for the first data set.
        assertEquals(listOf(null, second[0], second[1], null), selected.drop(3))
    }

    @Test
    fun stackedBarReportsTheClickedBarAndItsCentre() {
        val chart = SingleStackedBarChart(context)
        val clicks = mutableListOf<Pair<String, Float>>()
        chart.setOnChartDataClickListener { data, center -> clicks.add(data.chartTitle to center) }
        // A takes 30% of 200 px (0 to 60) and B takes 70% (60 to 200), whose centres are 0.15 and
        // 0.65 of the width.
        chart.setChartDataList(arrayListOf(Data("A", 30f), Data("B", 70f)))
        chart.layoutAndSettle(200, 20)
        chart.tap(30f, 10f)
        chart.tap(130f, 10f)

        chart.setChartDataList(arrayListOf(Data("C", 70f), Data("D", 30f)))
        chart.layoutAndSettle(200, 20)
        // Reversed as C=70 and D=30, x 130 lies in C (0 to 140), whose centre is 0.35.
        chart.tap(130f, 10f)
        assertEquals(listOf("A" to 0.15f, "B" to 0.65f, "C" to 0.35f), clicks)
    }
}
