/*
 * Renders a whole-number amount followed by a currency sign, and animates each digit change.
 * setAmount compares the new digits with the shown ones position by position, adds currency and
 * comma entries, and calculateBound lays them out left to right. startDraw turns that layout into
 * Draw entries, keeping an entry that is still animating when its digit is unchanged. onDraw
 * centres the row and slides, drops and fades each entry by elapsed time, invalidating until the
 * timers run out. drawArray and currentValue carry state between updates and frames, and each
 * update also sends an accessibility announcement.
 */
package im.toss.uikit.widget.textView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

class InputAmountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Appended after every amount; calculateBound recognises the currency entry by this exact
         * string in the previous-char slot.
         */
        private const val CURRENCY = "원"
        private const val COMMA = ","

        /**
         * Milliseconds for sideways slides, the incoming-digit drop and the comma fade;
         * setAnimationEnabled swaps it for 1.
         */
        const val DEFAULT_DURATION = 500L
        const val DEFAULT_DURATION_REMOVE = 300L

        private val INTERPOLATOR_X = DecelerateInterpolator()
        /**
         * Overshoot runs past 1 before settling, so a new digit dips just below the baseline
         * before it lands.
         */
        private val INTERPOLATOR_ADD = OvershootInterpolator(1.2f)
        private val INTERPOLATOR_REMOVE = DecelerateInterpolator()
    }

    /**
     * One laid-out glyph slot. preX is the on-screen x it starts from (0 means none), x is its
     * target offset from the row's left edge, and preChar/char are the glyphs leaving and
     * arriving. x is var so startDraw can retarget a reused entry.
     */
    private class Replace(
            val type: Type,
            var preX: Float,
            var x: Float,
            val width: Float,
            val preChar: String,
            val char: String
    ) {
        /**
         * onDraw reads this from the last entry, the currency, as the full row width.
         */
        val end
            get() = x + width
    }

    private enum class Type {
        REPLACE,
        ADD,
        COMMA,
        CURRENCY,
        REMOVE;

        /**
         * Digit kinds only; counting these matches digit positions across updates without counting
         * commas or the currency.
         */
        fun isNumber() = this == REPLACE || this == ADD || this == REMOVE
    }

    /**
     * Animation state for one Replace. It is an inner class so haveToAnimate reads the view's
     * current durations. absoluteX holds the x last drawn, and the next update slides from it.
     */
    private inner class Draw(
            val replace: Replace,
            var absoluteX: Float
    ) {
        /**
         * Restarted when startDraw reuses the entry, so the slide runs again toward the new x;
         * startYTime stays fixed, so the vertical drop is not replayed.
         */
        var startXTime = System.currentTimeMillis()
        val startYTime = System.currentTimeMillis()

        fun haveToAnimate() =
                System.currentTimeMillis() < startXTime + duration ||
                        System.currentTimeMillis() < startYTime + durationRemove

    }

    /**
     * Height above the baseline from which incoming digits drop; it is also the range over which
     * their alpha ramps from 0 to 255.
     */
    private val maxOffsetY = CommonUtils.convertDipToPx(30f, context).toFloat()
    /**
     * Distance an outgoing digit falls below the baseline while fading to 0 alpha.
     */
    private val maxRemoveOffsetY = CommonUtils.convertDipToPx(20f, context).toFloat()

    private val amountPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val currencyPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Digits currently shown, without commas.
     */
    private var currentValue = ""
    /**
     * Entries in row order: digits, including digits being removed, with commas among them and the
     * currency last.
     */
    private val drawArray = ArrayList<Draw>()
    /**
     * Requests one extra frame after every timer has run out.
     */
    private var drawLast = false

    private var duration = DEFAULT_DURATION
    private var durationRemove = DEFAULT_DURATION_REMOVE

    init {
        amountPaint.color = Palette.adaptiveGrey_900
        amountPaint.textSize = CommonUtils.convertDipToPx(48f, context).toFloat()
        amountPaint.textAlign = Paint.Align.LEFT
        amountPaint.typeface = Typeface.DEFAULT

        currencyPaint.color = Palette.adaptiveGrey_900
        currencyPaint.textSize = CommonUtils.convertDipToPx(43f, context).toFloat()
        currencyPaint.textAlign = Paint.Align.LEFT
        currencyPaint.typeface = Typeface.DEFAULT

        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Seeds drawArray with a 0 and the currency, so drawArray.last() in onDraw finds an entry.
        setAmount(0)
    }

    // Each triple is (previous absolute x, previous char, new char).
    private fun calculateBound(list: ArrayList<Triple<Float, String, String>>) {
        val replaceList = ArrayList<Replace>()
        // Running offset from the row's left edge. A removed digit does not add its width, so the
        // next entry takes its x. For example, "100"→"99" puts the 9s at 0 and w, and both the
        // removed 0 and the currency at 2w.
        var x = 0f
        list.forEach {
            // Tested on the previous char because the currency triple carries it in both slots.
            if (it.second == CURRENCY) {
                replaceList.add(
                        Replace(
                                Type.CURRENCY,
                                it.first,
                                x,
                                currencyPaint.measureText(CURRENCY),
                                it.second,
                                it.third
                        )
                )
                x += currencyPaint.measureText(CURRENCY)
            } else if (it.third == COMMA) {
                // The comma test runs before the empty-previous test because comma triples also
                // have an empty previous char and would otherwise become ADD slots.
                replaceList.add(
                        Replace(
                                Type.COMMA,
                                it.first,
                                x,
                                amountPaint.measureText(COMMA),
                                it.second,
                                it.third
                        )
                )
                x += amountPaint.measureText(COMMA)
            } else if (it.second.isEmpty()) {
                replaceList.add(
                        Replace(
                                Type.ADD,
                                it.first,
                                x,
                                amountPaint.measureText(it.third),
                                it.second,
                                it.third
                        )
                )
                x += amountPaint.measureText(it.third)
            } else if (it.third.isEmpty()) {
                replaceList.add(
                        Replace(
                                Type.REMOVE,
                                it.first,
                                x,
                                amountPaint.measureText(it.second),
                                it.second,
                                it.third
                        )
                )
            } else {
                replaceList.add(
                        Replace(
                                Type.REPLACE,
                                it.first,
                                x,
                                amountPaint.measureText(it.third),
                                it.second,
                                it.third
                        )
                )
                x += amountPaint.measureText(it.third)
            }
        }

        startDraw(replaceList)
    }

    private fun haveToAnimate(): Boolean =
            drawArray.any { it.haveToAnimate() }

    private fun speakAmount() {
        val manager: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (manager.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = this::class.java.name
            event.packageName = context.packageName
            event.text.add("$currentValue $CURRENCY")
            manager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Matches new slots against the previous digit entries by digit index. A previous entry is
     * kept when it shows the same char and is still inside its window: its target x moves to the
     * new slot and its slide restarts from where it was drawn. Every other slot gets a fresh Draw
     * starting at its preX, including every comma and the currency.
     */
    private fun startDraw(list: ArrayList<Replace>) {
        val resultList = ArrayList<Draw>()
        val oldDrawList = drawArray
                .filter { it.replace.type.isNumber() }
        var index = 0
        list.forEach {
            val old = oldDrawList.getOrNull(index)
            if (
                    old != null &&
                    old.replace.char == it.char &&
                    (System.currentTimeMillis() < old.startXTime + duration ||
                            System.currentTimeMillis() < old.startYTime + duration)
            ) {
                old.replace.x = it.x
                old.startXTime = System.currentTimeMillis()
                resultList += old
            } else {
                resultList += Draw(it, it.preX)
            }

            // Only digit slots advance the index, so commas and the currency do not shift the
            // matching.
            if (it.type.isNumber()) {
                index++
            }
        }

        drawArray.clear()
        drawArray.addAll(resultList)
        drawLast = true
        invalidate()
    }

    override fun onCheckIsTextEditor(): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        outAttrs?.apply {
            // Asks the keyboard for a numeric layout; the connection is created with fullEditor
            // false.
            inputType = EditorInfo.TYPE_CLASS_NUMBER
        }
        return BaseInputConnection(this, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Left offset that centres the row. For example, a width of 1000 and a row end of 400 give
        // 300.
        val x = (measuredWidth - drawArray.last().replace.end) / 2f
        // Baseline that centres the glyph box vertically: top is negative and bottom positive, so
        // subtracting their sum centres the box.
        val y = (measuredHeight - (amountPaint.fontMetrics.top + amountPaint.fontMetrics.bottom)) / 2f

        drawArray.forEach {

            when (it.replace.type) {
                Type.REPLACE, Type.ADD, Type.REMOVE -> {
                    // Unchanged digit or reused entry: it is drawn fully opaque and only slides.
                    if (it.replace.char == it.replace.preChar) {
                        // Slides from absoluteX to the target as target − (target − start)·(1 −
                        // f(t)), with t capped at 1. For example, start 60, target 100 and t 0.5
                        // with the decelerate value 0.75 give 90. An absoluteX of 0 counts as no
                        // position, so the glyph snaps to its target.
                        val currentX = if (it.absoluteX == 0f) {
                            it.replace.x + x
                        } else {
                            (it.replace.x + x) - ((it.replace.x + x) - it.absoluteX) * (1 - INTERPOLATOR_X.getInterpolation(min(duration, System.currentTimeMillis() - it.startXTime).toFloat() / duration))
                        }

                        amountPaint.alpha = 255
                        canvas.drawText(it.replace.char, currentX, y, amountPaint)
                        it.absoluteX = currentX
                    } else {
                        // The outgoing glyph stays at its last drawn x and falls below the
                        // baseline.
                        if (it.replace.preChar.isNotEmpty()) {
                            val currentX = if (it.absoluteX == 0f) {
                                it.replace.x + x
                            } else {
                                it.absoluteX
                            }

                            val currentY = y + INTERPOLATOR_REMOVE.getInterpolation(min(durationRemove, System.currentTimeMillis() - it.startYTime).toFloat() / durationRemove) * maxRemoveOffsetY

                            // Alpha falls linearly with the drop: halfway down the 20 dp range it
                            // is 127.
                            amountPaint.alpha = ((1 - (min(maxRemoveOffsetY, abs(currentY - y)) / maxRemoveOffsetY)) * 255).toInt()
                            canvas.drawText(it.replace.preChar, currentX, currentY, amountPaint)
                        }

                        // char is empty for REMOVE, so a removed digit only falls away and never
                        // updates absoluteX.
                        if (it.replace.char.isNotEmpty()) {
                            val currentX = if (it.absoluteX == 0f) {
                                it.replace.x + x
                            } else {
                                (it.replace.x + x) - ((it.replace.x + x) - it.absoluteX) * (1 - INTERPOLATOR_X.getInterpolation(min(duration, System.currentTimeMillis() - it.startXTime).toFloat() / duration))
                            }

                            // Drops from maxOffsetY above the baseline; overshoot carries it
                            // slightly past the baseline before it settles.
                            val currentY = y - (1 - INTERPOLATOR_ADD.getInterpolation(min(duration, System.currentTimeMillis() - it.startYTime).toFloat() / duration)) * maxOffsetY

                            // Transparent at the top of the drop and opaque at the baseline; abs
                            // makes the overshoot below the baseline fade slightly too.
                            amountPaint.alpha = ((1 - (min(maxOffsetY, abs(currentY - y)) / maxOffsetY)) * 255).toInt()
                            canvas.drawText(it.replace.char, currentX, currentY, amountPaint)
                            it.absoluteX = currentX
                        }
                    }
                }
                // Comma entries are always new, so each change fades every comma in again without
                // sliding it.
                Type.COMMA -> {
                    val currentX = it.replace.x + x
                    amountPaint.alpha = (INTERPOLATOR_X.getInterpolation(min(duration, System.currentTimeMillis() - it.startXTime).toFloat() / duration) * 255).toInt()
                    canvas.drawText(it.replace.char, currentX, y, amountPaint)
                }
                Type.CURRENCY -> {
                    val currentX = if (it.absoluteX == 0f) {
                        it.replace.x + x
                    } else {
                        (it.replace.x + x) - ((it.replace.x + x) - it.absoluteX) * (1 - INTERPOLATOR_X.getInterpolation(min(duration, System.currentTimeMillis() - it.startXTime).toFloat() / duration))
                    }
                    // Raised 2.5 dp above the digits' baseline and drawn with the smaller currency
                    // paint, whose alpha is never changed.
                    val posY = y - CommonUtils.convertDipToPx(2.5f, context)
                    canvas.drawText(it.replace.char, currentX, posY, currencyPaint)
                    it.absoluteX = currentX
                }
            }
        }

        // Keeps redrawing while any timer is open, then draws once more and stops.
        if (haveToAnimate()) {
            invalidate()
        } else if (drawLast) {
            drawLast = false
            invalidate()
        }
    }

    /**
     * Requests no width of its own, so the width comes from the parent's spec; height asks for 48
     * dp within the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                View.resolveSize(0, widthMeasureSpec),
                View.resolveSize(CommonUtils.convertDipToPx(48f, context), heightMeasureSpec)
        )
    }

    fun setAmount(amount: Long) {
        val amountString = amount.toString()

        // The same digit string returns here, with no animation and no announcement.
        if (amountString == currentValue) return

        // One (previous x, previous char, new char) triple per digit position, aligned from the
        // left of both strings.
        val array = ArrayList<Triple<Float, String, String>>()

        val oldDrawList = drawArray
                .filter { it.replace.type.isNumber() }

        when {
            // Longer value: shared positions pair the old and new chars, and extra digits enter
            // with no previous char. For example, "99"→"100" gives 9→1, 9→0 and ""→0.
            amountString.length > currentValue.length -> {
                var currentByte = 0

                currentValue.forEach {
                    // Previous x comes from the old digit entry at the same index, so a glyph
                    // still sliding continues from where it is drawn.
                    array += Triple(oldDrawList.getOrNull(currentByte)?.absoluteX
                            ?: 0f, it.toString(), amountString[currentByte++].toString())
                }

                amountString.substring(currentValue.length, amountString.length).forEach {
                    array += Triple(0f, "", it.toString())
                }
            }
            // Shorter value: leftover old digits get an empty new char. For example, "100"→"99"
            // gives 1→9, 0→9 and 0→"".
            amountString.length < currentValue.length -> {
                var currentByte = 0

                amountString.forEach {
                    array += Triple(oldDrawList.getOrNull(currentByte)?.absoluteX
                            ?: 0f, currentValue[currentByte++].toString(), it.toString())
                }

                var index = 0
                currentValue.substring(amountString.length, currentValue.length).forEach {
                    // Offsets past the kept length to read the old positions of the dropped
                    // digits.
                    array += Triple(oldDrawList.getOrNull(amountString.length + index++)?.absoluteX
                            ?: 0f, it.toString(), "")
                }
            }
            else -> {
                // Same length: unchanged digits get equal chars and only slide.
                var currentByte = 0
                currentValue.forEach {
                    array += Triple(oldDrawList.getOrNull(currentByte)?.absoluteX
                            ?: 0f, it.toString(), amountString[currentByte++].toString())
                }
            }
        }

        val currencyOldPosX = drawArray.firstOrNull { it.replace.type == Type.CURRENCY }?.absoluteX
                ?: 0f
        array.add(Triple(currencyOldPosX, CURRENCY, CURRENCY))

        // Updated before speakAmount so the announcement reads the new value.
        currentValue = amountString
        // Each comma's index in the formatted string already counts the commas before it, so
        // inserting in order places it correctly. For example, "1,234,567" inserts at 1 and then
        // at 5. Removed-digit entries stay after the new digits and before the currency.
        NumberFormat.getNumberInstance(Locale.US).format(amount).forEachIndexed { index, char ->
            if (char.toString() == COMMA) {
                array.add(index, Triple(0f, "", COMMA))
            }
        }
        calculateBound(array)
        speakAmount()
    }

    fun setAnimationEnabled(enabled: Boolean) {
        // 1 ms rather than 0 keeps the interpolation divisor non-zero. Draw entries read these
        // fields live, so the change also affects animations in progress.
        duration = if (enabled) {
            DEFAULT_DURATION
        } else 1L

        durationRemove = if (enabled) {
            DEFAULT_DURATION_REMOVE
        } else 1L
    }
}
