@file:JvmName("DialogBuilderKt")

package im.toss.uikit.utils

import android.content.Context

import io.reactivex.Single

import im.toss.uikit.widget.dialog.CustomDialog

/**
 * Returns a stream of dialog events; setup runs as a receiver lambda on the DialogBuilder.
 */
fun Context.rxDialog(setup: DialogBuilder.() -> Unit) = DialogBuilder.makeDialogObservable(this, null, setup)

// The first dialog event, or an error if none is emitted
fun Context.rxDialogAsSingle(setup: DialogBuilder.() -> Unit): Single<DialogBuilder.DialogEvent> = rxDialog(setup).elementAtOrError(0)

fun Context.showDialog(setup: DialogBuilder.() -> Unit): CustomDialog = DialogBuilder.showDialog(this, null, setup)
