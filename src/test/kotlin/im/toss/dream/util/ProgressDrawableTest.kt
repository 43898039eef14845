/*
 * Checks createProgressDrawable by drawing it on a Canvas that records each drawArc call instead
 * of painting. At 0.25 progress the drawable gives a full 360° background circle, then a blue_500
 * arc starting at -90° (the top) and sweeping 0.25 × 360 = 90°. A progress of 1.5 is held to a
 * 360° sweep, and 0 draws only the background circle. createPermissionResult's map form turns
 * PERMISSION_GRANTED into "granted" and PERMISSION_DENIED into "denied", and passes the rationale
 * flag through.
 */
package im.toss.dream.util

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import im.toss.uikit.color.Palette
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// native graphics run in their own sandbox, where the app (which loads its JNI library) is left out
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ProgressDrawableTest {
    /**
     * Returns (start angle, sweep, paint colour) for each arc in draw order; only drawArc calls
     * are recorded.
     */
    private fun arcsOf(progress: Float): List<Triple<Float, Float, Int>> {
        val arcs = mutableListOf<Triple<Float, Float, Int>>()
        val canvas = object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                arcs += Triple(startAngle, sweepAngle, paint.color)
            }
        }
        createProgressDrawable(progress).apply { setBounds(0, 0, 200, 200) }.draw(canvas)
        return arcs
    }

    @Test
    fun drawsTheBackgroundCircleAndTheProgressArcFromTheTop() {
        val arcs = arcsOf(0.25f)
        assertEquals(listOf(0f to 360f, -90f to 90f), arcs.map { it.first to it.second })
        assertEquals(Palette.blue_500, arcs[1].third)
        assertEquals(-90f to 360f, arcsOf(1.5f)[1].let { it.first to it.second })
        assertEquals(1, arcsOf(0f).size)
    }

    @Test
    fun permissionResultIsGrantedOnlyForPermissionGranted() {
        assertEquals(hashMapOf<String, Any>("permissionState" to "granted", "shouldShowRationale" to false),
            createPermissionResult(PackageManager.PERMISSION_GRANTED, false).toHashMap())
        assertEquals(hashMapOf<String, Any>("permissionState" to "denied", "shouldShowRationale" to true),
            createPermissionResult(PackageManager.PERMISSION_DENIED, true).toHashMap())
    }
}
