/*
 * Creates a BottomSheetSwitcher with the dialog's context and configures it, but does not attach
 * it to the dialog; the caller places the returned view.
 */
package im.toss.uikit.dsl

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import im.toss.uikit.widget.dialog.BottomSheetSwitcher

inline fun BottomSheetDialog.bottomSheetSwitcher(
    params: ViewGroup.LayoutParams? = null,
    block: BottomSheetSwitcher.() -> Unit
): BottomSheetSwitcher {
    val view = BottomSheetSwitcher(context)
    if (params != null) view.layoutParams = params
    view.block()
    return view
}
