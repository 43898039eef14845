/*
 * Context and Resources helpers that walk wrapper contexts to an Activity, read night mode from
 * the configuration, and tint menu icons with the theme's colorControlNormal.
 */
package im.toss.uikit.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import im.toss.uikit.R

/**
 * Unwraps at most three wrapper levels: an Activity wrapped twice is found at depth 2, but one
 * wrapped three times gives null.
 */
private fun findActivity(context: Context, depth: Int = 0): Activity? = when {
    depth >= 3 -> null
    context is Activity -> context
    context is ContextWrapper -> findActivity(context.baseContext, depth + 1)
    else -> null
}

fun Context.getActivity(): Activity? = findActivity(this)

fun Context.isNightMode(): Boolean = resources.isNightMode()

fun Resources.isNightMode(): Boolean = configuration.let {
    // uiMode is masked so only the night bits are compared, and the UI mode type bits are ignored.
    return@let it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.applyMenuIconColor(menu: Menu?) {
    menu ?: return
    // Nothing happens unless the context reaches an Activity within the unwrap limit.
    getActivity() ?: return

    val value = TypedValue()
    theme.resolveAttribute(R.attr.colorControlNormal, value, true)
    // The attribute is read as a resource id, so colorControlNormal must resolve to a color
    // resource.
    val iteratorColor = ContextCompat.getColor(this, value.resourceId)
    menu.let {
        (0 until it.size()).forEach { index ->
            val icon = it.getItem(index).icon
            if (icon != null) {
                // Each non-null icon is wrapped, tinted and set back on its item; items without
                // icons are skipped.
                val wrapIcon = DrawableCompat.wrap(icon)
                DrawableCompat.setTint(wrapIcon, iteratorColor)
                it.getItem(index).icon = wrapIcon
            }
        }
    }
}
