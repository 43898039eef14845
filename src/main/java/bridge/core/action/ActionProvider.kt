package bridge.core.action

/**
 * Finds the action registered under a name; null when there is none.
 */
interface ActionProvider {
    fun find(name: String): Action?
}
