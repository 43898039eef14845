package com.jakewharton.rxbinding3

import d.a.f_2
import d.a.i

/**
 * Allows to start observing with initial value.
 */
abstract class a<T> : f_2<T>() {

  /**
   * l runs before the initial k() value is emitted to the observer.
   */
  override fun j(observer: i<in T>) {
    l(observer)
    observer.onNext(k())
  }

  protected abstract fun l(observer: i<in T>)

  protected abstract fun k(): T
}
