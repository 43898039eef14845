/*
 * Wraps a CustomDialog BasicBuilder behind a small settings DSL. The setup lambda fills title,
 * message, cancelable and button labels, and show copies only the non-null ones into the builder
 * before showing the dialog. makeDialogObservable turns the dialog into an Observable of
 * DialogEvent; showDialog shows it with no callbacks.
 */
package im.toss.uikit.utils

import android.content.Context
import im.toss.uikit.widget.dialog.CustomDialog
import im.toss.uikit.widget.dialog.CustomDialog.Companion.Builder.BasicBuilder
import io.reactivex.Observable

/**
 * Sets up a basic CustomDialog whose buttons and cancel are told as DialogEvents.
 */
class DialogBuilder private constructor(private val builder: BasicBuilder) {

    enum class DialogEvent { POSITIVE, NEGATIVE, CANCEL }

    var title: CharSequence? = null
    var message: CharSequence? = null
    var cancelable: Boolean = true
    private var positiveLabel: CharSequence? = null
    private var negativeLabel: CharSequence? = null

    fun positiveButton(label: CharSequence) {
        positiveLabel = label
    }

    fun negativeButton(label: CharSequence) {
        negativeLabel = label
    }

    /**
     * Button presses and cancel go to onEvent, and dismissal goes to onDismiss. A button whose
     * label was never set is not added, so its event can never be emitted.
     */
    private fun show(onEvent: (DialogEvent) -> Unit, onDismiss: () -> Unit): CustomDialog {
        title?.let { builder.title(it) }
        message?.let { builder.message(it) }
        positiveLabel?.let { builder.positiveButton(it) { _, _ -> onEvent(DialogEvent.POSITIVE) } }
        negativeLabel?.let { builder.negativeButton(it) { _, _ -> onEvent(DialogEvent.NEGATIVE) } }
        return builder.cancelable(cancelable)
            .cancelListener { onEvent(DialogEvent.CANCEL) }
            .dismissListener { onDismiss() }
            .show()
    }

    /**
     * Each subscription to makeDialogObservable runs its block again and shows a further dialog; a
     * builder passed in is then shared by all of them.
     */
    companion object {
        /**
         * Shows the dialog on subscribe (a new basic builder when [builder] is null), emits its
         * events and completes when it is dismissed; disposing dismisses it.
         */
        @JvmStatic
        fun makeDialogObservable(context: Context, builder: BasicBuilder?, setup: DialogBuilder.() -> Unit): Observable<DialogEvent> =
            Observable.create { emitter ->
                val dialog = DialogBuilder(builder ?: CustomDialog.basic(context)).apply(setup)
                    .show({ emitter.onNext(it) }, { emitter.onComplete() })
                // Disposing the subscription dismisses the dialog, so the dialog does not outlive
                // its subscriber.
                emitter.setCancellable { dialog.dismiss() }
            }

        @JvmStatic
        fun showDialog(context: Context, builder: BasicBuilder?, setup: DialogBuilder.() -> Unit): CustomDialog =
            DialogBuilder(builder ?: CustomDialog.basic(context)).apply(setup).show({}, {})
    }
}
