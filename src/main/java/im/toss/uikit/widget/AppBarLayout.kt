/*
 * An app bar that themes its context before the Material superclass is built, then drops its
 * elevation to zero. Activity contexts take the overlay style named by the theme's appBarOverlay
 * attribute; other contexts get a fixed white overlay for day or night.
 */
package im.toss.uikit.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import im.toss.uikit.R
import im.toss.uikit.extensions.isNightMode

open class AppBarLayout(context: Context, attrs: AttributeSet?) :
    com.google.android.material.appbar.AppBarLayout(wrap(context), attrs) {
    init {
        ViewCompat.setElevation(this, 0F)
    }

    companion object {
        private fun wrap(context: Context): Context {
            // Checks the context itself, then one wrapper level down, for an Activity.
            val realContext: Context? =
                context as? Activity ?: (context as? ContextWrapper)?.baseContext

            return if (realContext != null && realContext is Activity) {
                TypedValue()
                    .also { context.theme.resolveAttribute(R.attr.appBarOverlay, it, true) }
                    .let { ContextThemeWrapper(context, it.resourceId) }
            } else {
                if (context.isNightMode()) {
                    ContextThemeWrapper(context, R.style.Night_White_AppBarOverlay)
                } else {
                    ContextThemeWrapper(context, R.style.Day_White_AppBarOverlay)
                }
            }
        }
    }
}
