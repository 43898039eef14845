package im.toss.dream.fitness

/**
 * Step sensor errors are dropped, and nothing reaches JS.
 */
internal object ThrowableCheckCallback : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        // Ignore step sensor errors
    }
}
