/*
 * Creates an EmptyView with optional layout params and runs the caller's block on it before it is
 * attached. It then goes to a ViewGroup or, for a TDSFlow, to the flow's parent and the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup

import im.toss.uikit.widget.EmptyView
import im.toss.uikit.widget.TDSFlow

fun ViewGroup.emptyView(
    params: ViewGroup.LayoutParams? = null,
    block: EmptyView.() -> Unit
): EmptyView {
    val view = EmptyView(context)
    params?.let(view::setLayoutParams)
    view.block()
    addViewCompat(view)
    return view
}

fun TDSFlow.emptyView(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: EmptyView.() -> Unit
): EmptyView {
    val view = EmptyView(context)
    view.id = id
    params?.let(view::setLayoutParams)
    view.block()
    // The view lives in the flow's parent layout and is referenced by the flow
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    // The view is returned even when flowParent is null and nothing was attached.
    return view
}
