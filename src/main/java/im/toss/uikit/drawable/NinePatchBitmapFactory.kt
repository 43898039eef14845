/*
 * Builds a stretchable drawable at run time from a nine-patch image stored in the app's assets.
 * The asset is decoded, and its black top-row and left-column markers are read into stretch
 * ranges. The one-pixel border is then cropped off and the image rescaled, and the ranges are
 * packed into a chunk that NinePatchDrawable takes together with that bitmap. The ranges and the
 * trimmed bitmap are scaled by the same density factor, so their coordinates line up.
 * createNinePatchDrawable is the entry point and calls the private steps in that order; nothing is
 * kept between calls.
 */
package im.toss.uikit.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.io.BufferedInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

object NinePatchBitmapFactory {
    private const val NO_COLOR = 0x00000001

    /**
     * Scans the top row for x ranges and the left column for y ranges, skipping the corner pixels;
     * only fully opaque pure black counts as a marker. Positions are shifted by one to drop the
     * border and multiplied by the density factor. At 480 dpi (factor 1), black pixels at columns
     * 3 to 5 give start 2 and end 5, so end points one past the last stretched pixel.
     */
    private fun checkBitmap(bitmap: Bitmap, resources: Resources): RangeLists {
        val width = bitmap.width
        val height = bitmap.height
        val scale = getScale(resources)
        val rangeListX: MutableList<Range> = ArrayList()

        var color: Int
        var detectedAlpha = -1

        for (i in 1 until width - 1) {
            color = bitmap.getPixel(i, 0)
            val alpha = Color.alpha(color)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            if (alpha == 0xFF && red == 0x00 && green == 0x00 && blue == 0x00) {
                if (detectedAlpha == -1) {
                    detectedAlpha = i - 1
                }
            } else if (detectedAlpha != -1) {
                val range = Range()
                range.start = (detectedAlpha * scale).toInt()
                range.end = ((i - 1) * scale).toInt()
                rangeListX.add(range)
                detectedAlpha = -1
            }
        }
        // A run that reaches the last inner pixel has no following non-black pixel to close it, so
        // it is closed here at the inner width.
        if (detectedAlpha != -1) {
            val range = Range()
            range.start = (detectedAlpha * scale).toInt()
            range.end = ((width - 2) * scale).toInt()
            rangeListX.add(range)
        }
        for (range in rangeListX) {
            println("(" + range.start.toString() + "," + range.end + ")")
        }

        // Reset so the column scan starts with no open run left over from the row scan.
        detectedAlpha = -1
        val rangeListY: MutableList<Range> = ArrayList()
        for (i in 1 until height - 1) {
            color = bitmap.getPixel(0, i)
            val alpha = Color.alpha(color)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            if (alpha == 0xFF && red == 0x00 && green == 0x00 && blue == 0x00) {
                if (detectedAlpha == -1) {
                    detectedAlpha = i - 1
                }
            } else if (detectedAlpha != -1) {
                val range = Range()
                range.start = (detectedAlpha * scale).toInt()
                range.end = ((i - 1) * scale).toInt()
                rangeListY.add(range)
                detectedAlpha = -1
            }
        }
        if (detectedAlpha != -1) {
            val range = Range()
            range.start = (detectedAlpha * scale).toInt()
            range.end = ((height - 2) * scale).toInt()
            rangeListY.add(range)
        }
        for (range in rangeListY) {
            println("(" + range.start.toString() + "," + range.end + ")")
        }
        val rangeLists = RangeLists()
        rangeLists.rangeListX = rangeListX
        rangeLists.rangeListY = rangeListY
        return rangeLists
    }

    private fun createNinePatchWithCapInsets(
        resources: Resources,
        bitmap: Bitmap,
        xDivs: List<Range>?,
        yDivs: List<Range>?,
        srcName: String?,
    ): NinePatchDrawable {
        // Chunk and trimmed bitmap go straight to the drawable; the empty Rect gives zero padding
        // on every side.
        val byteBuffer = getByteBuffer(xDivs!!, yDivs!!)
        return NinePatchDrawable(resources, bitmap, byteBuffer.array(), Rect(), srcName)
    }

    // Serialized nine-patch chunk: header bytes, seven offset/padding ints, x/y divs, nine region colors
    private fun getByteBuffer(xDivs: List<Range>, yDivs: List<Range>): ByteBuffer {
        // Size is 4 header bytes, seven ints, two ints per div and nine ints; one x div and one y
        // div give 4 + 28 + 8 + 8 + 36 = 84 bytes.
        val byteBuffer = ByteBuffer.allocate(4 + 4 * 7 + 4 * xDivs.size * 2 + 4 * yDivs.size * 2 + 4 * 9)
        // Set before any putInt so every int below is written in native order.
        byteBuffer.order(ByteOrder.nativeOrder())
        byteBuffer.put(0x01.toByte())
        // Each div contributes two values, its start and end, so the count bytes hold twice the
        // list sizes.
        byteBuffer.put((2 * xDivs.size).toByte())
        byteBuffer.put((2 * yDivs.size).toByte())
        byteBuffer.put(0x09.toByte())
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)

        // All x pairs come before all y pairs, matching the order of the counts in the header.
        for (range in xDivs) {
            byteBuffer.putInt(range.start)
            byteBuffer.putInt(range.end)
        }
        for (range in yDivs) {
            byteBuffer.putInt(range.start)
            byteBuffer.putInt(range.end)
        }
        for (i in 1..9) {
            byteBuffer.putInt(0x00000001)
        }
        return byteBuffer
    }

    /**
     * Ratio of the screen density to 480 dpi: 480 dpi gives 1 and 240 dpi gives 0.5, so divs and
     * pixels shrink or grow together.
     */
    private fun getScale(resources: Resources): Float {
        return resources.displayMetrics.densityDpi.toFloat() / 480
    }

    private fun trimBitmap(bitmap: Bitmap, resources: Resources): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scale = getScale(resources)
        // Crops the one-pixel marker border, then scales by the same factor as the divs. Filtering
        // is off. At 240 dpi, a 100x50 source is cropped to 98x48 and then scaled to 49x24.
        val scaleBitmap = Bitmap.createBitmap(bitmap, 1, 1, width - 2, height - 2)
        return Bitmap.createScaledBitmap(scaleBitmap, ((width - 2) * scale).toInt(), ((height - 2) * scale).toInt(), false)
    }

    @Suppress("unused")
    fun createNinePatchDrawable(context: Context, fileName: String): NinePatchDrawable {
        val assetManager = context.assets
        var inputStream: BufferedInputStream? = null
        // An IOException from opening or reading is printed and replaced by a zero-size bitmap;
        // finally closes the stream on both paths and ignores close errors.
        val bitmap: Bitmap = try {
            inputStream = BufferedInputStream(assetManager.open(fileName))
            BitmapFactory.decodeStream(inputStream)
        } catch (ex: IOException) {
            ex.printStackTrace()
            Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        } finally {
            try {
                inputStream?.close()
            } catch (exIgnore: Exception) {
                //do nothing.
            }
        }
        // Markers are read from the untrimmed bitmap, since trimBitmap removes the border that
        // holds them.
        val results = checkBitmap(bitmap, context.resources)
        return createNinePatchWithCapInsets(
            context.resources,
            trimBitmap(bitmap, context.resources),
            results.rangeListX,
            results.rangeListY,
            null,
        )
    }

    /**
     * A stretch span in scaled, border-free pixels; end is one past the last pixel.
     */
    class Range {
        var start = 0
        var end = 0
    }

    /**
     * Holds both scan results; checkBitmap always sets both lists, possibly empty.
     */
    class RangeLists {
        var rangeListX: List<Range>? = null
        var rangeListY: List<Range>? = null
    }
}
