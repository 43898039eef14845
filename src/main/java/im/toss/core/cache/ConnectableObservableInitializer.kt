/*
 * A no-argument function object whose invoke always throws NullPointerException.
 */
package im.toss.core.cache

internal class ConnectableObservableInitializer : kotlin.jvm.functions.Function0<Any?> {
  override fun invoke(): Any? {
    throw NullPointerException()
  }
}
