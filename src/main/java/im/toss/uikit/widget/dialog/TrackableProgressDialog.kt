/*
 * Progress dialog that times how long it stays on screen. onStart starts a LoadTimer, and onStop
 * stops it and hands the returned duration to TossTracker.trackLoading; both hooks can also be
 * called directly.
 */
package im.toss.uikit.widget.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle

import im.toss.core.tracker.TossTracker
import im.toss.core.tracker.pulltorefresh.LoadTimer
import im.toss.uikit.extensions.clearAccessibilityFocus

class TrackableProgressDialog(context: Context) : ProgressDialog(context) {
  private val loadTimer = LoadTimer(context, "ProgressDialog")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window?.decorView?.clearAccessibilityFocus()
  }

  override fun onStart() {
    super.onStart()
    onLoadingStarted()
  }

  override fun onStop() {
    super.onStop()
    onLoadingFinished()
  }

  fun onLoadingStarted() {
    loadTimer.start()
  }

  fun onLoadingFinished() {
    trackLoading(loadTimer.stop())
  }

  private fun trackLoading(duration: Long) {
    TossTracker.trackLoading(duration)
  }
}
