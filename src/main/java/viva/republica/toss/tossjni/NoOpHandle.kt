/*
 * Holds one shared NoOpHandle instance with no behavior, returned by getNoOp.
 */
package viva.republica.toss.tossjni

public interface NoOpHandle {
    public companion object Holder {
        private val NO_OP: NoOpHandle = object : NoOpHandle {}

        public fun getNoOp(): NoOpHandle = NO_OP
    }
}
