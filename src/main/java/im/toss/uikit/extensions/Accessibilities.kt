/*
 * Helpers that mark views important or unimportant for accessibility and detect active touch
 * exploration. They also wrap a view's accessibility delegate so the node's text comes from a
 * lambda.
 */
package im.toss.uikit.extensions

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Only sets importantForAccessibility; it does not move focus.
 */
fun View.applyAccessibilityFocus() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

fun View.clearAccessibilityFocus() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

fun Context.isTalkBackEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // True only when the manager exists, accessibility is on and touch exploration is on; a
    // missing manager gives false.
    return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
}

fun View.setAccessibilityDelegateCompat(delegate: AccessibilityDelegateCompat) {
    ViewCompat.setAccessibilityDelegate(this, delegate)
}

fun View.applyAccessibilityFocus(contentDescription: () -> CharSequence) {
    applyAccessibilityFocus()

    // The existing delegate is captured before it is replaced, so its event and node info handling
    // still run after the base behaviour.
    val delegate = ViewCompat.getAccessibilityDelegate(this)
    setAccessibilityDelegateCompat(object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            delegate?.onInitializeAccessibilityEvent(host, event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            delegate?.onInitializeAccessibilityNodeInfo(host, info)
            // The text is set last and so overrides anything the earlier delegate wrote; the
            // lambda is called each time node info is built.
            info.text = contentDescription()
        }
    })
}
