/*
 * Creates Button and TextButton views, applies optional layout params and a theme or type, then
 * runs the caller's block and attaches the result. The ViewGroup variants add it to the receiver,
 * while the TDSFlow variants add it to the flow's parent layout and register it with the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup

import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.buttons.TextButton

fun ViewGroup.button(
    theme: Button.ButtonTheme = Button.ButtonTheme(),
    params: ViewGroup.LayoutParams? = null,
    block: Button.() -> Unit
): Button {
    val view = Button(context)
    // Params are applied before the block, so the block can still replace them; with null, no
    // params are set here.
    params?.let(view::setLayoutParams)
    view.setTheme(theme)
    view.block()
    addViewCompat(view)
    return view
}

fun ViewGroup.textButton(
    type: TextButton.Type = TextButton.Type.GREY,
    params: ViewGroup.LayoutParams? = null,
    block: TextButton.() -> Unit
): TextButton {
    val view = TextButton(context)
    params?.let(view::setLayoutParams)
    view.setType(type)
    view.block()
    addViewCompat(view)
    return view
}

fun TDSFlow.button(
    id: Int = View.generateViewId(),
    theme: Button.ButtonTheme = Button.ButtonTheme(),
    params: ViewGroup.LayoutParams? = null,
    block: Button.() -> Unit
): Button {
    val view = Button(context)
    // The id is set before the block runs, so the block may override it; the default draws a fresh
    // generated id on each call unless one is passed.
    view.id = id
    params?.let(view::setLayoutParams)
    view.setTheme(theme)
    view.block()
    // The view lives in the flow's parent layout and is referenced by the flow
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    return view
}

fun TDSFlow.textButton(
    id: Int = View.generateViewId(),
    type: TextButton.Type = TextButton.Type.GREY,
    params: ViewGroup.LayoutParams? = null,
    block: TextButton.() -> Unit
): TextButton {
    val view = TextButton(context)
    view.id = id
    params?.let(view::setLayoutParams)
    view.setType(type)
    view.block()
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    return view
}
