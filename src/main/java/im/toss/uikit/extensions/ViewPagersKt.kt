@file:JvmName("ViewPagersKt")

package im.toss.uikit.extensions

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Returns the child view shown for the pager's current item, or null.
 */
fun ViewPager.getCurrentView(): View? {
    val adapter = adapter ?: return null
    // With no pages or no attached children there is nothing to match against currentItem.
    if (adapter.count == 0 || childCount == 0) return null

    val pagerIndex = currentItem

    val childCount = childCount
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        val lp = child.layoutParams as ViewPager.LayoutParams
        // Decor views are laid out by the pager but are not pages, so they are skipped.
        if (!lp.isDecor) {
            try {
                // LayoutParams.position is not public, so it is read through reflection
                val position = ViewPager.LayoutParams::class.java.getDeclaredField("position")
                position.isAccessible = true

                // position holds the adapter index this child shows, which is compared with the
                // current item.
                if (position.getInt(lp) == pagerIndex) {
                    return child
                }
            } catch (e: NoSuchFieldException) {
                // When the field cannot be read, null is returned instead of throwing.
                return null
            } catch (e: IllegalAccessException) {
                return null
            }

        }
    }
    return null

}
