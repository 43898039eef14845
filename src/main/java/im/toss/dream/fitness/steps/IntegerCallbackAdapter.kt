/*
 * Casts any value to Number and passes its Int value on; non-numbers throw.
 */
package im.toss.dream.fitness.steps

internal class IntegerCallbackAdapter(
  private val callback: (Int) -> Unit
): (Any) -> Unit {
  override fun invoke(value: Any) {
    val integer = (value as Number).toInt()
    callback(integer)
  }
}
