/*
 * A dialog fragment base that ties Rx subscriptions to the fragment's lifetime and reports a
 * screen view on each start. Subscriptions collect in one CompositeDisposable, which onDestroy
 * disposes. Both show overloads catch IllegalStateException and log it as a DialogShowException
 * instead of rethrowing it.
 */
package im.toss.uikit.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import im.toss.core.throwables.DialogShowException
import im.toss.core.tracker.TrackState
import im.toss.core.utils.Logger2
import im.toss.uikit.tracking.TrackableScreen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDialogFragment : DialogFragment(), TrackableScreen
{
    // A var, so it can be replaced once disposed.
    private var allSubscription = CompositeDisposable()

    // Any exception thrown while disposing is swallowed, so onDestroy still reaches super.
    private fun disposeSubscription() {
        try {
            allSubscription.dispose()
        } catch (e: Exception) { }
    }

    protected fun addSubscription(disposable: Disposable) {
        // A disposed CompositeDisposable disposes whatever is added at once, so a new container is
        // made, for example for a subscription added after onDestroy.
        if (allSubscription.isDisposed) allSubscription = CompositeDisposable()
        allSubscription.add(disposable)
    }

    // Lets a subclass write disposable.autoDisposable() to register it the same way as
    // addSubscription.
    protected fun Disposable.autoDisposable() {
        addSubscription(this)
    }

    override fun getScreenId(): Long = UNDEFINED_SCHEMA_ID

    override fun getScreenName(): String = ""

    override fun onDestroy() {
        // Disposes before super.onDestroy, so subscriptions end before the fragment finishes
        // tearing down.
        disposeSubscription()
        super.onDestroy()
    }

    override fun onPrepareTrackViewParams(trackParams: MutableMap<String, Any?>) {
        super.onPrepareTrackViewParams(trackParams)

        // Same parent_screen rule as the bottom sheet, but read from the hosting activity, which
        // gives null when the fragment is detached.
        trackParams["parent_screen"] = (activity as? TrackableScreen)?.screenName?.let { if (it.isEmpty()) TrackState.current?.state else it }
    }

    override fun onStart() {
        super.onStart()
        onTrackView(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Logger2.log(DialogShowException(e))
        }
    }

    // Returns the id from super, or -1 when showing throws IllegalStateException.
    override fun show(transaction: FragmentTransaction, tag: String?): Int = try {
        super.show(transaction, tag)
    } catch (e: IllegalStateException) {
        Logger2.log(DialogShowException(e))
        -1
    }

    companion object {
        const val UNDEFINED_SCHEMA_ID = -1L
    }
}
