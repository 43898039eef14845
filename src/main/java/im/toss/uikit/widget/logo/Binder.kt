/*
 * Pairs an item class with a view holder factory and a bind function; the adapter matches items
 * against clazz, and onBind casts its arguments without a check.
 */
package im.toss.uikit.widget.logo

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class Binder<T, VH : RecyclerView.ViewHolder>(
        val clazz: Class<T>,
        val create: (ViewGroup) -> VH,
        val bind: (VH, T) -> Unit
) {
    fun onCreate(parent: ViewGroup) = create(parent)
    fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any) = bind(viewHolder as VH, item as T)
}
