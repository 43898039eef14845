/*
 * Creates a TDSFlow in a ConstraintLayout and makes that layout the parent for child builders.
 */
package im.toss.uikit.dsl

import androidx.constraintlayout.widget.ConstraintLayout

import im.toss.uikit.widget.TDSFlow

fun ConstraintLayout.flow(
    params: ConstraintLayout.LayoutParams? = null,
    block: TDSFlow.() -> Unit
): TDSFlow {
    val view = TDSFlow(context)
    params?.let(view::setLayoutParams)
    // Set before the block so that nested TDSFlow builders can attach their children to this
    // layout.
    view.flowParent = this
    view.block()
    addViewCompat(view)
    return view
}
