/*
 * Draws one or more line series as a chart, with an optional gradient fill under each line, labels
 * along the bottom and a pulsing dot on the first point of the first series. setLineChartDataList
 * stores the series and passes all their points to the parent chart. onMeasure then lays out the
 * content area and builds each series' line path, fill path and label widths. draw renders lines,
 * labels and dot in that order, then invalidates itself so the clock-driven dot animation keeps
 * running.
 */
package im.toss.uikit.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.font.TDSFont
import kotlin.math.roundToInt

class LineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsChart(context, attrs, defStyleAttr) {

    /**
     * Series to draw, replaced only by a successful setLineChartDataList. Order matters: drawDot
     * uses the first entry, and drawMinMax uses the first entry with showMinMax.
     */
    private val groupList = mutableListOf<LineChartMetaData>()
    private val titleTextPaint: Paint = Paint(7)
    /**
     * 13sp capped at 16dp, so large system font scales never push the label row past 16dp.
     */
    private val titleTextSize: Float = AppHelpers.spToPx(13, context).coerceAtMost(AppHelpers.dpToPx(16, context)).toFloat()
    private var titleTextHeight: Float = 0f
    /**
     * Gap between the plot area and the label row below it; subtracted in contentHeight.
     */
    private var titleMargin: Float = AppHelpers.dpToPx(13, context).toFloat()

    private val dotPaint: Paint = Paint(7)
    /**
     * Largest radius of the pulsing ring; the same height is reserved above the plot so the ring
     * is not clipped at the top.
     */
    private val dotMaxRadius: Float = AppHelpers.dpToPx(15, context).toFloat()
    /**
     * Ratio of the ring's largest radius to the solid core radius, so the core is dotMaxRadius /
     * 3.75.
     */
    private val dotScale: Float = 3.75f
    private val dotInterpolator: LinearInterpolator = LinearInterpolator()
    /**
     * Length of one pulse cycle in milliseconds; dotInput wraps on it.
     */
    private val dotDuration: Long = 4000L


    init {
        titleTextPaint.textSize = titleTextSize
        titleTextPaint.textAlign = Paint.Align.LEFT
        titleTextPaint.typeface = TDSFont.REGULAR.toTypeface(context)
    }


    /**
     * Lines are drawn first and the dot last, so the dot sits on top of its line.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        drawLine(canvas)
        drawMinMax(canvas)
        drawDot(canvas)

        // keeps the pulsing dot animating
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ),
            View.getDefaultSize(
                suggestedMinimumHeight,
                heightMeasureSpec
            )
        )

        // Must be set before the loop below, because contentHeight and contentBottom subtract it.
        titleTextHeight =
            titleTextPaint.fontMetrics.descent - titleTextPaint.fontMetrics.top

        for (each in groupList) {
            each.path.reset()
            each.bgPath.reset()
            // Inside the nested apply, bare moveTo/lineTo go to bgPath (innermost receiver), while
            // the line itself is built through each.path explicitly.
            each.path.apply {
                each.bgPath.apply {
                    val dateCount = each.maxDateCount
                    // Fewer than two dates would divide by zero or by a negative, so the full
                    // width is used. For example, 5 dates give 4 gaps of contentWidth / 4.
                    val columnWidth = when {
                        dateCount < 2 -> contentWidth
                        else -> contentWidth / (dateCount - 1f)
                    }

                    // The fill outline starts on the baseline, climbs to each point and comes back
                    // down, so it encloses the area under the line.
                    moveTo(contentLeft, contentBottom)
                    var lastX = contentLeft
                    each.chartDataList.forEachIndexed { i, chartData ->
                        lastX = contentLeft + columnWidth * i
                        // A value equal to maxValue lands on contentTop, and zero lands on
                        // contentBottom.
                        val y = contentBottom - contentHeight * chartData.chartValue / maxValue

                        when (i) {
                            0 -> each.path.moveTo(lastX, y)
                            else -> each.path.lineTo(lastX, y)
                        }

                        lineTo(lastX, y)


                        // Vertical gradient from valueColor at alpha 127 at contentTop to the
                        // second color at contentBottom. When set, it replaces bgPaint's plain
                        // color for the fill.
                        each.bgPaint.shader = LinearGradient(
                            contentLeft, contentTop,
                            contentLeft, contentBottom,
                            ColorUtils.setAlphaComponent(each.valueColor, 127), 0xFFFFFF,
                            Shader.TileMode.REPEAT
                        )
                    }
                    // Drops from the last point to the baseline and returns to the start, closing
                    // the area for the FILL paint.
                    lineTo(lastX, contentBottom)
                    lineTo(contentLeft, contentBottom)
                }

                // Stored so drawMinMax can keep point titles from overlapping the min and max
                // labels.
                each.minWidth = titleTextPaint.measureText(each.min)
                each.maxWidth = titleTextPaint.measureText(each.max)
            }
        }
    }

    private val contentWidth: Float
        get() = (measuredWidth - paddingLeft - paddingRight).toFloat()
    private val contentHeight: Float
        get() = (measuredHeight - paddingBottom - titleTextHeight - titleMargin - dotMaxRadius - paddingTop).toFloat()
    private val contentLeft: Float
        get() = paddingLeft.toFloat()
    private val contentRight: Float
        get() = (measuredWidth - paddingRight).toFloat()
    private val contentTop: Float
        get() = paddingTop.toFloat() + dotMaxRadius
    private val contentBottom: Float
        get() = contentTop + contentHeight

    /**
     * Largest chartValue over the parent chart's combined data, so every series shares one
     * vertical scale.
     */
    private val maxValue: Float
        get() = chartDataList.maxOf { it.chartValue }

    private fun drawLine(canvas: Canvas) {
        for (each in groupList) {
            canvas.drawPath(each.path, each.linePaint)

            if (each.showBg) {
                canvas.drawPath(each.bgPath, each.bgPaint)
            }
        }
    }
    private fun drawMinMax(canvas: Canvas) {
        // Only the first series with showMinMax gets the min (left-aligned) and max
        // (right-aligned) labels on the bottom baseline.
        val group = groupList.find { it.showMinMax }

        if (group != null) {
            titleTextPaint.color = group.titleColor

            titleTextPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(
                group.min,
                contentLeft,
                (measuredHeight - paddingBottom).toFloat(),
                titleTextPaint
            )

            titleTextPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(
                group.max,
                contentRight,
                (measuredHeight - paddingBottom).toFloat(),
                titleTextPaint
            )
        }

        for (each in groupList) {
            val dateCount = each.maxDateCount
            val columnWidth = when {
                dateCount < 2 -> contentWidth
                else -> contentWidth / (dateCount - 1f)
            }

            for ((i, chartData) in each.chartDataList.withIndex()) {
                if (chartData.chartTitle.isNotEmpty()) {
                    titleTextPaint.color = chartData.getTitleColor(context)

                    titleTextPaint.textAlign = Paint.Align.CENTER
                    val width = titleTextPaint.measureText(chartData.chartTitle) / 2f

                    // Position is measured from contentLeft, which is added back when drawing.
                    var startX = i * columnWidth

                    // keep the title clear of the min and max labels
                    startX = startX.coerceAtLeast(
                        each.minWidth + AppHelpers.dpToPx(2, context) + width
                    )
                    // Applied after the lower bound, so when both bounds conflict on a narrow view
                    // the right-side limit wins.
                    startX = startX.coerceAtMost(
                        contentWidth - each.maxWidth - AppHelpers.dpToPx(2, context) - width
                    )

                    canvas.drawText(
                        chartData.chartTitle,
                        startX + contentLeft,
                        (measuredHeight - paddingBottom).toFloat(),
                        titleTextPaint
                    )
                }
            }
        }
    }
    private fun drawDot(canvas: Canvas) {
        val group = groupList.firstOrNull()

        if (group != null) {
            val dateCount = group.maxDateCount
            val columnWidth = when {
                dateCount < 2 -> contentWidth
                else -> contentWidth / (dateCount - 1f)
            }

            // Being the first element, its indexOf is 0, so the dot always sits at contentLeft.
            val chartData = group.chartDataList.firstOrNull()

            if (chartData != null) {
                val x = contentLeft + group.chartDataList.indexOf(chartData) * columnWidth
                val y = contentBottom - contentHeight * chartData.chartValue / maxValue
                val input = dotInput

                dotPaint.color = chartData.getValueColor(context)

                // Draws the translucent ring first. Alpha is then restored to 255 so the solid
                // core on top is opaque.
                dotPaint.alpha = dotAlpha(input)
                canvas.drawCircle(
                    x, y, dotRadius(input), dotPaint
                )

                dotPaint.alpha = 255
                canvas.drawCircle(
                    x, y, dotMaxRadius / dotScale, dotPaint
                )
            }

        }
    }

    /**
     * Folds input t into a triangle wave p = 2·min(t, 1−t), rising 0→1→0 over a cycle. The radius
     * is core·(1 + 2.75p). For example, t = 0.25 gives p = 0.5 and a radius of 2.375 cores. At t =
     * 0.5 it reaches dotMaxRadius.
     */
    private fun dotRadius(input: Float): Float {
        return dotMaxRadius / dotScale * (
                dotInterpolator.getInterpolation(input.let { if (it > 0.5f) 1f - it else it } * 2f)
                        * (dotScale - 1f) + 1f
                )
    }

    /**
     * Uses the same triangle wave p, giving alpha (0.5 − 0.4p)·255. It is 128 at p = 0 and 26 at p
     * = 1, so the ring fades as it grows.
     */
    private fun dotAlpha(input: Float): Int {
        return (
                (
                    .5f - dotInterpolator
                        .getInterpolation(
                            input
                                .let { if (it > 0.5f) 1f - it else it }
                                .times(2f)
                        ) * .4f
                    )
                        * 255f
                )
            .roundToInt()
    }

    // animation progress in [0, 1) within the current dot cycle
    private val dotInput: Float
        get() {
            // Wall-clock based, so the phase does not depend on the frame rate. For example, a
            // remainder of 1000 ms gives 0.25.
            val time = System.currentTimeMillis() % dotDuration
            val now = time.toFloat().div(dotDuration.toFloat())
            return now
        }



    /**
     * Flattens every series' points into one list for the parent chart. groupList changes only if
     * the parent accepts it. Paths and label widths for the new series are built only in
     * onMeasure.
     */
    fun setLineChartDataList(lineChartMetaDataList: ArrayList<LineChartMetaData>): Boolean {
        val chartDataList = arrayListOf<ChartData>()
        for (each in lineChartMetaDataList) {
            chartDataList.addAll(each.chartDataList)
        }

        val result = super.setChartDataList(chartDataList)

        if (result) {
            groupList.clear()
            groupList.addAll(lineChartMetaDataList)
        }

        return result
    }

    /**
     * One series: label texts and colors, display flags, stroke width and its points, plus the
     * paths and paints the chart fills in during measure.
     */
    class LineChartMetaData(
        val title: String,
        val titleColor: Int,
        val valueColor: Int,
        val min: String,
        val max: String,
        val showMinMax: Boolean,
        val showBg: Boolean,
        val lineWidth: Float,
        val chartDataList: ArrayList<out ChartData>
    ) {

        /**
         * Reset and rebuilt on each onMeasure, so they always match the latest view size.
         */
        internal val path: Path = Path()
        internal val bgPath: Path = Path()
        internal val linePaint: Paint = Paint()
        internal val bgPaint: Paint = Paint()

        /**
         * Widths of min and max in the title paint, filled in onMeasure and zero until then.
         */
        var minWidth = 0f
        var maxWidth = 0f

        init {
            linePaint.style = Paint.Style.STROKE
            linePaint.isAntiAlias = true
            linePaint.color = valueColor
            linePaint.strokeWidth = lineWidth

            bgPaint.style = Paint.Style.FILL
            bgPaint.isAntiAlias = true
            bgPaint.color = valueColor
        }

        // number of dates between min and max (taken from the part after the "."),
        // falling back to the data size when they can't be parsed
        val maxDateCount: Int
            get() = try {
                // Takes the number after the first "." in min and max and counts both ends. For
                // example, "3.1" and "3.30" give 30 − 1 + 1 = 30 columns.
                val startNumber = min.split(".")[1].toInt(); val endNumber =
                    max.split(".")[1].toInt(); (endNumber - startNumber + 1)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Used when either string lacks a "." or its second part is not an integer.
                chartDataList.size
            }
    }


}
