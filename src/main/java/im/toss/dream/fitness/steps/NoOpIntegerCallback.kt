package im.toss.dream.fitness.steps

/**
 * Default step callback that ignores every value until one is set.
 */
internal object NoOpIntegerCallback: (Int) -> Unit {
  override fun invoke(value: Int) {}
}
