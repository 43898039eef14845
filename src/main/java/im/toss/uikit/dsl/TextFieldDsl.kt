/*
 * Creates TextField and TextFieldSpinner views: it applies the requested type, runs the caller's
 * block and attaches the result. One pair of builders serves plain ViewGroups and the other serves
 * TDSFlow containers. The flow builders also assign an id and attach only through a non-null
 * flowParent, first to the parent and then to the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.textField.TextField
import im.toss.uikit.widget.textField.TextFieldSpinner

fun ViewGroup.textField(
    type: TextField.Type = TextField.Type.NORMAL,
    params: ViewGroup.LayoutParams? = null,
    block: TextField.() -> Unit,
): TextField {
    val v = TextField(context)
    params?.let { v.layoutParams = it }
    // The type is applied before the block runs, so a type change made inside the block comes
    // after it and replaces it.
    v.setTextFieldType(type)
    v.run(block)
    addViewCompat(v)
    return v
}

fun ViewGroup.textFieldSpinner(
    type: TextFieldSpinner.Type = TextFieldSpinner.Type.NORMAL,
    params: ViewGroup.LayoutParams? = null,
    block: TextFieldSpinner.() -> Unit,
): TextFieldSpinner {
    val v = TextFieldSpinner(context)
    params?.let { v.layoutParams = it }
    v.setTextFieldSpinnerType(type)
    v.run(block)
    addViewCompat(v)
    return v
}

fun TDSFlow.textField(
    id: Int = View.generateViewId(),
    type: TextField.Type = TextField.Type.NORMAL,
    params: ViewGroup.LayoutParams? = null,
    block: TextField.() -> Unit,
): TextField {
    val v = TextField(context)
    v.id = id
    params?.let { v.layoutParams = it }
    v.setTextFieldType(type)
    v.run(block)
    // With a null flowParent the field is still built and returned, but it sits in no layout.
    flowParent?.let {
        it.addViewCompat(v)
        addView(v)
    }
    return v
}

fun TDSFlow.textFieldSpinner(
    id: Int = View.generateViewId(),
    type: TextFieldSpinner.Type = TextFieldSpinner.Type.NORMAL,
    params: ViewGroup.LayoutParams? = null,
    block: TextFieldSpinner.() -> Unit,
): TextFieldSpinner {
    val v = TextFieldSpinner(context)
    v.id = id
    params?.let { v.layoutParams = it }
    v.setTextFieldSpinnerType(type)
    v.run(block)
    flowParent?.let {
        it.addViewCompat(v)
        addView(v)
    }
    return v
}
