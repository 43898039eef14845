package im.toss.uikit.widget

import android.content.ContextWrapper
import android.view.View

/**
 * Calls the method named in a layout attribute (`methodName(View)`) on the view's context, or on the
 * context it wraps, like the platform's `android:onClick`.
 */
class DeclaredOnClickListener(private val hostView: View, private val methodName: String) : View.OnClickListener {
    override fun onClick(v: View) {
        var context = hostView.context
        while (true) {
            val method = runCatching { context.javaClass.getMethod(methodName, View::class.java) }.getOrNull()
            if (method != null) {
                method.invoke(context, v)
                return
            }
            context = (context as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Could not find method $methodName(View) for onClick handler on ${hostView.javaClass.name}")
        }
    }
}
