package im.toss.uikit.base

import android.view.View

/**
 * A screen part that owns a content view and the instance state saved under integer keys.
 */
interface ContentOwner {
    val view: View?

    fun <T> getInstanceStateData(key: Int): T?
}
