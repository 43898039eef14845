/*
 * Draws a rounded speech balloon with a tail on one side, a blurred drop shadow, a thin stroke and
 * wrapped text. Changes to the text, alignment, maxWidth or font rebuild a StaticLayout in
 * calculateTextBounds. balloonSize turns that layout plus the paddings into the view's size, and
 * onMeasure forces that size whatever the parent asks. onDraw builds the outline with
 * getBezierPath, inset by the outer padding that leaves room for shadow and tail, and paints
 * shadow, fill, stroke, then text. init reads style attributes into locals first and only then
 * applies them through the setters, so the text size is in place before the first layout is built.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SizeF
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.graphics.ColorUtils

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont

import kotlin.math.ceil
import kotlin.math.min

class Balloon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * XML tail values are used as indexes into this declaration order (TOP=0 to BOTTOM=3), which
     * the stored number matches, so reordering the constants changes what an attribute selects.
     */
    enum class Tail(private val tail: Int) {
        TOP(0), LEFT(1), RIGHT(2), BOTTOM(3);

        fun getTail() = tail
    }

    /**
     * Template for the text: calculateTextBounds hands the StaticLayout a copy, so changes made
     * here only show once the layout is rebuilt.
     */
    private val mTextPaint: Paint
    private val mBackgroundPaint: Paint
    private val mShadowPaint: Paint
    private val mStrokePaint: Paint
    private val mTextBounds: Rect = Rect()

    private var mStaticLayout: StaticLayout? = null

    private val balloonRadius: Float
    val tailWidth: Float
    private val tailLength: Float
    private val tailRadius: Float
    /**
     * Margin on every side between the view bounds and the outline, where the blurred shadow and
     * the tail are drawn.
     */
    private var outerPadding: Float
    private var verticalPadding: Float
    private var paddingHorizontal: Float
    /**
     * Alignment, maxWidth and text all change the wrapped layout and therefore the measured size,
     * so each setter rebuilds the layout and requests a new measure.
     */
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
        set(alignment) {
            field = alignment
            calculateTextBounds()
            requestLayout()
            invalidate()
        }
    var maxWidth: Int = Int.MAX_VALUE
        set(maxWidth) {
            field = maxWidth
            calculateTextBounds()
            requestLayout()
            invalidate()
        }
    var text: String = ""
        set(text) {
            field = text
            calculateTextBounds()
            requestLayout()
            invalidate()
        }

    /**
     * Only redraws, because balloonSize does not depend on which side carries the tail.
     */
    var tail: Tail = Tail.TOP
        set(tail) {
            field = tail
            invalidate()
        }

    var dropShadow: Boolean = true
        set(dropShadow) {
            field = dropShadow

            // BlurMaskFilter is not drawn under hardware acceleration, so the shadow needs a
            // software layer, which is dropped again when there is no shadow.
            if (dropShadow) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            } else {
                setLayerType(LAYER_TYPE_NONE, null)
            }

            invalidate()
        }

    private var mBalloonColor: Int = Palette.getColor(R.color.float_bg, resources)
    /**
     * Tail position along its side in pixels; any negative value means centred, as resolved in
     * getBezierPath.
     */
    private var offset: Float = -1f
    /**
     * When true, offset counts back from the far end of the side instead of from the near end.
     */
    private var isOffsetReverse = false

    init {
        // text
        mTextPaint = Paint().apply {
            textSize = AppHelpers.spToPx(TEXT_SIZE_SP, context).toFloat()
            typeface = Typeface.DEFAULT
            color = Palette.getColor(R.color.adaptiveGrey_900, resources)
            isAntiAlias = true
        }

        // background
        mBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = mBalloonColor
            isAntiAlias = true
        }

        // shadow
        mShadowPaint = Paint().apply {
            style = Paint.Style.FILL
            // Base shadow alpha of 88 out of 255; setAlpha rescales this same base.
            color = ColorUtils.setAlphaComponent(
                Palette.getColor(R.color.balloon_shadow, resources),
                88
            )
            isAntiAlias = true
            maskFilter = BlurMaskFilter(SHADOW_RADIUS, BlurMaskFilter.Blur.NORMAL)
        }

        // stroke
        mStrokePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = AppHelpers.dpToPx(0.5f, context).toFloat()
            color = Palette.getColor(R.color.adaptiveGreyOpacity_100, resources)
            isAntiAlias = true
        }

        balloonRadius = AppHelpers.dpToPx(BALLOON_RADIUS_DIP, context).toFloat()
        tailWidth = AppHelpers.dpToPx(TAIL_WIDTH_DIP, context).toFloat()
        tailLength = AppHelpers.dpToPx(TAIL_HEIGHT_DIP, context).toFloat()
        tailRadius = AppHelpers.dpToPx(TAIL_RADIUS_DIP, context).toFloat()
        outerPadding = AppHelpers.dpToPx(PADDING_OUTER_DIP, context).toFloat()
        verticalPadding = AppHelpers.dpToPx(PADDING_VERTICAL_DIP, context).toFloat()
        paddingHorizontal = AppHelpers.dpToPx(PADDING_HORIZONTAL_DIP, context).toFloat()

        // Locals start from the same defaults as the fields, so attributes absent from XML keep
        // them.
        var text = ""
        var dropShadow = true
        var tail = Tail.TOP
        var offset: Float = -1f
        var offsetReverse = false
        var textSize = AppHelpers.spToPx(TEXT_SIZE_SP, context)
        var textColor = Palette.getColor(R.color.adaptiveGrey_900, resources)
        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
        var maxWidth = Int.MAX_VALUE
        var balloonColor = Palette.getColor(R.color.float_bg, resources)
        var verticalPadding: Float = AppHelpers.dpToPx(PADDING_VERTICAL_DIP, context).toFloat()
        var paddingHorizontal: Float = AppHelpers.dpToPx(PADDING_HORIZONTAL_DIP, context).toFloat()
        var paddingOuter: Float = AppHelpers.dpToPx(PADDING_OUTER_DIP, context).toFloat()

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Balloon,
                0, 0
            )

            // Walks only the attributes actually present in the XML.
            val n = a.indexCount
            (0 until n).forEach { i ->
                val item = a.getIndex(i)
                when (item) {
                    R.styleable.Balloon_android_text -> text = a.getString(item) ?: text
                    R.styleable.Balloon_android_textSize -> textSize =
                        a.getDimensionPixelSize(item, textSize)
                    R.styleable.Balloon_android_textColor -> textColor =
                        a.getColor(item, textColor)
                    R.styleable.Balloon_dropShadow -> dropShadow = a.getBoolean(item, dropShadow)
                    R.styleable.Balloon_tail -> tail = Tail.values()[a.getInt(item, 0)]
                    R.styleable.Balloon_tailOffset -> offset =
                        a.getDimensionPixelSize(item, offset.toInt()).toFloat()
                    R.styleable.Balloon_tailReverse -> offsetReverse =
                        a.getBoolean(item, offsetReverse)
                    // The integer is an index into Layout.Alignment's declaration order.
                    R.styleable.Balloon_alignment -> alignment =
                        Layout.Alignment.values()[a.getInt(item, 2)]
                    R.styleable.Balloon_maxWidth -> maxWidth =
                        a.getDimensionPixelSize(item, Int.MAX_VALUE)
                    R.styleable.Balloon_balloonColor -> balloonColor = a.getColor(item, balloonColor)
                    R.styleable.Balloon_verticalPadding -> verticalPadding =
                        a.getDimension(item, verticalPadding)
                    R.styleable.Balloon_horizontalPadding -> paddingHorizontal =
                        a.getDimension(item, paddingHorizontal)
                    R.styleable.Balloon_outerPadding -> paddingOuter =
                        a.getDimension(item, paddingOuter)
                }
            }
            a.recycle()
        }

        // Must come before the text setter, which builds the first StaticLayout with this paint.
        mTextPaint.textSize = textSize.toFloat()
        this.text = text
        this.dropShadow = dropShadow
        this.tail = tail
        this.alignment = alignment
        this.maxWidth = maxWidth

        // Paddings, colour and offset are applied after the other setters.
        setTextColor(textColor)
        setOffset(offset, offsetReverse)
        setBalloonColor(balloonColor)
        setVerticalPadding(verticalPadding)
        setHorizontalPadding(paddingHorizontal)
        setOuterPadding(paddingOuter)
    }

    /**
     * A new typeface changes glyph widths, so the layout is rebuilt and the view remeasured.
     */
    fun setFont(font: TDSFont) = mTextPaint.run {
        typeface = font.toTypeface(context)
        calculateTextBounds()
        requestLayout()
        invalidate()
    }

    /**
     * Padding does not affect wrapping, so the padding setters only remeasure and redraw without
     * rebuilding the text layout.
     */
    fun setOuterPadding(@Px outerPadding: Float) {
        this.outerPadding = outerPadding
        requestLayout()
        invalidate()
    }

    fun setVerticalPadding(@Px verticalPadding: Float) {
        this.verticalPadding = verticalPadding
        requestLayout()
        invalidate()
    }

    fun setHorizontalPadding(@Px horizontalPadding: Float) {
        this.paddingHorizontal = horizontalPadding
        requestLayout()
        invalidate()
    }

    /**
     * Wraps at the widest explicit line, capped by maxWidth. Example: lines measuring 120 and 80
     * px with maxWidth 100 give a 100 px layout in which the first line wraps; with maxWidth unset
     * the width stays 120. Empty text splits into one empty line measuring 0.
     */
    private fun calculateTextBounds() {
        mTextPaint.getTextBounds(text, 0, text.length, mTextBounds)
        val maxLineWidth = text.split("\n")
            .map { mTextPaint.measureText(it) }
            .maxOrNull() ?: 0f
        val wrapWidth = min(maxWidth.toFloat(), maxLineWidth)
        mStaticLayout = StaticLayout(
            text,
            TextPaint(mTextPaint),
            ceil(wrapWidth).toInt(),
            alignment,
            1f,
            0f,
            true
        )
    }

    val horizontalPadding: Float
        get() = outerPadding

    val cornerRadius: Float
        get() = balloonRadius

    /**
     * Width of the outline alone, without the outer padding on both sides; actualWidth also drops
     * both corner radii, leaving the straight run of the top and bottom edges.
     */
    val balloonWidth: Float
        get() = measuredWidth - outerPadding * 2
    val actualWidth: Float
        get() = balloonWidth - cornerRadius * 2

    /**
     * Full view size. Example: a 100 px layout with 40 px horizontal and 48 px outer padding gives
     * 100 + 2 × 88 = 276 px wide. The height adds the layout's top and bottom padding adjustments
     * and removes one tail length.
     */
    private val balloonSize: SizeF
        get() {
            val layoutWidth = mStaticLayout?.width ?: 0
            val layoutHeight = mStaticLayout?.height ?: 0
            val topPadding = mStaticLayout?.topPadding ?: 0
            val bottomPadding = mStaticLayout?.bottomPadding ?: 0

            return SizeF(
                layoutWidth + (paddingHorizontal + outerPadding) * 2,
                layoutHeight + topPadding - bottomPadding + (verticalPadding + outerPadding) * 2 - tailLength
            )
        }

    /**
     * Traces the outline clockwise in screen coordinates, starting where the top-left corner ends
     * and shifted by outerPadding on both axes. Each side is either a straight edge or an edge
     * with the tail notch, followed by a quadratic corner.
     */
    private fun getBezierPath(
        width: Int,
        height: Int,
        tail: Tail,
        offset: Float
    ) = Path().apply {
        // Example with width 200, tailWidth 28 and balloonRadius 12 (px): a negative offset gives
        // 100 − 28 = 72; an offset of 10 reversed gives 200 − 28 − 10 − 24 = 138.
        var tailOffset = offset
        if (tailOffset >= 0) {
            if (isOffsetReverse) {
                val length = if (tail == Tail.TOP || tail == Tail.BOTTOM) width else height
                tailOffset = length - tailWidth - offset - balloonRadius * 2
            }
        } else {
            tailOffset = when (tail) {
                Tail.TOP -> width / 2f
                Tail.BOTTOM -> width / 2f
                Tail.LEFT -> height / 2f
                Tail.RIGHT -> height / 2f
            } - tailWidth
        }
        moveTo(balloonRadius + outerPadding, outerPadding) // TOP-LEFT

        if (tail == Tail.TOP) {
            // The notch runs half the tail width minus tailRadius out to the tip, curves over it,
            // and comes back, covering exactly tailWidth along the edge. The final line subtracts
            // tailWidth and tailOffset, so the edge ends where the plain edge in the else branch
            // would.
            rLineTo(tailOffset, 0f)
            rLineTo(tailWidth / 2f - tailRadius, -tailLength + tailRadius)
            rQuadTo(tailRadius, -tailRadius, tailRadius * 2, 0f)
            rLineTo(tailWidth / 2f - tailRadius, tailLength - tailRadius)
            rLineTo(width - balloonRadius - tailLength - tailWidth - tailOffset, 0f)
        } else {
            rLineTo(width - balloonRadius - tailLength, 0f) // TOP
        }

        rQuadTo(balloonRadius, 0f, balloonRadius, balloonRadius) // TOP-RIGHT

        // Same notch turned outward to the right; the BOTTOM and LEFT branches below repeat it
        // with the signs flipped, walking back toward the start.
        if (tail == Tail.RIGHT) {
            rLineTo(0f, tailOffset)
            rLineTo(tailLength - tailRadius, tailWidth / 2f - tailRadius)
            rQuadTo(tailRadius, tailRadius, 0f, tailRadius * 2)
            rLineTo(-tailLength + tailRadius, tailWidth / 2f - tailRadius)
            rLineTo(0f, height - balloonRadius - tailLength - tailWidth - tailOffset)
        } else {
            rLineTo(0f, height - balloonRadius - tailLength) // RIGHT
        }

        rQuadTo(0f, balloonRadius, -balloonRadius, balloonRadius) // BOTTOM-RIGHT

        if (tail == Tail.BOTTOM) {
            rLineTo(-tailOffset, 0f)
            rLineTo(-tailWidth / 2f + tailRadius, tailLength - tailRadius)
            rQuadTo(-tailRadius, tailRadius, -tailRadius * 2, 0f)
            rLineTo(-tailWidth / 2f + tailRadius, -tailLength + tailRadius)
            rLineTo(-width + balloonRadius + tailLength + tailWidth + tailOffset, 0f)
        } else {
            rLineTo(-width + balloonRadius + tailLength, 0f) // BOTTOM
        }

        rQuadTo(-balloonRadius, 0f, -balloonRadius, -balloonRadius) // BOTTOM-LEFT

        if (tail == Tail.LEFT) {
            rLineTo(0f, -tailOffset)
            rLineTo(-tailLength + tailRadius, -tailWidth / 2f + tailRadius)
            rQuadTo(-tailRadius, -tailRadius, 0f, -tailRadius * 2f)
            rLineTo(tailLength - tailRadius, -tailWidth / 2f + tailRadius)
            rLineTo(0f, -height + balloonRadius + tailLength + tailWidth + tailOffset)
        } else {
            rLineTo(0f, -height + balloonRadius + tailLength) // LEFT
        }

        rQuadTo(0f, -balloonRadius, balloonRadius, -balloonRadius) // TOP-LEFT

        close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val balloonSize = balloonSize
        // Path size excludes the outer padding, which the path itself adds back as its starting
        // offset.
        val width = (balloonSize.width - outerPadding * 2).toInt()
        val height = (balloonSize.height - outerPadding * 2).toInt()
        val path = getBezierPath(width, height, tail, offset)
        // Built separately because Path.offset moves the path in place, which would also shift the
        // balloon body.
        val shadowPath = getBezierPath(width, height, tail, offset)
        shadowPath.run {
            offset(0f, AppHelpers.dpToPx(SHADOW_OFFSET_DIP, context).toFloat())
        }

        // Draw order matters: the shadow goes first so the fill covers it, then the stroke
        // outlines the fill, and the text is drawn last on top.
        if (dropShadow) {
            canvas.drawPath(shadowPath, mShadowPaint)
        }
        canvas.drawPath(path, mBackgroundPaint)
        canvas.drawPath(path, mStrokePaint)
        // save/restore keeps the text translation from leaking into later drawing on this canvas.
        canvas.save()
        // Starts the text inside both paddings, raised by half a tail length and 1 dp.
        canvas.translate(
            paddingHorizontal + outerPadding,
            verticalPadding + outerPadding - tailLength / 2f - AppHelpers.dpToPx(1, context)
        )
        mStaticLayout?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val balloonSize = balloonSize
        // Ignores the incoming specs and always measures exactly to balloonSize.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                balloonSize.width.toInt(),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                balloonSize.height.toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * The compiler treats the paint as never null, so the check below would be flagged without
     * this suppression.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // The base View constructor may call this before init has created the paints.
        if (mShadowPaint == null) return
        mShadowPaint.color = ColorUtils.setAlphaComponent(
            Palette.getColor(R.color.balloon_shadow, resources),
            (88 * alpha).toInt()
        )
        // Takes the alpha byte of the base balloon colour and scales it: 0xFF at alpha 0.5 gives
        // 127.
        mBackgroundPaint.alpha = (((mBalloonColor shr 24 and 0xFF) * alpha).toInt())
        val strokeColor = Palette.getColor(R.color.adaptiveGreyOpacity_100, resources)
        mStrokePaint.alpha = (((strokeColor shr 24 and 0xFF) * alpha).toInt())
        // Set directly on the layout's own paint, because the StaticLayout holds a copy of
        // mTextPaint that does not see changes to it.
        mStaticLayout?.run {
            paint.alpha = (alpha * 255).toInt()
        }
        invalidate()
    }

    /**
     * Skips the rebuild when the colour is unchanged; otherwise the rebuild is needed because the
     * layout holds a copy of the paint.
     */
    fun setTextColor(@ColorInt color: Int) {
        if (color != mTextPaint.color) {
            mTextPaint.color = color
            calculateTextBounds()
            invalidate()
        }
    }

    /**
     * Kept separately so setAlpha can scale from the colour's original alpha rather than an
     * already reduced one.
     */
    fun setBalloonColor(@ColorInt color: Int) {
        mBalloonColor = color
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setOffset(offset: Float, isOffsetReverse:Boolean = false) {
        this.offset = offset
        this.isOffsetReverse = isOffsetReverse
        invalidate()
    }

    companion object {
        private const val TEXT_SIZE_SP = 15f
        private const val BALLOON_RADIUS_DIP = 6f
        private const val TAIL_WIDTH_DIP = 14f
        private const val TAIL_RADIUS_DIP = 1f
        private const val TAIL_HEIGHT_DIP = 7f
        private const val SHADOW_RADIUS = 32f
        private const val SHADOW_OFFSET_DIP = 4f
        private const val PADDING_HORIZONTAL_DIP = 20f
        private const val PADDING_VERTICAL_DIP = 16f
        private const val PADDING_OUTER_DIP = 24f
    }
}
