/*
 * Observable that, on each subscription, first hands the observer to l and then pushes the value
 * from k as its first item.
 */
package com.jakewharton.rxbinding3

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Allows to start observing with initial value.
 */
abstract class a<T : Any> : Observable<T>() {

  override fun subscribeActual(observer: Observer<in T>) {
    l(observer)
    observer.onNext(k())
  }

  protected abstract fun l(observer: Observer<in T>)

  protected abstract fun k(): T
}
