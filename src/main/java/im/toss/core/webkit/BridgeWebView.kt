package im.toss.core.webkit

import android.content.Context
import android.webkit.WebView

/**
 * Only subclasses can construct this.
 */
open class BridgeWebView protected constructor(context: Context) : WebView(context)
