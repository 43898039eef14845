package im.toss.core.webkit

import android.webkit.WebView

/**
 * Only subclasses can construct this; the WebView gets a null Context.
 */
open class BridgeWebView protected constructor() : WebView(null)
