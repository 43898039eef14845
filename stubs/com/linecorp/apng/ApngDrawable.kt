/*
 * Stands in for com.linecorp:apng's ApngDrawable (the library is not served here). Only the
 * members the app calls: decode(File), decode(Resources, id), loopCount, start/stop/isRunning,
 * frameCount, durationMillis and seekToFrame. Frames are read from the PNG's acTL/fcTL/fdAT chunks,
 * each one decoded with BitmapFactory and composed (blend and dispose ops) onto one bitmap.
 */
package com.linecorp.apng

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * The acTL chunk is skipped, so loopCount starts at 0 and plays without end whatever play count
 * the file holds, while the library takes its default loop count from the file.
 */
class ApngDrawable private constructor(
    private val frames: List<Bitmap>,
    private val delays: IntArray
) : Drawable(), Animatable {

    /** How often the animation plays; 0 plays it without end. */
    var loopCount: Int = 0

    val frameCount: Int get() = frames.size

    val durationMillis: Int get() = delays.sum()

    private var currentFrame = 0
    private var startedAt = -1L
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun getIntrinsicWidth() = frames[0].width

    override fun getIntrinsicHeight() = frames[0].height

    override fun start() {
        startedAt = SystemClock.uptimeMillis()
        invalidateSelf()
    }

    override fun stop() {
        startedAt = -1L
    }

    override fun isRunning() = startedAt >= 0

    /**
     * The loop index is ignored, unlike the library, which seeks within that loop too. The frame
     * index is clamped and shown, but while the animation runs the next draw picks the frame from
     * the clock again.
     */
    fun seekToFrame(loopIndex: Int, frameIndex: Int) {
        currentFrame = frameIndex.coerceIn(0, frames.size - 1)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (isRunning && durationMillis > 0) {
            val elapsed = SystemClock.uptimeMillis() - startedAt
            if (loopCount > 0 && elapsed >= durationMillis.toLong() * loopCount) {
                currentFrame = frames.size - 1
                stop()
            } else {
                var t = (elapsed % durationMillis).toInt()
                var i = 0
                while (i < delays.size - 1 && t >= delays[i]) t -= delays[i++]
                currentFrame = i
                scheduleSelf({ invalidateSelf() }, SystemClock.uptimeMillis() + (delays[i] - t).coerceAtLeast(1))
            }
        }
        canvas.drawBitmap(frames[currentFrame], null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        private val SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)

        fun decode(file: File): ApngDrawable = decode(file.readBytes())

        fun decode(resources: Resources, id: Int): ApngDrawable =
            decode(resources.openRawResource(id).use { it.readBytes() })

        private class Frame(val w: Int, val h: Int, val x: Int, val y: Int, val delay: Int,
                            val dispose: Int, val blend: Int, val data: ByteArrayOutputStream = ByteArrayOutputStream())

        private fun decode(bytes: ByteArray): ApngDrawable {
            val buf = ByteBuffer.wrap(bytes)
            require(bytes.size > 8 && bytes.copyOf(8).contentEquals(SIGNATURE)) { "not a PNG" }
            buf.position(8)
            var ihdr = ByteArray(0)
            val head = ByteArrayOutputStream() // chunks before the image data (PLTE, tRNS, ...)
            val idat = ByteArrayOutputStream()
            val frames = ArrayList<Frame>()
            var defaultIsFrame = false
            while (buf.remaining() >= 12) {
                val length = buf.int
                val type = ByteArray(4).also { buf.get(it) }.toString(Charsets.US_ASCII)
                val data = ByteArray(length).also { buf.get(it) }
                buf.int // crc
                when (type) {
                    "IHDR" -> ihdr = data
                    "fcTL" -> {
                        val d = ByteBuffer.wrap(data)
                        d.int
                        val w = d.int; val h = d.int; val x = d.int; val y = d.int
                        val num = d.short.toInt() and 0xffff
                        val den = (d.short.toInt() and 0xffff).let { if (it == 0) 100 else it }
                        frames += Frame(w, h, x, y, num * 1000 / den, d.get().toInt(), d.get().toInt())
                        if (idat.size() == 0) defaultIsFrame = true
                    }
                    "IDAT" -> {
                        idat.write(data)
                        if (defaultIsFrame) frames.last().data.write(data)
                    }
                    "fdAT" -> frames.last().data.write(data, 4, data.size - 4)
                    "IEND" -> break
                    "acTL" -> Unit
                    else -> if (idat.size() == 0) head.write(chunk(type, data))
                }
            }
            val width = ByteBuffer.wrap(ihdr).getInt(0)
            val height = ByteBuffer.wrap(ihdr).getInt(4)
            if (frames.isEmpty()) {
                val still = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("undecodable PNG")
                return ApngDrawable(listOf(still), intArrayOf(0))
            }
            val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            val source = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }
            val result = ArrayList<Bitmap>()
            for (f in frames) {
                val header = ihdr.copyOf().also { ByteBuffer.wrap(it).putInt(0, f.w).putInt(4, f.h) }
                val png = ByteArrayOutputStream().apply {
                    write(SIGNATURE); write(chunk("IHDR", header)); write(head.toByteArray())
                    write(chunk("IDAT", f.data.toByteArray())); write(chunk("IEND", ByteArray(0)))
                }.toByteArray()
                val image = BitmapFactory.decodeByteArray(png, 0, png.size) ?: error("undecodable APNG frame")
                val previous = if (f.dispose == 2) canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) else null
                canvas.drawBitmap(image, f.x.toFloat(), f.y.toFloat(), if (f.blend == 0) source else null)
                result += canvasBitmap.copy(Bitmap.Config.ARGB_8888, false)
                when (f.dispose) {
                    1 -> canvas.drawRect(Rect(f.x, f.y, f.x + f.w, f.y + f.h), clear)
                    2 -> canvas.drawBitmap(previous!!, 0f, 0f, source)
                }
            }
            return ApngDrawable(result, frames.map { it.delay }.toIntArray())
        }

        private fun chunk(type: String, data: ByteArray): ByteArray {
            val typeBytes = type.toByteArray(Charsets.US_ASCII)
            val crc = CRC32().apply { update(typeBytes); update(data) }
            return ByteBuffer.allocate(12 + data.size).putInt(data.size).put(typeBytes).put(data)
                .putInt(crc.value.toInt()).array()
        }
    }
}
