/*
 * Draws one horizontal bar split into segments sized by each chart value, animates their edges,
 * color and alpha when the data changes, and reports taps on a segment. onMeasure rebuilds the
 * per-segment state from chartDataList and sum, with each segment starting from its current value.
 * draw paints the current values and then calls invalidateIfNeeded. That method passes eased
 * progress, based on time since chartDataSetTime, to every animated value and requests another
 * frame while any of them reports a change. Touches are turned into a fraction of the content
 * width and matched against the segment spans.
 */
package im.toss.uikit.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.chart.AbsChart.ChartDrawValue
import im.toss.uikit.widget.TDSPath
import kotlin.math.max
import kotlin.math.min

class SingleStackedBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsChart(context, attrs, defStyleAttr) {

    /**
     * Segment state in bar order, with edges stored as fractions 0..1 of the content width. It can
     * hold more entries than chartDataList while removed segments are still fading out.
     */
    private var singleStackedBarChartDataList: ArrayList<SingleStackedBarChartData> = arrayListOf()

    /**
     * Maps x to a width fraction and returns the first segment whose current span holds it. For
     * example, width 200, paddingLeft 10 and x 60 give 0.25. It returns null when the width is not
     * positive or y lies in the vertical padding.
     */
    private fun findTouchData(x: Float, y: Float): SingleStackedBarChartData? {
        val widthSum = measuredWidth - paddingLeft - paddingRight
        if (widthSum > 0.0f && paddingTop < y && y < measuredHeight - paddingBottom) {
            val touchPoint = (x - paddingLeft) / widthSum
            return singleStackedBarChartDataList.firstOrNull { it.contains(touchPoint) }
        }
        return null
    }


    /**
     * Capped at half the content height so the rounded ends never exceed the bar. A 10px tall bar
     * gets 5px even when 8dp is larger.
     */
    private var radius: Float = 0f

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )

        // resize
        radius = min(AppHelpers.dpToPx(8, context).toFloat(), (measuredHeight - paddingTop - paddingBottom) / 2f)


        // Read before the list is rebuilt, so new segments grow out of the old bar's right end.
        val lastRightX = singleStackedBarChartDataList.lastOrNull()?.rightX?.current ?: 0.0f

        // bars that no longer have data shrink to the right edge and fade out
        if (singleStackedBarChartDataList.size > chartDataList.size) {
            singleStackedBarChartDataList.subList(chartDataList.size, singleStackedBarChartDataList.size).forEach {
                // Every value restarts from its current value, so a new transition does not jump.
                it.leftX.start = it.leftX.current
                it.leftX.final = 1.0f
                it.rightX.start = it.rightX.current
                it.rightX.final = 1.0f
                it.color.start = it.color.current
                it.alpha.start = it.alpha.current
                it.alpha.final = 0.0f
            }
        }

        // Running left edge. Each segment covers value/sum, so values 1 and 3 with sum 4 give
        // spans [0, 0.25] and [0.25, 1]. When sum is 0, every segment has zero width.
        var weightSum = 0.0f
        chartDataList.forEachIndexed { index, data ->
            val startX = weightSum
            val endX = weightSum + if (sum > 0.0f) data.chartValue / sum else 0.0f
            // A segment already at this index animates from where it is now. A new one starts with
            // zero width at lastRightX.
            val leftX = if (singleStackedBarChartDataList.size > index) {
                val oldChartData = singleStackedBarChartDataList[index]
                ChartDrawValue(oldChartData.leftX.current, oldChartData.leftX.current, startX)
            } else {
                ChartDrawValue(lastRightX, lastRightX, startX)
            }
            val rightX = if (singleStackedBarChartDataList.size > index) {
                val oldChartData = singleStackedBarChartDataList[index]
                ChartDrawValue(oldChartData.rightX.current, oldChartData.rightX.current, endX)
            } else {
                ChartDrawValue(lastRightX, lastRightX, endX)
            }
            // Colors are kept as Float and cast back with toInt in draw. A new segment uses its
            // target color for start, current and final, so its color does not animate.
            val color = if (singleStackedBarChartDataList.size > index) {
                val oldChartData = singleStackedBarChartDataList[index]
                ChartDrawValue(oldChartData.color.current, oldChartData.color.current, data.getChartColor(context).toFloat())
            } else {
                ChartDrawValue(data.getChartColor(context).toFloat(), data.getChartColor(context).toFloat(), data.getChartColor(context).toFloat())
            }
            val alpha = if (singleStackedBarChartDataList.size > index) {
                val oldChartData = singleStackedBarChartDataList[index]
                ChartDrawValue(oldChartData.alpha.current, oldChartData.alpha.current, 1.0f)
            } else {
                // New segments fade in from fully transparent.
                ChartDrawValue(0.0f, 0.0f, 1.0f)
            }
            // The entry is replaced in place, so fading entries beyond the data count stay after
            // the live ones.
            if (singleStackedBarChartDataList.size > index) {
                singleStackedBarChartDataList.removeAt(index)
            }
            singleStackedBarChartDataList.add(index, SingleStackedBarChartData(data, leftX, rightX, color, alpha))

            weightSum = endX
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val widthSum = (measuredWidth - paddingLeft - paddingRight).toFloat()
        val height = (measuredHeight - paddingTop).toFloat() - paddingBottom
        val rightX = (singleStackedBarChartDataList.lastOrNull()?.rightX?.current ?: 0.0f) * widthSum
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        // The first clip rounds the full bar. The second cuts it to the current right end of the
        // last entry, so the rounded right end follows the animated length.
        canvas.clipPath(TDSPath.getBezierPath(widthSum, height, radius))
        canvas.clipPath(TDSPath.getBezierPath(rightX, height, radius))
        singleStackedBarChartDataList.forEach { data ->
            val leftX = data.leftX.current * widthSum + if (data.leftX.final != 0.0f) space else 0f
            val rightX = data.rightX.current * widthSum - if (data.rightX.final != 1.0f) space else 0f
            // Segments narrower than their gaps are not drawn.
            if (rightX > leftX) {
                paint.alpha = (data.alpha.current * 255).toInt()
                // A null bitmap means a plain fill. Otherwise a gradient with the same color at
                // both ends gives a solid base, and the tiled pattern is drawn over it with
                // SRC_OVER.
                val patternBitmap = getPatternBitmap(data.chartData)
                if (patternBitmap == null) {
                    paint.shader = null
                    paint.color = data.color.current.toInt()
                    paint.alpha = (data.alpha.current * 255).toInt()
                } else {
                    val linearGradient = LinearGradient(
                        0f,
                        0f,
                        1f,
                        1f,
                        data.color.current.toInt(),
                        data.color.current.toInt(),
                        Shader.TileMode.REPEAT
                    )
                    val bitmapShader = BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    paint.shader = ComposeShader(linearGradient, bitmapShader, PorterDuff.Mode.SRC_OVER)
                }
                canvas.drawRect(leftX, 0f, rightX, height, paint)
            }
        }
        // Runs after every frame and schedules the next one while the animation continues.
        invalidateIfNeeded()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val interpolator: Interpolator =
        PathInterpolatorCompat.create(0f, 0.55f, 0.45f, 1f)
    private val interpolateDuration: Long = 800

    /**
     * Elapsed time since chartDataSetTime, clamped to 0..800 ms, as a fraction. For example, 200
     * ms gives 0.25.
     */
    private fun getInterpolationInput(): Float {
        return min(
            interpolateDuration, max(
                0L, System.currentTimeMillis() - chartDataSetTime
            )
        ).toFloat() / interpolateDuration
    }

    private fun invalidateIfNeeded() {
        val input = interpolator.getInterpolation(getInterpolationInput())
        var shouldInvalidate = false
        singleStackedBarChartDataList.forEach {
            // Uses a non-short-circuit or, so shouldInvalidate is called on every segment.
            shouldInvalidate = shouldInvalidate or it.shouldInvalidate(input)
        }
        // fully faded-out bars are dropped
        if (singleStackedBarChartDataList.removeAll { it.alpha.current == 0.0f } || shouldInvalidate) {
            invalidate()
        }
    }

    private val space = AppHelpers.dpToPx(1.5, context).toFloat()

    init {
        paint.style = Paint.Style.FILL
    }

    // Click
    private var currentTouchData: SingleStackedBarChartData? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, the default handling applies.
        val onChartDataClickListener = getOnChartDataClickListener() ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentTouchData = findTouchData(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                // A click fires only when down and up land on the same segment.
                val touchData = currentTouchData ?: return true
                if (touchData == findTouchData(event.x, event.y)) {
                    performClick(touchData)
                }
                currentTouchData = null
            }
            MotionEvent.ACTION_CANCEL -> {
                currentTouchData = null
            }
        }
        // All events are consumed while a listener is set, so that ACTION_UP is delivered.
        return true
    }

    private fun performClick(data: SingleStackedBarChartData) {
        playSoundEffect(SoundEffectConstants.CLICK)
        // center is the midpoint of the target edges, not the current ones.
        getOnChartDataClickListener()?.onChartDataClick(data.chartData, data.center)
    }


    private class SingleStackedBarChartData(
        var chartData: ChartData, var leftX: ChartDrawValue, var rightX: ChartDrawValue,
        var color: ChartDrawValue, var alpha: ChartDrawValue
    ) {

        /**
         * Strict bounds, so the shared boundary between two segments belongs to neither.
         */
        fun contains(value: Float): Boolean {
            return leftX.current < value && value < rightX.current
        }

        val center get() = (leftX.final + rightX.final) / 2.0f

        fun shouldInvalidate(input: Float): Boolean {
            val shouldInvalidate = leftX.shouldInvalidate(input) or rightX.shouldInvalidate(input) or color.shouldInvalidate(
                input,
                true
            )
            // Segments that are not fading out get doubled input, capped at 1, so their alpha
            // reaches its end by half the duration. Fading-out segments use the plain input.
            val alphaInput = if (alpha.final == 0.0f) input else min(1.0f, input * 2)
            return alpha.shouldInvalidate(alphaInput) or shouldInvalidate
        }

    }

}
