/*
 * Shows the given text view only while the watched text is non-empty and hides it with GONE
 * otherwise; only afterTextChanged does any work.
 */
package im.toss.uikit.widget.list.v2

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import im.toss.uikit.widget.textView.BaseTextView

/**
 * 텍스트의 글자수에 따라 View 를 감추거나 보일 수 있도록 해준다.
 */
internal class ListRowV2TextVisibilityWatcher(
        private val textView: BaseTextView
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as empty, so the view is hidden and takes no layout space.
        textView.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
