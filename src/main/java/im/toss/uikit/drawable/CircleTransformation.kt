/*
 * Picasso transformation that draws a bitmap into a square of fixed size. It first paints an
 * optional filled background circle and a stroked border circle, then draws the source scaled into
 * a rectangle inset by the padding. Size, padding and border are dp values converted to px. When
 * padding is zero or negative, an opaque circular mask is drawn first and SRC_IN keeps the source
 * only inside it; otherwise the source is drawn as a plain rectangle over the circles. An optional
 * color tints the source through SRC_ATOP, and key lists every parameter for caching.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.ColorInt
import com.squareup.picasso.Transformation
import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

class CircleTransformation(
        private val size: Float = 40f,
        private val padding: Float = 8f,
        private val borderSize: Float = 1f,
        @ColorInt private val color: Int? = null,
        @ColorInt private val borderColor: Int = Palette.adaptiveGreyOpacity_100,
        @ColorInt private val bgColor: Int? = null
) : Transformation {

    override fun key(): String = buildString {
        append("size:")
        append(size)
        append(",padding:")
        append(padding)
        append(",borderSize:")
        append(borderSize)
        append(",color:")
        append(color)
        append(",borderColor:")
        append(borderColor)
        append(",bgColor:")
        append(bgColor)
    }

    override fun transform(source: Bitmap): Bitmap {
        // This local px value hides the dp field; the mask check further down reads the dp value
        // through this.padding.
        val padding = CommonUtils.convertDipToPx(padding)

        val width = CommonUtils.convertDipToPx(size).toFloat()  // 이미지 가로 사이즈, padding 고려 안함
        val height = CommonUtils.convertDipToPx(size).toFloat() // 이미지 세로 사이즈, padding 고려 안함
        val outWidth = CommonUtils.convertDipToPx(size)
        val outHeight = CommonUtils.convertDipToPx(size)

        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG) 
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(output)

        // The destination rect is inset by the padding on every side. For example, if
        // convertDipToPx doubles values, size 40 and padding 8 give an 80px output with the source
        // drawn into (16,16)-(64,64).
        val src = Rect(padding, padding, outWidth - padding, outHeight - padding)

        bgColor?.let {
            val backgroundPaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
                color = it
                style = Paint.Style.FILL
            }
            canvas.drawCircle(width / 2, height / 2, minOf(width / 2, height / 2), backgroundPaint)
        }

        paint.apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = CommonUtils.convertDipToPx(borderSize).toFloat()
        }

        // The radius is reduced by half the stroke, because a stroke is centred on the path and
        // would otherwise be clipped at the bitmap edge.
        canvas.drawCircle(width / 2, height / 2, minOf(width / 2, height / 2) - paint.strokeWidth / 2, paint)

        if (color != null) {
            maskPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        // Without padding, the source is clipped to a circular mask
        if (this.padding <= 0f) {
            maskPaint.isAntiAlias = true
            // This is opaque black (ARGB 0xFF000000). The mask only needs full alpha, so that
            // SRC_IN keeps the source inside the circle.
            maskPaint.color = -0x1000000
            canvas.drawCircle(width / 2, height / 2, width / 2, maskPaint)
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(source, null, src, maskPaint)

        // The source is recycled because a new bitmap is returned in its place.
        source.recycle()

        return output
    }

}
