/*
 * Creates a DynamicBottomSheetDialog, sets the view returned by the block as its content, and
 * returns the dialog without showing it.
 */
package im.toss.uikit.dsl

import android.content.Context
import android.view.View
import im.toss.uikit.widget.dialog.DynamicBottomSheetDialog

fun Context.bottomSheet(
    block: DynamicBottomSheetDialog.() -> View
): DynamicBottomSheetDialog {
    val dialog = DynamicBottomSheetDialog(this)
    dialog.setContentView(dialog.block())
    return dialog
}
