/*
 * Extensions for Material bottom sheet dialogs. One caps the sheet at a fraction of the
 * coordinator's height, makes taps on the container cancel a hideable dialog, and has a fragment
 * variant that forwards to the dialog. Another replaces the sheet background with a rounded
 * drawable, again with a fragment variant.
 */
package im.toss.uikit.extensions

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import im.toss.uikit.CommonUtils
import im.toss.uikit.widget.BezierRoundDrawable
import kotlin.math.roundToInt

private const val TDS_BOTTOM_SHEET_MAX_HEIGHT_RATIO = 0.7F

fun BottomSheetDialog.applyMaxHeight(maxHeightRatio: Float = TDS_BOTTOM_SHEET_MAX_HEIGHT_RATIO) {
    // Limits the sheet to maxHeightRatio of the coordinator's height via its top margin and the peek height.
    findViewById<View>(R.id.coordinator)?.also {
        // If the coordinator is already measured with no pending layout, the sizes apply at once;
        // otherwise a one-shot layout listener applies them after the next layout pass.
        if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
            with(it.height * maxHeightRatio) {
                (it.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                    params.topMargin = it.height - roundToInt()
                    it.layoutParams = params
                }
                behavior.peekHeight = roundToInt()
            }
        } else {
            it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener runs once; setting layoutParams below requests
                    // another layout that would otherwise call it again.
                    view.removeOnLayoutChangeListener(this)
                    with(view.height * maxHeightRatio) {
                        (view.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                            params.topMargin = view.height - roundToInt()
                            view.layoutParams = params
                        }
                        behavior.peekHeight = roundToInt()
                    }
                }
            })
        }
    }
    findViewById<View>(R.id.container)?.also {
        // Taps on the container cancel the dialog only while the sheet is hideable and showing;
        // the click sound is off, and the view is marked not important for accessibility.
        it.isSoundEffectsEnabled = false
        it.clearAccessibilityFocus()
        it.setOnClickListener {
            if (behavior.isHideable && isShowing) cancel()
        }
    }
}

/**
 * Does nothing when the fragment has no dialog or the dialog is not a BottomSheetDialog.
 */
@Suppress("SameParameterValue")
fun BottomSheetDialogFragment.applyMaxHeight(maxHeightRatio: Float = TDS_BOTTOM_SHEET_MAX_HEIGHT_RATIO) {
    (getDialog() as? BottomSheetDialog)?.applyMaxHeight(maxHeightRatio)
}

/**
 * Only a BottomSheetDialog whose sheet view is found gets the new background; the corner radius is
 * 20dp converted to pixels.
 */
fun Dialog.setBottomSheetRoundCorners() {
    (this as? BottomSheetDialog)?.also {
        it.findViewById<View>(im.toss.uikit.R.id.design_bottom_sheet)?.also {
            it.background = BezierRoundDrawable(
                ContextCompat.getColor(this.context, im.toss.uikit.R.color.bottom_sheet_background_color),
                CommonUtils.convertDipToPx(20F).toFloat(),
                3
            )
        }
    }
}

fun DialogFragment.setBottomSheetRoundCorners() {
    // A fragment with no dialog does nothing.
    dialog?.setBottomSheetRoundCorners()
}
