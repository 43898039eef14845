package im.toss.dream.fitness

/**
 * A cancelled first real-time read emits no event.
 */
internal object IgnoreCanceledCallback : () -> Unit {
    override fun invoke() {
        // Ignore cancellation for real-time updates
    }
}
