/*
 * Gives PackageInfo a Long version code on every API level: longVersionCode from API 28 (P), and
 * the widened int versionCode below that.
 */
@file:JvmName("PackageUtilsKt")

package im.toss.uikit.utils

import android.content.pm.PackageInfo
import android.os.Build

val PackageInfo.longVersionCodeCompat: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        longVersionCode else versionCode.toLong()
