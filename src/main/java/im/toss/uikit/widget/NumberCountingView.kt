/*
 * Draws a number next to a prefix, a suffix and optional left and right bitmaps, and animates each
 * change of value as digit columns rolling up or down. It can also show plain text in place of the
 * counter. setNumber compares the shown value with the new one. calculateDiff and
 * calculateCommaDiff turn the two values into per-digit and per-comma changes, and start() runs
 * one ValueAnimator for each moving part. Those animators write offsets, alphas and widths into
 * the Roll, Comma, Hyphen and Clip objects, which onDraw reads back on each frame. When every Roll
 * animator has ended, the view commits the target as the shown value and runs the one request that
 * may be queued.
 */
package im.toss.uikit.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.animation.PathInterpolatorCompat
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs

/**
 * A custom View with its own measuring and drawing; it does not extend TextView, so only the
 * text-like attributes read in init are supported.
 */
public class NumberCountingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * How one thousands comma changes between the old and new value; indexes are digit positions
     * that the comma follows, counted from the left of the unsigned number.
     */
    sealed class CommaDiff {
        class Add(val dstIndex: Int) : CommaDiff()
        class Remove(val srcIndex: Int) : CommaDiff()
        class Move(val srcIndex: Int, val dstIndex: Int) : CommaDiff()
    }

    /**
     * Per-comma animation state; srcIndex or dstIndex is -1 when the comma does not exist on that
     * side.
     */
    class Comma(
        val srcIndex: Int,
        val dstIndex: Int,
        val diff: CommaDiff,
    ) {
        /**
         * Horizontal offset added to the comma's drawn position, animated back to 0 for moved
         * commas.
         */
        var translation: Float = 0f
        var width: Float = 0f
        var alpha: Float = 0f
    }

    /**
     * How one digit position, aligned from the left of the unsigned strings, changes; Add and
     * Remove occur when the two values differ in length.
     */
    sealed class Diff {
        class Add(
            val dst: String
        ) : Diff() {
            var yOffset: Float = 0f
        }

        class Remove(
            val src: String
        ) : Diff()

        class Replace(
            val index: Int,
            val src: String,
            val dst: String
        ) : Diff() {
            var yOffset: Float = 0f
        }
    }

    /**
     * One rolling digit column: numbers is the ten-digit strip that gets drawn, src is the digit
     * shown before the roll starts and dst is the digit that lands on the baseline at the end.
     */
    class Roll(
        val src: String,
        val dst: String,
        val diff: Diff,
        val numbers: Array<String>
    ) {
        /**
         * Upward scroll of the strip in pixels; started and finished let the last animator to end
         * detect that the whole roll has completed.
         */
        var yOffset: Float = 0f
        var finished: Boolean = false
        var started: Boolean = false
    }

    /**
     * The minus sign shown before negative values; width and alpha fade together so the digits
     * slide sideways while it appears.
     */
    class Hyphen {
        val text: String = "-"
        var width: Float = 0F
        var alpha: Float = 0f
    }

    /**
     * Current width of the digit and comma area, animated between old and new values and also used
     * to place the suffix and to clip the rolling digits.
     */
    class Clip {
        var width: Float = 0f
    }

    /**
     * Holds the left and right drawables together with bitmap copies, because onDraw draws the
     * bitmaps rather than the drawables.
     */
    private class Drawables {
        /**
         * Each assignment also replaces the cached bitmap, so setting null clears the bitmap as
         * well.
         */
        var left: Drawable? = null
            set(value) {
                field = value
                leftBitmap = value?.toBitmap()
            }

        var right: Drawable? = null
            set(value) {
                field = value
                rightBitmap = value?.toBitmap()
            }

        var leftBitmap: Bitmap? = null
        var rightBitmap: Bitmap? = null

        fun clear() {
            left = null
            leftBitmap?.recycle()
            right = null
            rightBitmap?.recycle()
        }

        /**
         * Widths come from the drawable bounds and not from the bitmap, so a drawable set without
         * bounds counts as 0 wide.
         */
        val leftWidth: Float
            get() = left?.bounds?.width()?.toFloat() ?: 0f
        val rightWidth: Float
            get() = right?.bounds?.width()?.toFloat() ?: 0f
    }

    /** number **/
    private val numbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    /**
     * Rolls of the running animation; cleared when the last roll ends, so it is empty whenever the
     * view is idle.
     */
    private val rollList: MutableList<Roll> = mutableListOf()

    /** comma **/
    private val commaList: MutableList<Comma> = mutableListOf()

    /** animation **/
    private var inProgress = false
    /**
     * targetNumber is the value being animated to, and currentNumber is the value last fully
     * shown; the two are equal when idle.
     */
    private var targetNumber = 0L
    private var currentNumber = 0L
    private var listener: OnAnimationListener? = null
    /**
     * Holds animators between their start and end callbacks.
     */
    private val animatorList = ArrayList<ValueAnimator>()
    /**
     * Holds at most one pending request, because setNumber polls before it offers; a newer call
     * replaces an older one.
     */
    private val queue: Queue<Pair<Long, Boolean>> = LinkedList()
    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    /** measure **/
    private var monospaceWidth = 0F
    private var commaWidth = 0F
    private var prefixWidth = 0f
    private var suffixWidth = 0f
    private var hyphenWidth = 0f
    private var compoundDrawablePadding = 0
    private val compoundDrawables = Drawables()
    private val hyphen = Hyphen()
    /**
     * clip.width only covers the digits and commas; the hyphen, prefix and suffix widths are added
     * separately.
     */
    private var clip = Clip()

    /** attribute **/
    private val numberPaint = Paint().apply {
        typeface = TDSFont.MEDIUM.toTypeface(context)
        isAntiAlias = true
        isDither = true
    }
    /**
     * Color used at the opaque edge of the top and bottom fade strips.
     */
    private var gradientColor: Int = Palette.adaptiveGrey_000
    private var prefix: String = ""
    private var suffix: String = " 원"
    private var text: CharSequence? = null

    /**
     * Reads the styled attributes, then applies them in a fixed order so the paint has its font
     * and size before any width is measured.
     */
    init {
        val attributeSet =
            attrs?.let { context.theme.obtainStyledAttributes(it, R.styleable.NumberCountingView, 0, 0) }
        // Defaults used when an attribute is missing: a medium font, 30sp text and the grey text
        // color from Palette.
        var fontFamilyResourceId = R.font.toss_product_sans_md
        var textSize = AppHelpers.spToPx(30, context)
        var textColor = Palette.getColor(R.color.adaptiveGrey_800, resources)
        var text: CharSequence? = null
        var drawableLeft: Drawable? = null
        var drawableRight: Drawable? = null
        var drawablePadding = 0

        attributeSet?.let {
            for (i in 0 until it.indexCount) {
                when (val attr = it.getIndex(i)) {
                    R.styleable.NumberCountingView_android_fontFamily -> {
                        fontFamilyResourceId = it.getResourceId(attr, fontFamilyResourceId)
                    }

                    R.styleable.NumberCountingView_android_textSize -> {
                        textSize = it.getDimensionPixelSize(attr, textSize)
                    }

                    R.styleable.NumberCountingView_android_textColor -> {
                        textColor = it.getColor(attr, textColor)
                    }

                    R.styleable.NumberCountingView_android_text -> {
                        text = it.getText(attr)
                    }

                    R.styleable.NumberCountingView_android_drawableLeft -> {
                        drawableLeft = it.getDrawable(attr)
                    }

                    R.styleable.NumberCountingView_android_drawableRight -> {
                        drawableRight = it.getDrawable(attr)
                    }

                    R.styleable.NumberCountingView_android_drawablePadding -> {
                        drawablePadding = it.getDimensionPixelSize(attr, drawablePadding)
                    }

                    R.styleable.NumberCountingView_prefix -> {
                        prefix = it.getString(attr) ?: ""
                    }

                    R.styleable.NumberCountingView_suffix -> {
                        suffix = it.getString(attr) ?: " 원"
                    }
                }
            }
            it.recycle()
        }

        setFontInternal(fontFamilyResourceId)
        setTextSizeInternal(textSize)
        setTextColorInternal(textColor)
        setPrefixInternal(prefix)
        setSuffixInternal(suffix)
        setCompoundDrawablePaddingInternal(drawablePadding)
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null)

        // Measured again after the font has been applied, because the resource-id font setter does
        // not measure.
        measureItemWidth()

        // Matches the single "0" drawn before any number has been set.
        clip.width = monospaceWidth

        // Without text, setNumber(0, false) returns early because both numbers are already 0, so
        // the view starts idle showing 0.
        if (!text.isNullOrEmpty()) {
            setText(text)
        } else {
            setNumber(0L, false)
        }
    }

    private fun applyContentDescription() {
        // Accessibility text is built from the target value while animating, so it already
        // announces the final number.
        contentDescription =
            if (text.isNullOrEmpty()) {
                "$prefix $targetNumber $suffix"
            } else {
                text
            }
    }

    private fun setTextInternal(text: CharSequence?) {
        this.text = text
        applyContentDescription()
    }

    private fun setCompoundDrawablePaddingInternal(compoundDrawablePadding: Int) {
        this.compoundDrawablePadding = compoundDrawablePadding
    }

    private fun setFontInternal(fontFamily: TDSFont) {
        numberPaint.typeface = fontFamily.toTypeface(context)
        measureItemWidth()
    }

    /**
     * Unlike the TDSFont overload, this does not remeasure widths; callers must call
     * measureItemWidth afterwards.
     */
    private fun setFontInternal(fontFamilyResourceId: Int) {
        val font = TDSFont.from(fontFamilyResourceId)
        numberPaint.typeface = font.toTypeface(context)
    }

    private fun setTextSizeInternal(textSize: Int) {
        numberPaint.textSize = textSize.toFloat()
        measureItemWidth()
    }

    private fun setTextColorInternal(@ColorInt textColor: Int) {
        numberPaint.color = textColor
    }

    private fun setPrefixInternal(prefix: String) {
        this.prefix = prefix
        measurePrefixWidth()
        applyContentDescription()
    }

    private fun setSuffixInternal(suffix: String) {
        this.suffix = suffix
        measureSuffixWidth()
        applyContentDescription()
    }

    /**
     * Vertical pitch between digits in a roll strip: the text size plus a 20% band for the fade.
     * For a text size of 90px the gradient is 18px, the pitch is 108px and the baseline is at 108
     * - 18 = 90.
     */
    private val numberFontSize: Float
        get() {
            return numberPaint.textSize + gradientHeight
        }

    private val gradientHeight: Float
        get() {
            return numberPaint.textSize * 0.2f
        }

    /**
     * The padding is counted on each side even when that side has no drawable.
     */
    private val leftCompoundDrawableWidth: Float
        get() {
            return compoundDrawables.leftWidth + compoundDrawablePadding
        }

    private val rightCompoundDrawableWidth: Float
        get() {
            return compoundDrawables.rightWidth + compoundDrawablePadding
        }

    /**
     * Reports the start before any animator is created; dir is the signed change, and only its
     * sign is used to pick the roll direction and the stagger order.
     */
    private fun setNumberInternal(number: Long, doAnimation: Boolean) {
        onNumberStart()
        this.targetNumber = number
        inProgress = true
        start(
            calculateDiff(currentNumber, targetNumber),
            calculateCommaDiff(currentNumber, targetNumber),
            targetNumber - currentNumber,
            doAnimation
        )
        applyContentDescription()
    }

    fun setCompoundDrawablePadding(compoundDrawablePadding: Int) {
        setCompoundDrawablePaddingInternal(compoundDrawablePadding)
        invalidate()
        requestLayout()
    }

    fun setCompoundDrawables(
        drawableStartRes: Int,
        drawableTopRes: Int,
        drawableEndRes: Int,
        drawableBottomRes: Int
    ) {
        setCompoundDrawables(
            if (drawableStartRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableStartRes,
                context.theme
            ) else null,
            if (drawableTopRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableTopRes,
                context.theme
            ) else null,
            if (drawableEndRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableEndRes,
                context.theme
            ) else null,
            if (drawableBottomRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableBottomRes,
                context.theme
            ) else null
        )
    }

    /**
     * Only the start and end drawables are kept; top and bottom are accepted but not stored.
     */
    fun setCompoundDrawables(
        drawableStart: Drawable?,
        drawableTop: Drawable?,
        drawableEnd: Drawable?,
        drawableBottom: Drawable?
    ) {
        compoundDrawables.clear()
        compoundDrawables.left = drawableStart
        compoundDrawables.right = drawableEnd
        invalidate()
        requestLayout()
    }

    fun setCompoundDrawablesWithIntrinsicBounds(
        drawableStartRes: Int,
        drawableTopRes: Int,
        drawableEndRes: Int,
        drawableBottomRes: Int
    ) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (drawableStartRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableStartRes,
                context.theme
            ) else null,
            if (drawableTopRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableTopRes,
                context.theme
            ) else null,
            if (drawableEndRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableEndRes,
                context.theme
            ) else null,
            if (drawableBottomRes > 0) ResourcesCompat.getDrawable(
                resources,
                drawableBottomRes,
                context.theme
            ) else null
        )
    }

    /**
     * Gives each drawable bounds equal to its intrinsic size, which is where leftWidth and
     * rightWidth get their values.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        drawableStart: Drawable?,
        drawableTop: Drawable?,
        drawableEnd: Drawable?,
        drawableBottom: Drawable?
    ) {
        drawableStart?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        drawableTop?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        drawableEnd?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        drawableBottom?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        setCompoundDrawables(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }

    fun setFont(fontFamily: TDSFont) {
        setFontInternal(fontFamily)
        invalidate()
    }

    /**
     * No invalidate here, so the new color shows on the next redraw.
     */
    fun setGradientColor(@ColorInt gradientColor: Int) {
        this.gradientColor = gradientColor
    }

    fun setNumber(number: Int, doAnimation: Boolean = true) {
        setNumber(number.toLong(), doAnimation)
    }

    fun setNumber(number: Long, doAnimation: Boolean = true) {
        // A value equal to the pending target, or to the shown number when idle, also drops any
        // queued request.
        if ((!inProgress && currentNumber == number) || targetNumber == number) {
            queue.clear()
            return
        }
        // While animating, the request waits in the queue and runs from onNumberEnd after the
        // current roll finishes.
        if (inProgress) {
            queue.poll()
            queue.offer(Pair(number, doAnimation))
            return
        }
        // Clears any plain text so onDraw switches back to counter mode.
        setTextInternal(null)
        setNumberInternal(number, doAnimation)
    }

    fun setOnAnimationListener(listener: OnAnimationListener) {
        this.listener = listener
    }

    fun setPrefix(prefix: String) {
        setPrefixInternal(prefix)
        invalidate()
    }

    fun setSuffix(suffix: String) {
        setSuffixInternal(suffix)
        invalidate()
    }

    fun setText(text: CharSequence?) {
        this.currentNumber = 0
        this.targetNumber = 0
        inProgress = false
        setTextInternal(text)
        invalidate()
        requestLayout()
    }

    fun setTextColor(@ColorInt textColor: Int) {
        setTextColorInternal(textColor)
        invalidate()
    }

    fun setTextSize(textSize: Int) {
        setTextSizeInternal(textSize)
        invalidate()
        requestLayout()
    }

    private fun onNumberStart() {
        listener?.onAnimationStart()
    }

    /**
     * Called once per animation, after every roll has ended and currentNumber has been updated, so
     * a queued value starts from the new current number.
     */
    private fun onNumberEnd() {
        listener?.onAnimationEnd()
        queue.poll()?.let { (number, doAnimation) ->
            setNumber(number, doAnimation)
        }
    }

    /**
     * Starts four groups of animators at once: the clip width, one roll per digit, fades and
     * slides for commas, and the hyphen fade. Only the roll animators decide when the number
     * change ends.
     */
    private fun start(
        diff: List<Diff>,
        commaDiff: List<CommaDiff>,
        dir: Long,
        doAnimation: Boolean
    ) {
        /** clip.width **/
        run {
            // At most one of Add or Remove is present, since the two strings differ in length in
            // only one direction. For example, 999 to 1000 gives one Add, so delta is one
            // monospaceWidth.
            val delta = run {
                val addDiff = diff.filterIsInstance<Diff.Add>()
                val removeDiff = diff.filterIsInstance<Diff.Remove>()
                when {
                    addDiff.isNotEmpty() -> addDiff.size * monospaceWidth
                    removeDiff.isNotEmpty() -> -removeDiff.size * monospaceWidth
                    else -> 0f
                }
            }
            // Same rule for commas: 999 to 1000 adds one comma, so the clip grows by commaWidth as
            // well.
            val commaDelta = run {
                val add = commaDiff.filterIsInstance<CommaDiff.Add>()
                val remove = commaDiff.filterIsInstance<CommaDiff.Remove>()
                when {
                    add.isNotEmpty() -> add.size * commaWidth
                    remove.isNotEmpty() -> -remove.size * commaWidth
                    else -> 0f
                }
            }
            run {
                // Continuing the example, the clip grows from 3 digit widths to 4 digit widths
                // plus one comma width.
                val currentClipWidth = calculateClipWidth(currentNumber)
                val targetClipWidth = currentClipWidth + delta + commaDelta
                ValueAnimator.ofFloat(currentClipWidth, targetClipWidth).apply {
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        clip.width = value
                        invalidate()
                        requestLayout()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            this@NumberCountingView.onCountingEnd(this@apply)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            this@NumberCountingView.onCountingStart(this@apply)
                        }
                    })
                    // A duration of 0 applies the change without a visible transition; all other
                    // animators follow the same rule.
                    duration = if (doAnimation) 600L else 0L
                    interpolator = PathInterpolatorCompat.create(0.2f, 1f, 0.6f, 1f)
                    start()
                }
            }

        }
        /** number **/
        run {
            rollList.clear()
            // Added digits start from extractFarthestValue of their new digit, and removed digits
            // roll toward extractFarthestValue of their old digit, so both still move inside the
            // clipped area.
            rollList += diff.map {
                when (it) {
                    is Diff.Replace -> {
                        Roll(src = it.src, dst = it.dst, diff = it, numbers = generateNumbers(it.src, dir))
                    }
                    is Diff.Add -> {
                        val value = extractFarthestValue(it.dst)
                        Roll(src = value, dst = it.dst, diff = it, numbers = generateNumbers(value, dir))
                    }
                    is Diff.Remove -> {
                        val value = extractFarthestValue(it.src)
                        Roll(src = it.src, dst = value, diff = it, numbers = generateNumbers(it.src, dir))
                    }
                }
            }
            // The end offset is the distance in strip rows between src and dst. With 3 to 5
            // counting up, the strip is 3,4,5,... and the offset goes from 0 to 2 pitches. With 5
            // to 3 counting down, 5 sits at index 9 and 3 at index 7, so the offset goes to -2
            // pitches and the digits move down.
            rollList.forEachIndexed { index, item ->
                ValueAnimator.ofFloat(
                    0f,
                    -(item.numbers.indexOf(item.src) - item.numbers.indexOf(item.dst)) * numberFontSize
                ).apply {
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        item.yOffset = value
                        invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            item.finished = true
                            // A column whose start delay has not elapsed is neither started nor
                            // finished, so the number is committed only after the last staggered
                            // column ends.
                            val allFinished = rollList.all { it.started && it.finished }
                            if (allFinished) {
                                currentNumber = targetNumber
                                inProgress = false
                                rollList.clear()
                                onNumberEnd()
                            }
                            this@NumberCountingView.onCountingEnd(this@apply)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            item.started = true
                            this@NumberCountingView.onCountingStart(this@apply)
                        }
                    })
                    if (doAnimation) {
                        duration = 600L
                        // Columns start 50ms apart, left to right when counting up and right to
                        // left when counting down.
                        startDelay = if (dir > 0) {
                            index * 50L
                        } else {
                            ((rollList.size - 1) - index) * 50L
                        }
                    } else {
                        duration = 0L
                    }
                    interpolator = PathInterpolatorCompat.create(0.2f, 1f, 0.6f, 1f)
                    start()
                }
            }
        }
        /** comma **/
        run {
            commaList.clear()
            // Move commas keep full alpha (1 to 1), while Add fades in and Remove fades out; the
            // width follows the alpha so neighbouring digits shift smoothly.
            commaList += commaDiff.map {
                when (it) {
                    is CommaDiff.Add -> {
                        Comma(srcIndex = -1, dstIndex = it.dstIndex, diff = it)
                    }
                    is CommaDiff.Remove -> {
                        Comma(srcIndex = it.srcIndex, dstIndex = -1, diff = it)
                    }
                    is CommaDiff.Move -> {
                        Comma(
                            srcIndex = it.srcIndex,
                            dstIndex = it.dstIndex,
                            diff = it
                        )
                    }
                }
            }

            commaList.forEach {
                ValueAnimator.ofFloat(if (it.srcIndex < 0) 0F else 1F, if (it.dstIndex < 0) 0F else 1F).apply {
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        it.alpha = value
                        it.width = commaWidth * value
                        invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            this@NumberCountingView.onCountingEnd(this@apply)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            this@NumberCountingView.onCountingStart(this@apply)
                        }
                    })
                    duration = if (doAnimation) 200L else 0L
                    interpolator = PathInterpolatorCompat.create(0.2f, 1f, 0.6f, 1f)
                    start()
                }
                if (it.diff is CommaDiff.Move) {
                    // The slide starts at the old slot and ends at the new one. Move(0, 1) starts
                    // at -monospaceWidth, so the comma first appears after digit 0 and glides one
                    // digit right.
                    ValueAnimator.ofFloat(-((it.dstIndex - it.srcIndex) * monospaceWidth), 0F).apply {
                        addUpdateListener { animator ->
                            val value = animator.animatedValue as Float
                            it.translation = value
                            invalidate()
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                this@NumberCountingView.onCountingEnd(this@apply)
                            }

                            override fun onAnimationStart(animation: Animator) {
                                this@NumberCountingView.onCountingStart(this@apply)
                            }
                        })
                        duration = if (doAnimation) 600L else 0L
                        interpolator = PathInterpolatorCompat.create(0.2f, 1f, 0.6f, 1f)
                        start()
                    }
                }
            }
        }
        /** hyphen **/
        run {
            // Starts from the current hyphen alpha, so a sign change halfway through a fade
            // continues from where it is.
            val target = if (targetNumber < 0) 1F else 0F
            ValueAnimator.ofFloat(hyphen.alpha, target).apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    hyphen.width = hyphenWidth * value
                    hyphen.alpha = value
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@NumberCountingView.onCountingEnd(this@apply)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        this@NumberCountingView.onCountingStart(this@apply)
                    }
                })
                duration = if (doAnimation) 600L else 0L
                interpolator = PathInterpolatorCompat.create(0.2f, 1f, 0.6f, 1f)
                start()
            }

        }
    }

    private fun drawHyphen(canvas: Canvas) {
        // The shared paint's alpha is set for the fade and then restored to opaque for the next
        // draw call.
        numberPaint.alpha = (hyphen.alpha * 255f).toInt()
        canvas.drawText(
            hyphen.text,
            leftCompoundDrawableWidth + prefixWidth,
            numberFontSize - gradientHeight,
            numberPaint
        )
        numberPaint.alpha = 255
    }

    private fun drawText(canvas: Canvas, offsetX: Float, text: String) {
        canvas.drawText(text, offsetX, numberFontSize - gradientHeight, numberPaint)
    }

    private fun drawLeftDrawable(canvas: Canvas) {
        val bitmap = compoundDrawables.leftBitmap ?: return
        canvas.drawBitmap(bitmap, 0f, (measuredHeight - bitmap.height) / 2f, null)
    }

    private fun drawPrefix(canvas: Canvas) {
        canvas.drawText(prefix, leftCompoundDrawableWidth, numberFontSize - gradientHeight, numberPaint)
    }

    private fun drawSuffix(canvas: Canvas) {
        // The suffix follows the animated widths, so it slides as digits and commas are added or
        // removed.
        val x = leftCompoundDrawableWidth + prefixWidth + hyphen.width + clip.width
        canvas.drawText(suffix, x, numberFontSize - gradientHeight, numberPaint)
    }

    private fun drawRightDrawable(canvas: Canvas) {
        val offsetX = leftCompoundDrawableWidth + prefixWidth + hyphen.width + clip.width + suffixWidth + compoundDrawablePadding
        drawRightDrawable(canvas, offsetX)
    }

    private fun drawRightDrawable(canvas: Canvas, xAdvance: Float) {
        val bitmap = compoundDrawables.rightBitmap ?: return
        canvas.drawBitmap(bitmap, xAdvance, (measuredHeight - bitmap.height) / 2f, null)
    }

    /**
     * Draws all ten strip entries stacked one pitch apart, with the entry for the given digit on
     * the baseline when yOffset is 0. Each glyph is centered in a monospaceWidth cell, so narrow
     * digits such as 1 do not shift their neighbours.
     */
    private fun drawDigits(canvas: Canvas, offsetX: Float, number: String, yOffset: Float, comparator: Array<String>) {
        comparator.forEachIndexed { i, s ->
            val index = comparator.indexOf(number.toString())
            // Entry i sits (i - index) pitches below the baseline, minus yOffset. At rest, the
            // neighbours fall a full pitch above or below, outside the 1.4 × text-size height.
            val diff = numberPaint.measureText(s)
            canvas.drawText(
                s,
                offsetX + (monospaceWidth - diff) / 2,
                numberFontSize * (i + 1) - numberFontSize * index - yOffset - gradientHeight,
                numberPaint
            )
        }
    }

    private fun drawComma(canvas: Canvas, offsetX: Float) {
        canvas.drawText(COMMA, offsetX, numberFontSize - gradientHeight, numberPaint)
    }

    private fun drawGradient(canvas: Canvas) {
        gradientPaint.shader = LinearGradient(
            0F,
            0F,
            0F,
            gradientHeight,
            gradientColor, Palette.transparent, Shader.TileMode.CLAMP
        )
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            gradientHeight,
            gradientPaint
        )
        gradientPaint.shader = LinearGradient(
            0F,
            height.toFloat(),
            0F,
            height - gradientHeight,
            gradientColor, Palette.transparent, Shader.TileMode.CLAMP
        )
        canvas.drawRect(
            0f,
            height.toFloat() - gradientHeight,
            width.toFloat(),
            height.toFloat(),
            gradientPaint
        )
    }

    /**
     * Returns the digit indexes that a comma follows, scanning from the right, in descending
     * order. For 1234567 the scan hits i = 3 and i = 6, giving [3, 0], which is drawn as
     * 1,234,567.
     */
    private fun calculateComma(number: Long): List<Int> {
        val indexes = mutableListOf<Int>()
        val numberString = abs(number).toString()
        numberString.reversed().forEachIndexed { i, _ ->
            if (i > 0 && i % 3 == 0) {
                indexes += numberString.length - i - 1
            }
        }
        return indexes
    }

    /**
     * Pairs commas by their order in those descending lists. For example, 1234 to 12345 turns [0]
     * into [1], giving Move(0, 1); 999 to 1000 gives Add(0).
     */
    private fun calculateCommaDiff(src: Long, dst: Long): List<CommaDiff> {
        val items = mutableListOf<CommaDiff>()
        val commaIndexesBefore = calculateComma(src)
        val commaIndexesAfter = calculateComma(dst)
        repeat((maxOf(commaIndexesBefore.size, commaIndexesAfter.size))) {
            when {
                commaIndexesBefore.size <= it -> {
                    items += CommaDiff.Add(dstIndex = commaIndexesAfter[it])
                }
                commaIndexesAfter.size <= it -> {
                    items += CommaDiff.Remove(srcIndex = commaIndexesBefore[it])
                }
                else -> {
                    items += CommaDiff.Move(
                        srcIndex = commaIndexesBefore[it],
                        dstIndex = commaIndexesAfter[it]
                    )
                }
            }
        }
        return items
    }

    /**
     * Compares the signed values as unsigned strings, so the sign is handled only by the hyphen.
     */
    private fun calculateDiff(src: Long, dst: Long): List<Diff> {
        val stringBefore = abs(src).toString()
        val stringAfter = abs(dst).toString()

        val items = mutableListOf<Diff>()
        // Alignment is from the left. For 1000 to 999, the first three positions are Replace 1→9,
        // 0→9 and 0→9, and the fourth is Remove 0, which the shrinking clip then hides.
        repeat((maxOf(stringBefore.length, stringAfter.length))) {
            when {
                stringBefore.length <= it -> {
                    items += Diff.Add(dst = stringAfter[it].toString())
                }
                stringAfter.length <= it -> {
                    items += Diff.Remove(src = stringBefore[it].toString())
                }
                else -> {
                    items += Diff.Replace(
                        index = it,
                        src = stringBefore[it].toString(),
                        dst = stringAfter[it].toString()
                    )
                }
            }
        }
        return items
    }

    /**
     * Matches the width onDraw lays out for a finished value, for example 4 digits plus 1 comma
     * for 1000.
     */
    private fun calculateClipWidth(number: Long): Float {
        return abs(number).toString().length * monospaceWidth + calculateComma(number).size * commaWidth
    }

    /**
     * Rotates 0–9 so the strip begins at the digit when counting up, or ends at it when counting
     * down. For digit 3 the result is 3..9,0,1,2 or 4..9,0..3.
     */
    private fun generateNumbers(number: String, dir: Long): Array<String> {
        val result = numbers.toMutableList()
        Collections.rotate(result, if (dir > 0) -number.toInt() else 9 - number.toInt())
        return result.toTypedArray()
    }

    /**
     * Mirrors a digit across 0–9 (for example "2" becomes "7"); input that does not parse maps to
     * "9".
     */
    private fun extractFarthestValue(string: String): String {
        val int = string.toIntOrNull()
        return (if (int != null) abs(int - 9) else 9).toString()
    }

    private fun onCountingStart(animator: ValueAnimator) {
        animatorList.add(animator)
    }

    private fun onCountingEnd(animator: ValueAnimator) {
        animatorList.remove(animator)
    }

    private fun measureCommaWidth() {
        commaWidth = numberPaint.measureText(COMMA)
    }

    private fun measureNumberWidth() {
        monospaceWidth = numberPaint.measureText("0")
    }

    private fun measurePrefixWidth() {
        prefixWidth = numberPaint.measureText(prefix)
    }

    private fun measureSuffixWidth() {
        suffixWidth = numberPaint.measureText(suffix)
    }

    private fun measureItemWidth() {
        measureCommaWidth()
        measureNumberWidth()
        measurePrefixWidth()
        measureSuffixWidth()
        measureHyphenWidth()
    }

    /**
     * Counter-mode content width; drawable widths and padding are added in onMeasure.
     */
    private fun measureCountingWidth(): Int {
        return (prefixWidth + hyphen.width + clip.width + suffixWidth).toInt()
    }

    private fun measureTextWidth(): Int {
        return numberPaint.measureText(text?.toString() ?: "").toInt()
    }

    private fun measureHyphenWidth() {
        hyphenWidth = numberPaint.measureText(hyphen.text)
    }

    /**
     * Width is passed as AT_MOST with the computed size, which the default View measurement
     * returns unchanged. Height is fixed at the pitch plus one more gradient band, 1.4 × text
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = text
        val width = (if (text.isNullOrEmpty()) measureCountingWidth() else measureTextWidth()) +
            (leftCompoundDrawableWidth + rightCompoundDrawableWidth).toInt()
        val height = numberFontSize.toInt() + gradientHeight.toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Text mode draws only the drawables and the text. Counter mode draws the prefix, the hyphen,
     * then either the rolling strips or the finished value, and last the fade strips.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val text = text
        if (!text.isNullOrEmpty()) {
            var offsetX = 0F
            drawLeftDrawable(canvas)
            offsetX += leftCompoundDrawableWidth
            drawText(canvas, offsetX, text.toString())
            // Padding sits only between the text and the right drawable; the left offset already
            // includes it through leftCompoundDrawableWidth.
            offsetX += measureTextWidth() + compoundDrawablePadding
            drawRightDrawable(canvas, offsetX)
        } else {
            var offsetX = 0f
            if (compoundDrawables.left != null) {
                drawLeftDrawable(canvas)
            }
            offsetX += leftCompoundDrawableWidth
            if (prefix.isNotEmpty()) {
                drawPrefix(canvas)
                offsetX += prefixWidth
            }
            drawHyphen(canvas)
            offsetX += hyphen.width
            // The suffix and right bitmap are drawn before clipRect so they are not cut off. The
            // clip then limits the digits to the animated clip.width, which reveals added columns
            // and hides removed ones.
            if (inProgress) {
                drawSuffix(canvas)
                drawRightDrawable(canvas)
                canvas.clipRect(0F, 0F, leftCompoundDrawableWidth + prefixWidth + hyphen.width + clip.width, height.toFloat())
                rollList.forEachIndexed { index, roll ->
                    val yOffset = if (roll.started) roll.yOffset else 0F
                    // Added columns stay invisible until their delayed animator starts.
                    if (roll.diff is Diff.Add) {
                        if (roll.started) {
                            drawDigits(canvas, offsetX, roll.src.toString(), yOffset, roll.numbers)
                        }
                    } else {
                        drawDigits(canvas, offsetX, roll.src.toString(), yOffset, roll.numbers)
                    }
                    offsetX += monospaceWidth
                    // Commas are placed by their position in the target value; Remove entries have
                    // dstIndex -1 and match no column.
                    commaList.firstOrNull { it.dstIndex == index }?.also {
                        numberPaint.alpha = (it.alpha * 255f).toInt()
                        drawComma(canvas, offsetX + it.translation)
                        offsetX += it.width
                    }
                    // Restores full alpha after a possible comma fade so the next column is drawn
                    // opaque.
                    numberPaint.alpha = 255
                }
            } else {
                // At rest the standard 0–9 strip is used, and commas come from the last comma
                // diff, whose dstIndex values match the comma positions of the committed value.
                abs(currentNumber).toString().forEachIndexed { index, char ->
                    drawDigits(canvas, offsetX, char.toString(), 0f, numbers)
                    offsetX += monospaceWidth
                    if (commaList.map { it.dstIndex }.contains(index)) {
                        drawComma(canvas, offsetX)
                        offsetX += commaWidth
                    }
                }
                // Resyncs clip.width with the width actually drawn, so the suffix, the right
                // bitmap and the next animation start from the real layout.
                clip.width = offsetX - leftCompoundDrawableWidth - prefixWidth - hyphen.width
                drawSuffix(canvas)
                drawRightDrawable(canvas)
            }
            // Fades the top and bottom edges from gradientColor to transparent so digits scrolling
            // past them blend out.
            drawGradient(canvas)
        }
    }

    companion object {
        private const val COMMA = ","
    }

    public interface OnAnimationListener {
        public fun onAnimationStart()
        public fun onAnimationEnd()
    }
}
