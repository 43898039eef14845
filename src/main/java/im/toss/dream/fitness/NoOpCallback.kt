package im.toss.dream.fitness

/**
 * A cancelled re-read after a sensor update emits nothing.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op for real-time updates
    }
}
