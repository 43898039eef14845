/*
 * Content owner that exposes a bridge web view, which may be null.
 */
package im.toss.core.webkit

import im.toss.uikit.base.ContentOwner

interface BridgeHost : ContentOwner {
    val webView: BridgeWebView?
}
