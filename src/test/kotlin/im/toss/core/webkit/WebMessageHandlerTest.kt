/*
 * Checks that WebMessageHandler reads a saved command from the host's instance state, looks up its
 * name in a registered BridgeRegistry, and queues it on the main looper rather than running it
 * inside handleActivityResult. Unknown names, non-JSON data and missing state each return false
 * and queue nothing. SaveCommand counts its runs in a companion counter that outlives every
 * instance, so the test resets it before counting.
 */
package im.toss.core.webkit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class SaveCommand : BridgeCommand() {
    override fun handleInMainThread() {
        runs++
    }

    companion object {
        var runs = 0
    }
}

class TestWebView(context: Context) : BridgeWebView(context)

@RunWith(RobolectricTestRunner::class)
class WebMessageHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val web = TestWebView(activity).also { activity.setContentView(it) }

    private fun host(state: Bundle?) = object : BridgeHost {
        override val webView: BridgeWebView = web
        override val view: View = web
        // Only key -1 gets the given bundle; any other key gets null.
        @Suppress("UNCHECKED_CAST")
        override fun <T> getInstanceStateData(key: Int): T? = if (key == -1) state as T? else null
    }

    /**
     * The saved command carries its name, a requested URL and its data, which defaults to the JSON
     * text "{}".
     */
    private fun saved(name: String, data: String = "{}") =
        Bundle().apply { putString("name", name); putString("requestedUrl", "https://example.com/a"); putString("data", data) }

    @Test
    fun findsTheSavedActionAndRunsItOnTheWebViewThread() {
        WebMessageHandler.addRegistry(BridgeRegistry().apply { register("save", SaveCommand::class.java) })
        SaveCommand.runs = 0
        assertTrue(WebMessageHandler.handleActivityResult(host(saved("save")), 7, Activity.RESULT_OK, null, null))
        // Zero here shows the command was queued, not run during handleActivityResult; idling the
        // main looper then runs it once.
        assertEquals(0, SaveCommand.runs)
        ShadowLooper.idleMainLooper()
        assertEquals(1, SaveCommand.runs)

        // Each refused case returns false, and after idling the count is still 1, so none of them
        // queued a run.
        assertFalse(WebMessageHandler.handleActivityResult(host(saved("unknown")), 7, 0, null, null))
        assertFalse(WebMessageHandler.handleActivityResult(host(saved("save", "not json")), 7, 0, null, null))
        assertFalse(WebMessageHandler.handleActivityResult(host(null), 7, 0, null, null))
        ShadowLooper.idleMainLooper()
        assertEquals(1, SaveCommand.runs)
    }
}
