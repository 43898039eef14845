/*
 * Marks a host view as a button for accessibility services when it has click listeners, adding a
 * role description, clickability and a click action.
 */
package im.toss.uikit.widget.list.v2

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * 클릭 리스너가 있는 뷰를 접근성 서비스에 버튼으로 알린다.
 */
internal class ListRowV2AccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View,
                                                   info: AccessibilityNodeInfoCompat) {
        // The default node info is filled first, so the button fields below add to it rather than
        // replace it.
        super.onInitializeAccessibilityNodeInfo(host, info)

        if (host.hasOnClickListeners()) {
            info.roleDescription = "버튼"
            info.isClickable = true
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }
}
