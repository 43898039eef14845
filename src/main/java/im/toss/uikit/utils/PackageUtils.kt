/*
 * Reads the package that currently provides the system WebView, through WebViewCompat. Any failure
 * becomes null or the text "Unknown" instead of an exception.
 */
package im.toss.uikit.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

import androidx.webkit.WebViewCompat

object PackageUtils {

    fun getWebViewPackageInfo(context: Context): PackageInfo? = runCatching {
        WebViewCompat.getCurrentWebViewPackage(context.applicationContext)
    }.getOrNull()

    /**
     * Format is <packageName>_<versionName>(<versionCode>). On API 28+ it uses longVersionCode,
     * otherwise the int versionCode.
     */
    fun getWebViewVersionInfo(context: Context): String {
        return runCatching {
            WebViewCompat.getCurrentWebViewPackage(context.applicationContext)?.run {
                "${packageName}_$versionName(${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode})"
            }
        }.getOrNull() ?: "Unknown"
    }
}
