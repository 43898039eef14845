package im.toss.uikit.widget.dialog

import android.content.Context
import android.os.Bundle
import im.toss.uikit.base.BaseBottomSheetDialog
import im.toss.uikit.extensions.setBottomSheetRoundCorners

/**
 * A bottom sheet whose content view is built in code (the DSL's `bottomSheet { }`).
 */
open class DynamicBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomSheetRoundCorners()
    }
}
