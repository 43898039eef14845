/*
 * An unchecked exception whose message always reads as null.
 */
package im.toss.core.webkit

class AppBridgeException : RuntimeException() {
    override val message: String?
        get() = null
}
