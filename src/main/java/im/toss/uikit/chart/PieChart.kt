/*
 * Draws an animated donut chart as a custom view, with one arc per chart value going clockwise
 * from the top, and lets the user select one slice by tapping it. onMeasure works out the ring
 * geometry and rebuilds a list of per-slice animation states, each tweening from where it
 * currently is toward new angles, colour and alpha. draw paints the arcs, erases thin separator
 * gaps at each slice end, draws the selected value's text in the centre, and then calls invalidate
 * again for as long as any tween is still moving. Selection, from a tap or from the public
 * selectData, dims and shrinks the other slices, fades the centre label in or out and tells the
 * chart's selection listener.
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
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants

import androidx.core.view.animation.PathInterpolatorCompat

import com.google.android.gms.common.util.AppHelpers

import im.toss.core.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont

import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class PieChart : AbsChart {

    /**
     * One animated state per slice, index-aligned with chartDataList after onMeasure; trailing
     * entries past that size stay in the list while they collapse and fade out.
     */
    private var pieChartDataList = ArrayList<PieChartData>()

    @Suppress("ConvertSecondaryConstructorToPrimary")
    constructor(context: Context) : this(context, null)

    @Suppress("ConvertSecondaryConstructorToPrimary")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The software layer gives the CLEAR-mode separator lines a layer buffer to punch transparent
     * gaps into. The 30dp stroke set here is only a default, because onMeasure sets
     * paint.strokeWidth again from the available size.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        paint.style = Paint.Style.STROKE
        paint.color = Palette.getColor(R.color.blue_500, resources)
        paint.strokeWidth = AppHelpers.dpToPx(30, context).toFloat()

        linePaint.style = Paint.Style.STROKE
        linePaint.color = Palette.getColor(R.color.red_500, resources)
        linePaint.strokeWidth = AppHelpers.dpToPx(3, context).toFloat()
        linePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        selectedValuePaint.typeface = TDSFont.BOLD.toTypeface(context)
        selectedValuePaint.color = Palette.getColor(R.color.adaptiveGrey_900, resources)
        // Capping at 18dp keeps the label from growing past the hole under a large system font
        // scale; at font scale 1.3, 16sp would be 20.8dp, so 18dp is used.
        selectedValuePaint.textSize = min(AppHelpers.spToPx(16, context), AppHelpers.dpToPx(18, context)).toFloat()
        selectedValuePaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Holds the chart value plus the tweened values drawn for it: angles in degrees, colour as a
     * float, and the alpha and scale used for selection.
     */
    private class PieChartData(
            var chartData: ChartData,
            var startAngle: ChartDrawValue,
            var endAngle: ChartDrawValue,
            var color: ChartDrawValue,
            var alpha: ChartDrawValue,
            var selectedScale: ChartDrawValue,
            var selectedAlpha: ChartDrawValue) {

        /**
         * Both bounds are strict, so a touch exactly on a slice boundary matches neither
         * neighbour.
         */
        fun contains(angle: Float): Boolean = startAngle.current < angle && angle < endAngle.current

        /**
         * The Boolean `or` does not short-circuit, so every value's shouldInvalidate runs on each
         * frame instead of stopping at the first true.
         */
        fun shouldInvalidate(interpolation: Float, selectedInterpolation: Float): Boolean {
            return startAngle.shouldInvalidate(interpolation) or
                    endAngle.shouldInvalidate(interpolation) or
                    color.shouldInvalidate(interpolation, true) or
                    // When fading in, alpha runs at twice the speed and stops at 1, so it is done
                    // halfway through: interpolation 0.3 gives 0.6 and 0.6 gives 1. Fading out to
                    // 0 uses the plain curve.
                    alpha.shouldInvalidate(if (alpha.final != 0f) min(1f, interpolation * 2) else interpolation) or
                    selectedScale.shouldInvalidate(selectedInterpolation) or
                    selectedAlpha.shouldInvalidate(selectedInterpolation)
        }
    }

    private var selectedData: PieChartData? = null

    /**
     * Slices are never null, so when selectedData is null firstList is empty and every slice goes
     * back to scale 1 and alpha 1. Otherwise the chosen slice targets 1 and the rest target 0.95
     * and 0.5. Each tween restarts from its current value, so a change mid-animation does not
     * jump.
     */
    private fun selectData(selectedData: PieChartData?) {
        this.selectedData = selectedData

        val (firstList, secondList) = pieChartDataList.partition { it == selectedData }
        firstList.forEach {
            it.selectedScale.apply { start = current; final = 1f }
            it.selectedAlpha.apply { start = current; final = 1f }
        }
        secondList.forEach {
            it.selectedScale.apply { start = current; final = if (selectedData == null) 1f else 0.95f }
            it.selectedAlpha.apply { start = current; final = if (selectedData == null) 1f else 0.5f }
        }

        if (selectedData == null) {
            selectedValueAlpha.apply { start = current; final = 0f }
        } else {
            selectedData.let {
                selectedValue = it.chartData.chartValueString
                selectedValueColor = it.chartData.getValueColor(context)
                selectedValuePaint.getTextBounds(selectedValue, 0, selectedValue.length, textBound)
                // The measured text height, minus 2.5dp, is later halved to place the baseline so
                // the glyphs sit about the view's centre.
                selectedValueHeight = textBound.height().toFloat() - AppHelpers.dpToPx(2.5, context)
            }

            selectedValueAlpha.apply { start = current; final = 1f }
        }

        getOnChartDataSelectedListener()?.onChartDataSelected(this.selectedData?.chartData)
        // Resets the selection clock, which restarts the 200ms selection tweens from zero.
        selectedChangeTime = System.currentTimeMillis()

        invalidate()
    }

    /**
     * Selection is cleared only when the base class reports that the list was accepted. The slice
     * states themselves are rebuilt in onMeasure.
     */
    override fun setChartDataList(chartDataList: ArrayList<out ChartData>): Boolean {
        return super.setChartDataList(chartDataList).apply {
            if (this) {
                selectData(null)
            }
        }
    }

    /**
     * Works as a toggle: a different value selects its slice, or clears the selection if no slice
     * holds that value, and the already selected value deselects.
     */
    fun selectData(data: ChartData) {
        if (selectedData?.chartData != data) {
            selectData(pieChartDataList.firstOrNull { it.chartData == data })
            return
        }
        selectData(null)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    private val interpolator = PathInterpolatorCompat.create(0f, 0.55f, 0.45f, 1f)
    /**
     * Length in milliseconds of the data-change animation, timed from chartDataSetTime.
     */
    private val interpolateDuration = 800L

    private var selectedChangeTime = 0L
    private val selectedInterpolator = PathInterpolatorCompat.create(0.645f, 0.045f, 0.355f, 1f)
    private val selectedInterpolateDuration = 200L

    /**
     * The slice under the finger at ACTION_DOWN; a tap counts only if ACTION_UP lands on the same
     * slice.
     */
    private var currentTouchData: PieChartData? = null

    /**
     * Both are set in onMeasure and are zero until the first measure, so before that the hit
     * test's ring band cannot contain any distance.
     */
    private var strokeWidth = 0f
    private var radius = 0f

    private var selectedValue = ""
    private var selectedValueHeight = 0f
    private var selectedValueColor = 0
    private var selectedValuePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    /**
     * Starts fully transparent, so no label is drawn until something is selected.
     */
    private var selectedValueAlpha = ChartDrawValue(0f, 0f, 0f)
    private val textBound = Rect()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every action keeps the view receiving the rest of the gesture after
        // ACTION_DOWN. Tapping the already selected slice deselects it.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentTouchData = findTouchData(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                if (currentTouchData != null && currentTouchData == findTouchData(event.x, event.y)) {
                    playSoundEffect(SoundEffectConstants.CLICK)
                    selectData(if (selectedData == currentTouchData) null else currentTouchData)
                }
                currentTouchData = null
            }
            MotionEvent.ACTION_CANCEL -> {
                currentTouchData = null
            }
        }
        return true
    }

    private fun findTouchData(x: Float, y: Float): PieChartData? {
        // Touches in the top or bottom padding are rejected before any angle maths.
        if (!(paddingTop < y && y < (measuredHeight - paddingBottom))) {
            return null
        }

        val cx = measuredWidth / 2f
        val cy = measuredHeight / 2f

        // These shadow the parameters with offsets from the view centre, and y grows downward, so
        // atan gives clockwise angles.
        val y = y - cy
        val x = x - cx

        // Clockwise angle in degrees, in the same range as the arcs (-90..270)
        var angle = if (x == 0f)
            if (y >= 0) 90f
            else -90f
        else if (x >= 0)
            // For x > 0 atan yields -90..90; adding 180 for x < 0 maps the left half to 90..270.
            // For example, (10, 10) gives 45 and (-10, 0) gives 180.
            Math.toDegrees(atan(y / x).toDouble()).toFloat()
        else
            Math.toDegrees(atan(y / x).toDouble()).toFloat() + 180f

        val distance = hypot(x, y)
        // The accepted band is wider than the drawn stroke: with radius 100 and stroke 30 it takes
        // distances 80..120, while the ring covers 85..115.
        if (!(radius - strokeWidth / 1.5f < distance && distance < radius + strokeWidth / 1.5f)) {
            return null
        }

        var find: PieChartData? = null

        for (next in pieChartDataList) {
            if (next.contains(angle)) {
                find = next
                break
            }
        }

        return find
    }

    private fun getInterpolationInput(): Float {
        // Elapsed time clamped to 0..800ms and scaled to 0..1, so 400ms gives 0.5 and a clock
        // earlier than the start gives 0.
        return min(interpolateDuration, max(0L, System.currentTimeMillis() - chartDataSetTime)) / interpolateDuration.toFloat()
    }

    private fun getSelectInterpolationInput(): Float {
        return min(selectedInterpolateDuration, max(0L, System.currentTimeMillis() - selectedChangeTime)) / selectedInterpolateDuration.toFloat()
    }

    private fun invalidateIfNeeded() {
        // Both clocks are sampled once per frame, so every slice moves on the same curves.
        val interpolation = interpolator.getInterpolation(getInterpolationInput())
        val selectedInterpolation = selectedInterpolator.getInterpolation(getSelectInterpolationInput())

        var shouldInvalidate = false
        for (pieChartData in pieChartDataList) {
            shouldInvalidate = shouldInvalidate or pieChartData.shouldInvalidate(interpolation, selectedInterpolation)
        }
        // A slice whose alpha is exactly 0, such as a newly added one at its start value, also
        // requests another frame.
        shouldInvalidate = shouldInvalidate or pieChartDataList.any { it.alpha.current == 0f }
        shouldInvalidate = shouldInvalidate or selectedValueAlpha.shouldInvalidate(selectedInterpolation)
        if (shouldInvalidate) {
            invalidate()
        }
    }

    /**
     * Order matters: the separator lines must come after the arcs so CLEAR erases arc pixels, and
     * the label is drawn last, over both.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawPieChartArc(canvas)
        drawPieLine(canvas)
        drawSelectedValue(canvas)
        invalidateIfNeeded()
    }

    /**
     * The arc box is a square of side 2 × radius around the centre; the stroke is centred on that
     * circle.
     */
    private fun drawPieChartArc(canvas: Canvas) {
        val cx = measuredWidth / 2f
        val cy = measuredHeight / 2f
        val left = cx - radius
        val top = cy - radius
        val right = cx + radius
        val bottom = cy + radius

        pieChartDataList.forEach {
            val startAngle = it.startAngle.current
            val sweepAngle = it.endAngle.current - it.startAngle.current
            if (sweepAngle > 0) {
                val bitmap = getPatternBitmap(it.chartData)
                // The colour gradient has the same colour at both ends, so it is a flat fill with
                // the tiled pattern composited over it. The plain branch must reset the shader
                // because paint is shared across slices.
                if (bitmap != null) {
                    val color = it.color.current.toInt()
                    val colorShader = LinearGradient(0f, 0f, 1f, 1f, color, color, Shader.TileMode.REPEAT)
                    val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    paint.shader = ComposeShader(colorShader, shader, PorterDuff.Mode.SRC_OVER)
                } else {
                    paint.shader = null
                    paint.color = it.color.current.toInt()
                }
                // Data alpha and selection alpha multiply: a fully shown slice dimmed to 0.5 gets
                // 127.
                paint.alpha = ((it.alpha.current * it.selectedAlpha.current) * 255).toInt()

                canvas.save()
                // Scaling about the centre shrinks unselected slices toward the middle; save and
                // restore keep the scale from carrying over to the next slice.
                canvas.scale(it.selectedScale.current, it.selectedScale.current, cx, cy)
                canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint)
                canvas.restore()
            }
        }
    }

    private fun drawPieLine(canvas: Canvas) {
        val cx = measuredWidth / 2f
        val cy = measuredHeight / 2f

        pieChartDataList.forEach {
            // The start terms cancel, so this is the slice's end angle.
            val angle = it.endAngle.current + it.startAngle.current - it.startAngle.current

            val sweepAngle = it.endAngle.current - it.startAngle.current
            if (sweepAngle > 0) {
                val fcos = cos(Math.toRadians(angle.toDouble())).toFloat()
                val fsin = sin(Math.toRadians(angle.toDouble())).toFloat()

                // A radial segment spanning exactly the stroke width at the slice end. With end
                // angle 0 it runs horizontally from cx + radius - stroke/2 to cx + radius +
                // stroke/2 at cy.
                canvas.drawLine(
                        (radius - strokeWidth / 2f) * fcos + cx,
                        (radius - strokeWidth / 2f) * fsin + cy,
                        (radius + strokeWidth / 2f) * fcos + cx,
                        (radius + strokeWidth / 2f) * fsin + cy,
                        linePaint
                )
            }
        }
    }

    private fun drawSelectedValue(canvas: Canvas) {
        val cx = measuredWidth / 2f
        val cy = measuredHeight / 2f

        selectedValuePaint.color = selectedValueColor
        selectedValuePaint.alpha = (selectedValueAlpha.current * 255).toInt()
        // Skipping a zero alpha avoids drawing a label that is fully faded out.
        if (selectedValuePaint.alpha <= 0) return

        // With CENTER alignment x is the text's midpoint, nudged 1.5dp right; the baseline sits
        // half the adjusted text height below the centre.
        canvas.drawText(
                selectedValue,
                cx + AppHelpers.dpToPx(1.5, context),
                cy + selectedValueHeight / 2,
                selectedValuePaint
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )

        val contentSize = min(
                measuredWidth - paddingLeft - paddingRight,
                measuredHeight - paddingTop - paddingBottom
        )
        val _strokeWidth = AppHelpers.dpToPx(30, context).toFloat()
        // The stroke is 30dp but never more than a sixth of the content. For 300px of content at
        // density 3, min(90, 50) gives 50, and the radius is 150 - 25 = 125, so the ring's outer
        // edge meets the content edge.
        strokeWidth = min(_strokeWidth, contentSize / 6f)
        radius = contentSize / 2f - strokeWidth / 2f
        paint.strokeWidth = strokeWidth

        var angle = -90f
        val lastPieChartData = pieChartDataList.findLast { true }
        // Captured before any entry is changed, so every new slice grows out of the point where
        // the old chart ended.
        val lastItemEndAngle = lastPieChartData?.endAngle?.current ?: -90f
        // Slices left over from a longer previous list sweep toward 270 and fade to 0 rather than
        // vanishing at once.
        if (pieChartDataList.size > chartDataList.size) {
            (chartDataList.size until pieChartDataList.size).forEach { index ->
                pieChartDataList[index].apply {
                    startAngle.apply { start = current; final = 270f }
                    endAngle.apply { start = current; final = 270f }
                    color.apply { start = current }
                    alpha.apply { start = current; final = 0f }
                }
            }
        }
        chartDataList.forEachIndexed { index, chartData ->
            val startAngle = angle
            // Sweep is proportional to the value's share of sum. Values 1 and 3 give -90..0 and
            // 0..270, and a zero sum gives zero-width slices.
            val endAngle = angle + 360f * (if (sum > 0) chartData.chartValue / sum else 0f)
            val stateChartData = if (pieChartDataList.size > index) {
                val oldChartData = pieChartDataList[index]
                // Each replacement tween starts from the old slice's current on-screen value, so a
                // new measure mid-animation continues smoothly.
                val newStartAngle = ChartDrawValue(oldChartData.startAngle.current, oldChartData.startAngle.current, startAngle)
                val newEndAngle = ChartDrawValue(oldChartData.endAngle.current, oldChartData.endAngle.current, endAngle)
                val newColor = ChartDrawValue(oldChartData.color.current, oldChartData.color.current, chartData.getChartColor(context).toFloat())
                val newAlpha = ChartDrawValue(oldChartData.alpha.current, oldChartData.alpha.current, 1f)
                // Selection tweens keep their old targets, so the new data does not change which
                // slices look selected or dimmed.
                val newSelectedScale = ChartDrawValue(oldChartData.selectedScale.current, oldChartData.selectedScale.current, oldChartData.selectedScale.final)
                val newSelectedAlpha = ChartDrawValue(oldChartData.selectedAlpha.current, oldChartData.selectedAlpha.current, oldChartData.selectedAlpha.final)
                pieChartDataList.removeAt(index)
                PieChartData(
                        chartData,
                        newStartAngle,
                        newEndAngle,
                        newColor,
                        newAlpha,
                        newSelectedScale,
                        newSelectedAlpha
                ).also { if (selectedData == oldChartData) selectedData = it }
            } else PieChartData(
                    chartData,
                    ChartDrawValue(lastItemEndAngle, lastItemEndAngle, startAngle),
                    ChartDrawValue(lastItemEndAngle, lastItemEndAngle, endAngle),
                    ChartDrawValue(chartData.getChartColor(context).toFloat(), chartData.getChartColor(context).toFloat(), chartData.getChartColor(context).toFloat()),
                    ChartDrawValue(0f, 0f, 1f),
                    ChartDrawValue(1f, 1f, 1f),
                    ChartDrawValue(1f, 1f, 1f)
            )
            // Inserting at the index the old entry was removed from keeps the list aligned with
            // chartDataList.
            pieChartDataList.add(index, stateChartData)
            angle = endAngle
        }

        // Requests a frame so the rebuilt tweens start drawing, and draw keeps them going from
        // there.
        invalidate()
    }
}
