/*
 * Creates a FixedBottomCTA, applies optional layout params and runs the caller's block, then
 * attaches it to the receiver ViewGroup or, for a TDSFlow, to the flow's parent and the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup

import im.toss.uikit.widget.FixedBottomCTA
import im.toss.uikit.widget.TDSFlow

fun ViewGroup.fixedBottomCta(
    params: ViewGroup.LayoutParams? = null,
    block: FixedBottomCTA.() -> Unit
): FixedBottomCTA {
    val view = FixedBottomCTA(context)
    params?.let(view::setLayoutParams)
    view.block()
    addViewCompat(view)
    return view
}

fun TDSFlow.fixedBottomCta(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: FixedBottomCTA.() -> Unit
): FixedBottomCTA {
    val view = FixedBottomCTA(context)
    view.id = id
    params?.let(view::setLayoutParams)
    // The id is already set here, so the block can read or replace it before the view is added
    // anywhere.
    view.block()
    // The view lives in the flow's parent layout and is referenced by the flow
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    return view
}
