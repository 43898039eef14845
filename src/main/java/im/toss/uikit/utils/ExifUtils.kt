/*
 * Turns an image's EXIF orientation tag into a rotation in degrees: fetchExifRotateDegrees reads
 * the tag from a content Uri inside a Single and hands it to exifOrientationToDegrees.
 */
package im.toss.uikit.utils

import android.content.Context
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import io.reactivex.Single

internal object ExifUtils {
    fun fetchExifRotateDegrees(context: Context, uri: Uri): Single<Float> {
        // Reads the EXIF orientation lazily and maps it to a rotation in degrees
        return Single.fromCallable {
            // A null stream or a missing tag both yield ORIENTATION_NORMAL, hence 0f; an exception
            // from opening or parsing the stream ends the Single with an error.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val exifInterface = ExifInterface(inputStream)
                exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        }.map { exifOrientationToDegrees(it) }
    }

    fun exifOrientationToDegrees(exifOrientation: Int): Float {
        return when(exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }
}
