/*
 * Creates a TDSBadge in this ViewGroup with wrap-content layout params unless others are given,
 * applies the theme before running the caller's block, then adds the badge to the parent.
 */
package im.toss.uikit.dsl

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSBadge.BadgeTheme

inline fun ViewGroup.badge(
    theme: BadgeTheme = BadgeTheme(),
    layoutParams: LayoutParams? = null,
    block: TDSBadge.() -> Unit
): TDSBadge {
    return TDSBadge(context).apply {
        this.layoutParams = layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setTheme(theme)
        block()
    }.also { addViewCompat(it) }
}
