/*
 * Wraps an Android Context as an implementation of the RequiredBridge interface.
 */
package im.toss.dream.jni

import android.content.Context
import com.facebook.react.bridge.ReactContext
import viva.republica.toss.tossjni.RequiredBridge

class ContextBridge(context: Context) : RequiredBridge {
    init {
        context as? ReactContext
    }
}
