/*
 * Builders that create a RadioTab, configure it through the caller's block, and attach it either
 * to a plain ViewGroup or, for a flow, to the flow's parent and the flow itself.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import im.toss.uikit.widget.RadioTab
import im.toss.uikit.widget.TDSFlow

/**
 * 라디오 버튼 형태의 탭
 */
inline fun ViewGroup.radioTab(
    params: ViewGroup.LayoutParams? = null,
    block: RadioTab.() -> Unit,
): RadioTab {
    return RadioTab(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also {
        addViewCompat(it)
    }
}

/**
 * 라디오 버튼 형태의 탭
 */
inline fun TDSFlow.radioTab(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: RadioTab.() -> Unit,
): RadioTab {
    return RadioTab(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { view ->
        flowParent?.let {
            // Skipped entirely when flowParent is null, which leaves the tab unattached.
            it.addViewCompat(view)
            this.addView(view)
        }
    }
}
