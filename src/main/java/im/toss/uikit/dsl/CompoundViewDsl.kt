/*
 * Creates a CheckBox or TDSSwitch sized to wrap its content, sets the initial type and checked
 * state, runs the caller's block, and adds the view to the receiver ViewGroup.
 */
package im.toss.uikit.dsl

import android.view.ViewGroup

import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.TDSSwitch

fun ViewGroup.checkBox(
    type: CheckBox.Type = CheckBox.Type.PRIMARY,
    checked: Boolean = false,
    block: CheckBox.() -> Unit
): CheckBox {
    val view = CheckBox(context)
    // WRAP_CONTENT params are set first, so a block that assigns its own layoutParams wins.
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    view.setType(type)
    view.setChecked(checked)
    view.block()
    addViewCompat(view)
    return view
}

fun ViewGroup.`switch`(
    checked: Boolean = false,
    block: TDSSwitch.() -> Unit
): TDSSwitch {
    val view = TDSSwitch(context)
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    view.setChecked(checked)
    view.block()
    addViewCompat(view)
    return view
}
