/*
 * An abstract chart View that keeps the entries to draw, their total and the time they were last
 * replaced. Subclasses read these when drawing. setChartDataList is the entry point: it compares
 * the new list with the current one, and only on a change does it replace the list, recompute the
 * sum, update the content description and request layout. Pattern bitmaps are cached per entry and
 * dropped on every list set and on detach. The listener setters can wrap plain lambdas so that
 * each click or selection is also spoken to accessibility services.
 */
package im.toss.uikit.chart

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import im.toss.uikit.extensions.applyAccessibilityFocus
import kotlin.math.abs

abstract class AbsChart : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val patternMap = hashMapOf<String, Bitmap?>()
    val chartDataList = ArrayList<ChartData>()
    protected var chartDataSetTime = 0L
    private var onChartDataClickListener: OnChartDataClickListener? = null
    private var onChartDataSelectedListener: OnChartDataSelectedListener? = null
    protected var sum = 0F

    /**
     * Compares element by element in order with chartDataEquals, and returns false at the first
     * mismatch or when the sizes differ. Two empty lists count as equal, so setting an empty list
     * on an empty chart is treated as no change.
     */
    private fun checkEquals(currentList: ArrayList<ChartData>, newList: ArrayList<out ChartData>): Boolean {
        return if (currentList.size == newList.size) {
            currentList.run {
                var i = 0
                for (chartData in this) {
                    if (!chartData.chartDataEquals(context, newList[i])) {
                        return false
                    }
                    i++
                }
                true
            }
        } else {
            false
        }
    }

    private fun clearPatterns() {
        patternMap.clear()
    }

    /**
     * The key is built only from title and value, so entries with the same title and value share
     * one cache slot. A recycled bitmap is rebuilt. A null pattern is stored as null, so it is
     * requested again on the next call. Any exception returns null without touching the cache.
     */
    protected fun getPatternBitmap(chartData: ChartData): Bitmap? {
        val key = "${chartData.chartTitle}_${chartData.chartValue}"
        return try {
            val item = patternMap[key]
            if (item != null && !item.isRecycled) {
                item
            } else {
                chartData.getChartPattern(context)?.toBitmap().also {
                    patternMap[key] = it
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Drops the cached bitmaps once the view leaves the window; they are rebuilt on demand by
     * getPatternBitmap.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPatterns()
    }

    open fun setChartDataList(chartDataList: ArrayList<out ChartData>): Boolean {
        // The cache is cleared before the equality check, so even an unchanged list loses its
        // cached bitmaps.
        clearPatterns()

        // Returns false without touching any state when the content matches, so callers can skip
        // redraw or animation work.
        if (checkEquals(currentList = this.chartDataList, newList = chartDataList)) {
            return false
        }

        // Values are summed as Double and narrowed to Float; for example 1.5 and 2.5 give a sum of
        // 4.0.
        sum = chartDataList.map { it.chartValue.toDouble() }.sum().toFloat()
        this.chartDataList.clear()
        this.chartDataList.addAll(chartDataList)
        // Stamps when the data last changed, for subclasses to read.
        chartDataSetTime = System.currentTimeMillis()
        applyAccessibilityFocus()
        // The spoken description is each entry's title and value string, joined by commas.
        contentDescription = chartDataList.joinToString(", ") { "${it.chartTitle} ${it.chartValueString}" }
        // Requests a layout pass, not only a redraw, because the new data may change the measured
        // size.
        requestLayout()

        return true
    }

    /**
     * A null lambda clears the listener. Otherwise the wrapper calls the lambda first and then
     * announces the title, the value string and a fixed suffix.
     */
    fun setOnChartDataClickListener(l: ((chartData: ChartData, value: Float) -> Unit)?) {
        onChartDataClickListener = if(l == null)
            null
        else
            object : OnChartDataClickListener {
                override fun onChartDataClick(chartData: ChartData, value: Float) {
                    l(chartData, value)
                    chartData.let {
                        announceForAccessibility("${it.chartTitle} ${it.chartValueString} 선택됨")
                    }
                }
            }
    }
    fun getOnChartDataClickListener(): OnChartDataClickListener? {
        return onChartDataClickListener
    }

    /**
     * A listener passed directly is stored as is, with no accessibility announcement added.
     */
    fun setOnChartDataClickListener(l: OnChartDataClickListener?) {
        onChartDataClickListener = l
    }

    /**
     * Selection may be null, for example when nothing is selected; in that case the lambda still
     * runs but nothing is announced.
     */
    fun setOnChartDataSelectedListener(l: ((chartData: ChartData?) -> Unit)?) {
        onChartDataSelectedListener =
            if(l == null)
                null
            else
                object : OnChartDataSelectedListener {
                    override fun onChartDataSelected(chartData: ChartData?) {
                        l(chartData)
                        chartData?.let {
                            announceForAccessibility("${it.chartTitle} ${it.chartValueString} 선택됨")
                        }
                    }
                }
    }

    fun getOnChartDataSelectedListener(): OnChartDataSelectedListener? {
        return onChartDataSelectedListener
    }

    fun setOnChartDataSelectedListener(l: OnChartDataSelectedListener?) {
        onChartDataSelectedListener = l
    }

    interface OnChartDataSelectedListener {
        /**
         * onChartDataSelected
         * @param chartData 선택된 데이터
         */
        fun onChartDataSelected(chartData: ChartData?)
    }

    interface OnChartDataClickListener {
        fun onChartDataClick(chartData: ChartData, value: Float)
    }

    /**
     * Holds one animated quantity: where it started, where it is now and where it ends.
     */
    protected class ChartDrawValue(
        var start: Float,
        var current: Float,
        var `final`: Float
    ) {

        /**
         * Returns true while current is more than 0.0001 from final, and then sets current to
         * start plus (final minus start) times the time. For example, start 0, final 10 and time
         * 0.3 give 3. Once within tolerance, current snaps to final and false is returned. The
         * tolerance test uses current from before the update. With isColor, start and final are
         * treated as ARGB ints and blended per channel.
         */
        fun shouldInvalidate(mappedInterpolatedTime: Float, isColor: Boolean = false): Boolean {
            val shouldInvalidate = abs(current.minus(`final`)) > 0.0001
            current = when {
                !shouldInvalidate -> `final`
                isColor -> ColorUtils.blendARGB(start.toInt(), `final`.toInt(), mappedInterpolatedTime).toFloat()
                else -> (`final` - start) * mappedInterpolatedTime + start
            }
            return shouldInvalidate
        }
    }
}
