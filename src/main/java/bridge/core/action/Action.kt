package bridge.core.action

/**
 * A web-bridge action, run on the web view's thread.
 */
interface Action {
    fun handleInMainThread()
}
