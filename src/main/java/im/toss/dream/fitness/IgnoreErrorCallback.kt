package im.toss.dream.fitness

/**
 * Used for the first real-time read, so a failure emits no event.
 */
internal object IgnoreErrorCallback : (Exception) -> Unit {
    override fun invoke(value: Exception) {
        // Ignore errors for real-time updates
    }
}
