/*
 * Builds AmountTop and Top header views in the same order as the other builders: params if given,
 * then the caller's block, then attachment, and finally the view is returned.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import im.toss.uikit.widget.AmountTop
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.textView.top.Top

fun ViewGroup.amountTop(
    params: ViewGroup.LayoutParams? = null,
    block: AmountTop.() -> Unit,
): AmountTop {
    val view = AmountTop(context)
    params?.let { view.layoutParams = it }
    view.run(block)
    addViewCompat(view)
    return view
}

fun ViewGroup.top(
    params: ViewGroup.LayoutParams? = null,
    block: Top.() -> Unit,
): Top {
    val view = Top(context)
    params?.let { view.layoutParams = it }
    view.run(block)
    addViewCompat(view)
    return view
}

/**
 * Each call draws a fresh generated id unless one is passed. The block runs before the view joins
 * flowParent or the flow, so during the block the view has no parent yet.
 */
fun TDSFlow.amountTop(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: AmountTop.() -> Unit,
): AmountTop {
    val v = AmountTop(context)
    v.id = id
    params?.let { v.layoutParams = it }
    v.run(block)
    flowParent?.let {
        it.addViewCompat(v)
        addView(v)
    }
    return v
}

fun TDSFlow.top(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: Top.() -> Unit,
): Top {
    val v = Top(context)
    v.id = id
    params?.let { v.layoutParams = it }
    v.run(block)
    flowParent?.let {
        it.addViewCompat(v)
        addView(v)
    }
    return v
}
