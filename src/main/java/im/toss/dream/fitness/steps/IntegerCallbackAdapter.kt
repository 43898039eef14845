package im.toss.dream.fitness.steps

internal class IntegerCallbackAdapter(
  private val callback: (Int) -> Unit
): (Any) -> Unit {
  override fun invoke(p1: Any) {
    // Accepts any Number and truncates it to Int; other types throw.
    val integer = (p1 as Number).toInt()
    callback(integer)
  }
}
