/*
 * Plain view holder wrapping the item view built by the addBinder overloads.
 */
package im.toss.uikit.widget.logo

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BinderItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
