/*
 * Loads, saves and converts images through Android's ContentResolver and MediaStore. getBitmap
 * opens the Uri twice: the first pass reads only the image size, and the second decodes a
 * downsampled RGB_565 bitmap. The private saveImageBytesInternal overloads encode to JPEG, write
 * the file into the given directory and register it in MediaStore. The public saveImageBytes
 * wrappers run that work only when subscribed and emit the saved path or complete empty. The other
 * helpers stand alone: a grayscale copy, the newest image's file path, and a resource Uri string
 * for a drawable id.
 */
package im.toss.uikit.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.annotation.DrawableRes

import io.reactivex.Flowable
import io.reactivex.Maybe

import im.toss.uikit.UIKit

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import kotlin.math.min

object MediaUtils {

    /**
     * Accepts null. A failed close is logged and swallowed, so cleanup in a finally block never
     * hides the result or exception of the main work.
     */
    private fun close(closeable: Closeable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (ignored: IOException) {
            Log.e("MediaUtils", ignored.message, ignored)
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun getBitmap(contentResolver: ContentResolver, uri: Uri): Bitmap? {
        var stream: InputStream? = null
        try {
            stream = contentResolver.openInputStream(uri)
            val o = BitmapFactory.Options()
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, half the memory of
            // ARGB_8888.
            o.inPreferredConfig = Bitmap.Config.RGB_565
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight.
            o.inJustDecodeBounds = true
            BitmapFactory.decodeStream(stream, null, o)
            o.inJustDecodeBounds = false

            // Integer division by 640 of the shorter side. For 4000x3000, 3000/640 = 3. If the
            // bounds could not be read, outWidth and outHeight are -1 and the result is 0.
            val proportion = min(o.outWidth, o.outHeight) / 640
            o.inSampleSize = 1
            // Picks the largest power of two that does not exceed proportion. A proportion of 3
            // gives inSampleSize 2, so 4000x3000 decodes at 2000x1500. A proportion of 0 or 1
            // keeps full size.
            while (o.inSampleSize * 2 <= proportion) {
                o.inSampleSize *= 2
            }
            // The bounds pass has already consumed the stream, so a fresh stream must be opened
            // for the real decode.
            close(stream)
            stream = contentResolver.openInputStream(uri)
            return BitmapFactory.decodeStream(stream, null, o)
        } finally {
            close(stream)
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun getBitmap(context: Context, uri: Uri): Bitmap? {
        return getBitmap(context.contentResolver, uri)
    }

    /**
     * Compresses the bitmap, writes it as fileName under path, creates the directory if it is
     * missing, and inserts a MediaStore row that points at the file. Returns the joined path, or
     * null if the directory cannot be created or anything throws.
     */
    @SuppressLint("InlinedApi")
    private fun saveImageBytesInternal(
        resolver: ContentResolver,
        bitmap: Bitmap,
        path: String,
        fileName: String,
        description: String
    ): String? {
        var ous: ByteArrayOutputStream? = null
        try {
            ous = ByteArrayOutputStream()
            // JPEG at quality 95. Any alpha in the bitmap is not kept in the output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, ous)

            val directory = File(path)
            // Returns null only when the directory is missing and mkdirs also fails. A directory
            // that already exists is reused.
            if (!directory.exists() && !directory.mkdirs()) {
                return null
            }

            val image = FileUtil.bytesToFile(ous.toByteArray(), directory, fileName)

            // The row records the current time as DATE_TAKEN and points DATA at the written file's
            // absolute path.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.DATA, image.absolutePath)
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Built from the caller's path and fileName, not from image.absolutePath, so a
            // relative path stays relative here.
            return path + File.separator + fileName

        } catch (e: Exception) {
            // Exceptions and OutOfMemoryError are logged and end in null, so callers never see a
            // throw from this method.
            Log.e("MediaUtils", e.message, e)
        } catch (e: OutOfMemoryError) {
            Log.e("MediaUtils", e.message, e)
        } finally {
            close(ous)
        }
        return null
    }

    private fun saveImageBytesInternal(
        resolver: ContentResolver,
        bytes: ByteArray,
        path: String,
        fileName: String,
        description: String
    ): String? {
        try {
            // Decodes at full size with no sampling. Any failure here or in the save is logged and
            // yields null.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            return saveImageBytesInternal(resolver, bitmap, path, fileName, description)
        } catch (e: Exception) {
            Log.e("MediaUtils", e.message, e)
        } catch (e: OutOfMemoryError) {
            Log.e("MediaUtils", e.message, e)
        }
        return null
    }

    fun saveImageBytes(
        contentResolver: ContentResolver,
        bitmap: Bitmap,
        path: String,
        fileName: String,
        description: String
    ): Flowable<String> {
        // Runs when subscribed, on the subscriber's thread unless a scheduler is applied. A null
        // result makes the Maybe complete empty, so the Flowable emits either one path or nothing.
        return Maybe.fromCallable<String> {
            saveImageBytesInternal(
                contentResolver,
                bitmap,
                path,
                fileName,
                description
            )
        }.toFlowable()
    }

    fun saveImageBytes(
        contentResolver: ContentResolver,
        bytes: ByteArray,
        path: String,
        fileName: String,
        description: String
    ): Flowable<String> {
        return Maybe.fromCallable<String> {
            saveImageBytesInternal(
                contentResolver,
                bytes,
                path,
                fileName,
                description
            )
        }.toFlowable()
    }

    @JvmStatic
    fun toGrayScale(bmpOriginal: Bitmap): Bitmap {
        // Draws into a new ARGB_8888 bitmap of the same size, so the original stays unchanged.
        val bmpGrayscale = Bitmap.createBitmap(
            bmpOriginal.width,
            bmpOriginal.height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 maps each pixel to its luminance. The alpha channel is kept.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0f, 0f, paint)
        return bmpGrayscale
    }

    @SuppressLint("InlinedApi")
    fun getLastImagePath(context: Context): String? {
        val projection =
            arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATE_TAKEN)
        var cursor: Cursor? = null
        try {
            // Sorted by DATE_TAKEN descending, so the first row is the most recently taken image.
            cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
            )
            // Returns null when the query gives no cursor or no rows. The cursor is closed in
            // every case.
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
            } else null

        } finally {
            cursor?.close()
        }
    }

    fun resourceToUriString(@DrawableRes drawableRes: Int): String {
        // Throws NullPointerException if UIKit has no Resources.
        val resources = UIKit.getResources()!!
        return resources.run {
            Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getResourcePackageName(drawableRes)
                        + '/' + getResourceTypeName(drawableRes)
                        + '/' + getResourceEntryName(drawableRes)
            ).toString()
        }
    }

}
