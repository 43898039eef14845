/*
 * Sends activity results back to the web bridge. The host's saved state names an action, which is
 * looked up across a chain of providers and then posted to the web view's thread. Providers are
 * asked in the order they were added, starting with the built-in registry.
 */
package im.toss.core.webkit

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.logging.Loggers
import bridge.core.action.Action
import bridge.core.action.ActionProvider
import com.google.gson.JsonParser

object WebMessageHandler {
    private val LOG = Loggers.named("WebMessage")

    private val registry = CompositeBridgeRegistry()

    private val optionsCache = HashMap<String, Any?>()

    class CompositeBridgeRegistry : ActionProvider {
        private val registry = im.toss.core.webkit.BridgeRegistry()
        private val registries: MutableSet<ActionProvider> = mutableSetOf()

        init {
            registries.add(registry)
        }
        // Returns the first non-null action; the set keeps insertion order, so earlier providers
        // win.
        override fun find(name: String): Action? {
            registries.forEach {
                val handler = it.find(name)
                if (handler != null) return handler
            }
            return null
        }

        // Adding the same provider again returns false and leaves the order unchanged.
        fun add(provider: ActionProvider) = registries.add(provider)
    }

    /** Adds a provider asked after the ones added before it. */
    @JvmStatic
    fun addRegistry(provider: ActionProvider) = registry.add(provider)


    @JvmStatic
    fun handleActivityResult(contentOwner: BridgeHost, requestCode: Int, resultCode: Int, intent: Bundle?, data: Uri?): Boolean {
        // Returns false unless the state under key -1 is a Bundle holding a name, a requested URL,
        // and data that parses as a JSON object.
        val attachedInstanceStateBundle = contentOwner.getInstanceStateData<Parcelable>(-1) as? Bundle
            ?: return false

        val name = attachedInstanceStateBundle.getString("name") ?: return false
        attachedInstanceStateBundle.getString("requestedUrl") ?: return false
        runCatching { JsonParser.parseString(attachedInstanceStateBundle.getString("data")).asJsonObject }.getOrNull() ?: return false

        val action = registry.find(name)

        if (action == null) {
            LOG.debug("(skip) onActivityResultReceive name=$name")
        } else {
            LOG.debug("(handle) onActivityResultReceive name=$name, reqCode=$requestCode, resultCode=$resultCode, data=$intent")
            // With no web view, the action never runs, yet true is still returned.
            contentOwner.webView?.post {
                action.handleInMainThread()
            }
        }
        return action != null
    }

}
