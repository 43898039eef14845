/*
 * Builders for a TDSRecyclerView with a non-reversed linear layout manager, horizontal or
 * vertical, attached to the receiver after the caller's block runs.
 */
package im.toss.uikit.dsl

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import im.toss.uikit.widget.TDSRecyclerView

fun ViewGroup.horizontalRecyclerView(block: TDSRecyclerView.() -> Unit): TDSRecyclerView {
    return TDSRecyclerView(context).apply {
        // The layout manager is set before block, so block can replace it.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        block()
    }.also {
        addViewCompat(it)
    }
}

fun ViewGroup.verticalRecyclerView(block: TDSRecyclerView.() -> Unit): TDSRecyclerView {
    return TDSRecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        block()
    }.also {
        addViewCompat(it)
    }
}
