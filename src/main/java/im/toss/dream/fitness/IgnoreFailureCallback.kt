package im.toss.dream.fitness

/**
 * Used for re-reads after sensor updates; a failed read skips that emission.
 */
internal object IgnoreFailureCallback : (Exception) -> Unit {
    override fun invoke(value: Exception) {
        // Ignore failures for real-time updates
    }
}
