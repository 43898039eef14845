/*
 * Lays out children in a ConstraintLayout and shows them inside a rounded outline, with an
 * optional border and a blurred drop shadow. Any background color is turned into a
 * BezierRoundDrawable, and the radius and roundType setters keep that drawable up to date. In
 * draw, the shadow path is painted first, offset downward by mShadowDy. In dispatchDraw, children
 * and the border are drawn into an offscreen layer, and then the corner slivers from
 * TDSPath.getBezierPathInverse are erased. XML attributes are applied in init through the same
 * setters.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import kotlin.math.pow

@Suppress("UNUSED")
open class TDSRoundLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each setter returns early when the value is unchanged, which avoids redundant drawable
     * updates and redraws.
     */
    var radius = 0f
        set(value) {
            if(value == field) return
            field = value
            updateDrawable()
            invalidate()
        }
    var roundElevation = 0f
        set(value) {
            if(value == field) return
            field = value
            val dip = CommonUtils.convertPxToDip(value, context)
            // The blur radius is 0.8 times the elevation in pixels.
            mShadowPaint.maskFilter = BlurMaskFilter(value * 0.8f, BlurMaskFilter.Blur.NORMAL)
            mShadowPaint.color = ColorUtils.setAlphaComponent(
                mShadowPaint.color,
                kotlin.math.max(51, 255 - (dip.pow(2)).toInt())
            )
            // The downward offset is dip/8 + 1, capped at 3 dip. For example, 8 dip gives 2 dip,
            // and 16 dip or more gives 3 dip.
            mShadowDy = CommonUtils.convertDipToPx(
                (dip / 8f).plus(1f).coerceAtMost(3f),
                context
            ).toFloat()
            invalidate()
        }
    var strokeWidth = 0f
        set(value) {
            if(value == field) return
            field = value
            // The stroke is centred on a path that lies on the view's edge. Its outer half falls
            // outside the saved layer bounds and the erased corners, so only the inner half,
            // strokeWidth wide, stays visible.
            mStrokePaint.strokeWidth = value * 2
            invalidate()
        }
    @TDSPath.Round
    var roundType: Int = TDSPath.ROUND_ALL
        set(value) {
            if(value == field) return
            field = value
            updateDrawable()
            invalidate()
        }
    var strokeColor: Int = 255
        set(value) {
            if(value == field) return
            field = value
            mStrokePaint.color = value
            invalidate()
        }
    /**
     * This is passed as closed to the border path. When false, a short part of the top edge is
     * left without a stroke.
     */
    var closeBorder = true
        set(value) {
            if(value == field) return
            field = value
            invalidate()
        }

    /**
     * With CLEAR mode, drawing this paint erases the pixels under the path in the current layer.
     */
    private val mClearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val mStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val mShadowPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Palette.getColor(R.color.grey_500, resources)
    }
    /**
     * This stays at 3 dip until roundElevation is set to a new value.
     */
    private var mShadowDy: Float = CommonUtils.convertDipToPx(3f, context).toFloat()

    init {
        // Used when the backgroundColor attribute is absent.
        var backgroundColor = 255

        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.TDSRoundLayout, 0, 0).run {
                val indexCount = this.indexCount
                if (indexCount > 0) {
                 
                    for (i in 0 until indexCount) {
                        val attr = getIndex(i)

                        when (attr) {
                            R.styleable.TDSRoundLayout_radius ->
                                radius = getDimensionPixelSize(attr, 0).toFloat()
                            R.styleable.TDSRoundLayout_strokeWidth ->
                                strokeWidth = getDimensionPixelSize(attr, 0).toFloat()
                            R.styleable.TDSRoundLayout_strokeColor ->
                                strokeColor = getColor(attr, 255)
                            R.styleable.TDSRoundLayout_roundType ->
                                roundType = getInteger(attr, TDSPath.ROUND_ALL)
                            R.styleable.TDSRoundLayout_backgroundColor ->
                                backgroundColor = getColor(attr, 255)
                            R.styleable.TDSRoundLayout_roundElevation ->
                                roundElevation = getDimensionPixelSize(attr, 0).toFloat()
                        }
                    }
                }
                recycle()
            }
        }


        // Runs after all attributes are read, so the background drawable is built with the final
        // radius and roundType. The setters could not update it earlier because no
        // BezierRoundDrawable existed yet.
        setBackgroundColor(backgroundColor)
    }

    /**
     * Changes only a BezierRoundDrawable background. Any other background is left as it is.
     */
    private fun updateDrawable() {
        (background as? BezierRoundDrawable)?.let {
            it.radius = radius
            it.round = roundType
            it.invalidateSelf()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer limits the CLEAR erase to the children and border. The background,
        // drawn earlier on the main canvas, is not affected.
        val count =
            canvas.saveLayer(RectF(0f, 0f, width.toFloat(), height.toFloat()), null)


        super.dispatchDraw(canvas)

        // This reads the paint width, which is twice strokeWidth, so a strokeWidth of 0 skips the
        // border.
        if (mStrokePaint.strokeWidth > 0f) {
            canvas.drawPath(TDSPath.getBezierPath(this, radius, roundType, closeBorder), mStrokePaint)
        }

        // The erase runs after the border, so it also trims the border's outer part at the rounded
        // corners.
        canvas.drawPath(
            TDSPath.getBezierPathInverse(this, radius, roundType),
            mClearPaint
        )

        // Restoring composites the rounded result onto the main canvas.
        canvas.restoreToCount(count)
    }

    override fun draw(canvas: Canvas) {
        // The shadow is drawn before super.draw, so the background and children cover it, and only
        // the part shifted below the outline and the blur stays visible.
        if (roundElevation > 0f) {
            TDSPath.getBezierPath(this, radius, roundType).apply {
                offset(0f, mShadowDy)
                canvas.drawPath(this, mShadowPaint)
            }
        }
        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This only happens if elevation is positive at attach time. It lets the blurred shadow
        // draw outside this view's bounds, and it changes the parent's clipping for all of the
        // parent's children.
        if (roundElevation > 0f && parent is ViewGroup) {
            (parent as ViewGroup).apply {
                clipChildren = false
                clipToPadding = false
            }
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        // Limits the foreground and scroll bars to the rounded outline.
        canvas.clipPath(TDSPath.getBezierPath(this, radius, roundType))
        super.onDrawForeground(canvas)
    }

    override fun setBackground(background: Drawable?) {
        // Color drawables become rounded drawables. Any other drawable is drawn as it is, because
        // the background is not inside the erased layer.
        if (background is ColorDrawable) {
            setBackgroundColor(background.color)
        } else {
            super.setBackground(background)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // Each call creates a new drawable that uses the current radius and roundType.
        super.setBackground(BezierRoundDrawable(color, radius, roundType))
    }

}
