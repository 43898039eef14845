/*
 * Builds a BottomSheetHeader, runs the caller's block on it and attaches it either to a ViewGroup
 * or, inside a TDSFlow, to the flow's parent layout and the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup

import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.dialog.BottomSheetHeader

fun ViewGroup.bottomSheetHeader(
    block: BottomSheetHeader.() -> Unit
): BottomSheetHeader {
    val header = BottomSheetHeader(context)
    header.block()
    addViewCompat(header)
    return header
}

fun TDSFlow.bottomSheetHeader(
    id: Int = View.generateViewId(),
    block: BottomSheetHeader.() -> Unit
): BottomSheetHeader {
    val header = BottomSheetHeader(context)
    header.id = id
    header.block()
    // The view lives in the flow's parent layout and is referenced by the flow
    flowParent?.let { parent ->
        parent.addViewCompat(header)
        addView(header)
    }
    // When flowParent is null, the header is still configured and returned but never attached.
    return header
}
