/*
 * Builds values for the React bridge: a permission result map and a progress drawable with a grey
 * background.
 */
package im.toss.dream.util

import android.content.pm.PackageManager
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable

import androidx.annotation.FloatRange

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

fun createPermissionResult(grantResult: Int, shouldShowRationale: Boolean): ReadableMap {
    return Arguments.createMap().apply {
        putString(
            "permissionState",
            if (grantResult == PackageManager.PERMISSION_GRANTED) "granted" else "denied"
        )
        putBoolean("shouldShowRationale", shouldShowRationale)
    }
}

/**
 * FloatRange is only a lint hint; values out of range are handled by ProgressArcShape's clamping
 * and its positive-progress check.
 */
fun createProgressDrawable(@FloatRange(from = 0.0, to = 1.0) progress: Float): ShapeDrawable {
    return ShapeDrawable(ProgressArcShape(progress)).apply {
        // ProgressArcShape draws its disc with this paint, so the filter turns only the background
        // grey, and the arc keeps its own paint.
        paint.colorFilter = PorterDuffColorFilter(
            Palette.grey_100,
            PorterDuff.Mode.SRC_ATOP
        )
        paint.style = Paint.Style.FILL
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = CommonUtils.convertDipToPx(4F).toFloat()
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(paint.strokeWidth)
    }
}
