/*
 * Draws an image into a new bitmap of fixed size, inset by padding and framed by a 1dp
 * rounded-rectangle outline, with an optional fill behind it. The image can also be tinted. Sizes
 * are stored as given and converted with CommonUtils.convertDipToPx on each transform() call. The
 * secondary constructor builds a square version, and key() lists every argument, so Picasso shares
 * cached results only between instances with equal arguments.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF

import com.squareup.picasso.Transformation

import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

class RoundRectTransformation(
    private val width: Float = 40f,
    private val height: Float = 40f,
    private val padding: Float = 8f,
    private val color: Int = Color.WHITE,
    private val radius: Float = 6f,
    private val rectColor: Int = Palette.adaptiveGreyOpacity_100,
    private val rectBg: Int = Palette.transparent
) : Transformation {

    /**
     * Square form: size is used as both width and height.
     */
    constructor(
        size: Float = 40f,
        padding: Float = 8f,
        color: Int = Color.WHITE,
        radius: Float = 6f,
        rectColor: Int = Palette.adaptiveGreyOpacity_100,
        rectBg: Int = Palette.transparent
    ) : this(size, size, padding, color, radius, rectColor, rectBg)

    override fun key(): String {
        return StringBuilder("width:")
            .append(width)
            .append(",height:")
            .append(height)
            .append(",padding:")
            .append(padding)
            .append(",color:")
            .append(color)
            .append(",radius:")
            .append(radius)
            .append(",rectColor:")
            .append(rectColor)
            .append(",rectBg:")
            .append(rectBg)
            .toString()
    }

    override fun transform(source: Bitmap): Bitmap {
        // These local values shadow the properties with their converted pixel values. The
        // properties themselves stay in their unconverted units for key().
        val padding = CommonUtils.convertDipToPx(padding)
        val width = CommonUtils.convertDipToPx(width).toFloat()
        val height = CommonUtils.convertDipToPx(height).toFloat()
        val radius = CommonUtils.convertDipToPx(radius).toFloat()

        // The output size depends only on the constructor values and never on the source. The
        // source is scaled to fit.
        val output = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        val filter = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(output)
        // This is the area the image is drawn into. For example, a 40x40 px output with 8 px
        // padding gives (8, 8, 32, 32), so the image is stretched to 24x24.
        val src = Rect(padding, padding, width.toInt() - padding, height.toInt() - padding)

        paint.color = rectColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = CommonUtils.convertDipToPx(1f).toFloat()

        // The rect is inset by half the stroke width because a stroke is centred on the path. This
        // keeps the whole outline inside the bitmap. For example, a 3 px stroke on a 120 px width
        // gives edges at 1.5 and 118.5.
        val rect = RectF(
            paint.strokeWidth / 2f, paint.strokeWidth / 2f,
            width - paint.strokeWidth / 2f, height - paint.strokeWidth / 2f
        )
        // The fill is skipped when rectBg equals Palette.transparent. When it is drawn, it goes
        // under the outline.
        if (rectBg != Palette.transparent) {
            val paintBg = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
            paintBg.color = rectBg
            paintBg.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, radius, radius, paintBg)
        }
        canvas.drawRoundRect(rect, radius, radius, paint)

        // White means no tint. Any other colour is applied with SRC_ATOP, which recolours the
        // image's pixels but keeps their alpha, so the image's shape stays the same.
        if (color != Color.WHITE) {
            filter.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        // A null source rect means the whole source is drawn, scaled into src. The image is drawn
        // after the outline, so it covers the outline wherever padding is smaller than the stroke.
        canvas.drawBitmap(source, null, src, filter)
        source.recycle()

        return output
    }
}
