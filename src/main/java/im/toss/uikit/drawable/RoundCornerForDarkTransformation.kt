package im.toss.uikit.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.squareup.picasso.Transformation
import im.toss.uikit.CommonUtils
import im.toss.uikit.extensions.isNightMode

/**
 * 다크모드 일 때만 둥근 사각형을 적용한다. 그 외에는 `렌더링X`
 * Image 를 비율을 유지한 채 width, height 안에 맞춘다.
 *
 * @property width 그려질 width, DP
 * @property height 그려질 height, DP
 * @property radius 적용할 radius 의 DP 값 (default 8dp)
 */
class RoundCornerForDarkTransformation(
    val context: Context,
    val width: Float,
    val height: Float,
    val radius: Float = 8F,
) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // Outside night mode the source is returned untouched, and it is not recycled.
        if (!context.isNightMode()) return source

        val realWidth = CommonUtils.convertDipToPx(width, context).toFloat()
        val realHeight = CommonUtils.convertDipToPx(height, context).toFloat()

        // 비율 유지하며 맞춤
        val finalWidth: Int
        val finalHeight: Int
        // Picks the smaller scale so the image fits inside. A 600x600 source into 300x150 px gives
        // 150x150.
        if ((realWidth / source.width) > (realHeight / source.height)) {
            finalWidth = (source.width * realHeight / source.height).toInt()
            finalHeight = realHeight.toInt()
        } else {
            finalHeight = (source.height * realWidth / source.width).toInt()
            finalWidth = realWidth.toInt()
        }

        val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val result = Canvas(bitmap)
        val roundedImage = RoundedBitmapDrawableFactory.create(context.resources, source)
        // The bounds keep the source ratio, so drawing into them does not distort the image.
        roundedImage.setBounds(0, 0, finalWidth, finalHeight)
        roundedImage.cornerRadius = CommonUtils.convertDipToPx(this.radius, context).toFloat()
        roundedImage.draw(result)

        source.recycle()

        return bitmap
    }

    override fun key(): String {
        // The key uses pixel sizes and the night-mode flag, so a density change or a theme change
        // produces a separate cache entry.
        return "RoundCornerForDarkTransformation(width:${CommonUtils.convertDipToPx(width, context)},height:${CommonUtils.convertDipToPx(height, context)},radius:${CommonUtils.convertDipToPx(radius, context)},isNightMode:${context.isNightMode()})"
    }
}
