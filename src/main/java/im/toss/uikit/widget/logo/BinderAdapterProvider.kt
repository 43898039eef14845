/*
 * Builds a RecyclerView adapter from registered binders and a list of items, each setter returning
 * the provider for chaining. The view type of an item is the key of the binder whose class accepts
 * it. The built adapter reads the provider's binders, items and offset directly instead of copying
 * them.
 */
package im.toss.uikit.widget.logo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.dsl.marginLeft
import im.toss.uikit.utils.InfiniteArrayList

class BinderAdapterProvider(context: Context) {
    val binders = mutableMapOf<Int, Binder<*, *>>()
    val items = InfiniteArrayList<Any>()
    /**
     * Default left margin of 20 dp for every created item view, replaceable through setOffset.
     */
    private var itemOffset = AppHelpers.dpToPx(20f, context)

    inline fun <reified T> addBinder(layoutResId: Int, noinline bind: (BinderItemViewHolder, T) -> Unit): BinderAdapterProvider {
        return addBinder({
            BinderItemViewHolder(LayoutInflater.from(it.context).inflate(layoutResId, it, false))
        }, bind)
    }

    inline fun <reified T> addBinder(noinline create: (ViewGroup) -> BinderItemViewHolder, noinline bind: (BinderItemViewHolder, T) -> Unit): BinderAdapterProvider {
        // Keys are the map size at insertion, so binders get view types 0, 1, 2 in registration
        // order.
        this.binders[this.binders.size] = Binder(T::class.java, create, bind)
        return this
    }

    fun <T, VH : RecyclerView.ViewHolder> addBinder(binder: Binder<T, VH>): BinderAdapterProvider {
        this.binders[this.binders.size] = binder
        return this
    }

    fun addItem(item: Any): BinderAdapterProvider {
        this.items.add(item)
        return this
    }

    fun addItems(itemList: Collection<Any>): BinderAdapterProvider {
        this.items.addAll(itemList)
        return this
    }

    fun setOffset(itemOffset: Int): BinderAdapterProvider {
        this.itemOffset = itemOffset
        return this
    }

    fun build(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return this@BinderAdapterProvider.items.size
            }

            override fun getItemViewType(position: Int): Int {
                val item = this@BinderAdapterProvider.items[position]
                // When no binder class matches, -1 is returned, and onCreateViewHolder then throws
                // because no binder has that key.
                var viewType = -1
                // Every binder is checked and each match overwrites viewType, so for an item
                // matching the binders at keys 0 and 2 the type is 2.
                this@BinderAdapterProvider.binders.keys.forEach { i ->
                    this@BinderAdapterProvider.binders[i]?.clazz?.let {
                        if (it.isAssignableFrom(item.javaClass)) {
                            viewType = i
                        }
                    }
                }

                return viewType
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = this@BinderAdapterProvider.items[position]
                // The view type is recomputed from the position to find the same binder that
                // created the holder.
                val binder = this@BinderAdapterProvider.binders[this.getItemViewType(position)]
                binder?.onBind(holder, item)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binder = this@BinderAdapterProvider.binders[viewType]
                return binder?.onCreate(parent)?.apply {
                    // The offset is applied as a left margin on each newly created item view.
                    this.itemView.marginLeft(this@BinderAdapterProvider.itemOffset)
                } ?: throw IllegalArgumentException()
            }
        }
    }
}
