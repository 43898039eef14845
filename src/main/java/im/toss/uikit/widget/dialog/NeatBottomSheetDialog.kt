/*
 * Bottom-sheet dialog base that inflates a subclass layout, keeps the sheet hidden until onStart
 * slides it up from below, and hides it again before the window goes away. Construction adds a
 * one-shot auto-expand on the decor view's layout. onCreate marks the sheet INVISIBLE so that
 * onStart plays the entry animation only once. dismiss moves the sheet to STATE_HIDDEN and then
 * dismisses the window once its decor view is still attached. The dismissed flag is set by dismiss
 * and cleared by show, and it turns cancel into a no-op while a dismissal is under way.
 */
package im.toss.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.google.android.material.bottomsheet.BottomSheetBehavior

import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.base.BaseBottomSheetDialog
import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.Springs
import im.toss.uikit.extensions.applyMaxHeight
import im.toss.uikit.extensions.setBottomSheetRoundCorners

abstract class NeatBottomSheetDialog : BaseBottomSheetDialog {

  @JvmOverloads
  constructor(
    context: Context,
    @StyleRes style: Int = R.style.BottomSheetDialog,
    skipCollapsed: Boolean = true
  ) : super(context, style) {
    this.skipCollapsed = skipCollapsed
  }

  constructor(
    context: Context,
    cancelable: Boolean,
    cancelListener: DialogInterface.OnCancelListener,
    skipCollapsed: Boolean = true
  ) : super(context, cancelable, cancelListener) {
    this.skipCollapsed = skipCollapsed
  }

  open fun softInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

  /**
   * Runs after the superclass constructor but before the skipCollapsed initializer and the
   * constructor body. The listener reads skipCollapsed only when a layout happens, and by then the
   * constructor's value is in place.
   */
  init {
    // Captured by the listener and never reset, so the automatic expand happens at most once in
    // this dialog's lifetime, even across dismiss and show.
    var expanded = false

    window?.setSoftInputMode(softInputMode())

    window?.decorView?.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
      v.postDelayed({
        if (skipCollapsed) {
          if (isShowing && !expanded) {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            expanded = true
          }
        } else {
          bottomSheet?.requestLayout()
        }
      }, 0)
    }
  }

  private var skipCollapsed = true

  private fun superDismiss() {
    // decorView가 window에 붙어 있을 때만 dismiss 합니다.
    val dialogWindow: Window? = window
    val decorView: View? = dialogWindow?.decorView
    if (decorView != null && ViewCompat.isAttachedToWindow(decorView)) {
      super.dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(layoutId())
    setBottomSheetRoundCorners()

    // INVISIBLE marks a sheet that has not yet played its entry animation, and onStart looks for
    // exactly this value.
    bottomSheet?.visibility = View.INVISIBLE

    behavior.skipCollapsed = skipCollapsed

    if (maxHeightEnabled) {
      applyMaxHeight()
    }
  }

  @LayoutRes
  abstract fun layoutId(): Int

  override fun onStart() {
    super.onStart()

    val bottomSheet: FrameLayout? = bottomSheet
    if (bottomSheet!=null && bottomSheet.visibility==View.INVISIBLE) {
      // bottom sheet가 아래에서 올라오는 애니메이션
      bottomSheet.post {
        if (UIKit.isPowerSaveMode()) {
          // Relative-to-self Y going from 1f to 0f starts the sheet one full height below its
          // place and glides it up over 400 ms.
          AnimationSet(true).apply {
            addAnimation(
              TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f
              )
            )
            interpolator = Easings.expo
            duration = 400L
            bottomSheet.startAnimation(this)
          }
        } else {
          SpringAnimation(bottomSheet, DynamicAnimation.TRANSLATION_Y).apply {
            spring = Springs.quick
            setStartValue(bottomSheet.measuredHeight.toFloat())
            animateToFinalPosition(0f)
          }
        }

        bottomSheet.visibility = View.VISIBLE
      }
    }
  }

  fun setState(state: Int) {
    // Any exception thrown while setting the behavior state is swallowed, so a rejected state
    // change leaves the sheet as it was and callers see nothing.
    runCatching {
      behavior.state = state
    }
  }

  override fun cancel() {
    if (dismissed.not()) {
      Log.d("NeatBottomSheetDialog", "cancel")
      super.cancel()
    }
  }

  val bottomSheet: FrameLayout?
    get() = findViewById(R.id.design_bottom_sheet)

  protected fun forceDismiss() {
    // Cancelable is turned back on first, then the normal hide-then-dismiss path of dismiss runs.
    setCancelable(true)
    dismiss()
  }

  fun getState(): Int {
    return behavior.state
  }

  var dismissed = false
  var maxHeightEnabled = false

  override fun dismiss() {
    Log.d("NeatBottomSheetDialog", "dismiss")
    if (getState() == BottomSheetBehavior.STATE_HIDDEN) {
      superDismiss()
    } else {
      setState(BottomSheetBehavior.STATE_HIDDEN)
      // The 250 ms gap leaves time for the hide transition before the window goes. If bottomSheet
      // is null, the elvis branch dismisses at once, since postDelayed's Boolean result is never
      // null.
      bottomSheet?.postDelayed({
        superDismiss()
      }, 250L) ?: superDismiss()
    }
    // Set even while superDismiss is still pending, so a cancel arriving in the 250 ms gap is
    // ignored.
    dismissed = true
  }

  override fun show() {
    super.show()

    dismissed = false
  }
}
