/*
 * Creates any BaseTextView subclass by reflection from its class, applies optional layout params
 * and the block, then attaches it. Attachment goes either through addViewCompat or through a
 * TDSFlow's parent and the flow.
 */
package im.toss.uikit.dsl

import android.content.Context
import android.view.ViewGroup
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.textView.BaseTextView

fun <T: BaseTextView> ViewGroup.baseTextView(
    clazz: Class<T>,
    params: ViewGroup.LayoutParams? = null,
    block: T.() -> Unit
): T {
    // The class must declare a constructor taking only a Context, or getDeclaredConstructor
    // throws.
    val view = clazz.getDeclaredConstructor(Context::class.java).newInstance(context)
    if (params != null) view.layoutParams = params
    view.block()
    addViewCompat(view)
    return view
}

fun<T: BaseTextView> TDSFlow.baseTextView(
    clazz: Class<T>,
    id: Int,
    params: ViewGroup.LayoutParams? = null,
    block: T.() -> Unit
): T {
    val view = clazz.getDeclaredConstructor(Context::class.java).newInstance(context)
    view.id = id
    if (params != null) view.layoutParams = params
    view.block()
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}
