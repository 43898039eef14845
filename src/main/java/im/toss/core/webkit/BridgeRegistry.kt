/*
 * Maps names to Action classes and builds a new instance on each lookup; both methods lock on the
 * registry.
 */
package im.toss.core.webkit

import bridge.core.action.Action
import bridge.core.action.ActionProvider

class BridgeRegistry : ActionProvider {
    private val handlers = mutableMapOf<String, Class<out Action>>()
    private val actionNames = mapOf<Class<out Action>, List<String>>()


    @Synchronized
    fun register(name: String, action: Class<out Action>) {
        handlers[name] = action
    }

    @Synchronized
    override fun find(name: String): Action? {
        val bridgeClass = handlers[name] ?: return null
        // newInstance needs an accessible no-argument constructor, and its exceptions reach the
        // caller.
        return bridgeClass.newInstance()
    }
}
