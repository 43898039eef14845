/*
 * Shows, dismisses and reports a loading indicator, optionally with a message.
 */
package im.toss.uikit.widget

interface LoadingIndicator {
  val isLoadingIndicatorShowing: Boolean

  fun dismissLoadingIndicator()

  fun showLoadingIndicator(message: String? = null)
}
