/*
 * Starts KitExampleActivity, then prints and checks a text outline of its kit views. It then fills
 * the memo field, clicks the only button and checks the bottom sheet dialog that opens. describe()
 * walks the view tree depth first and lists only views that are not GONE and whose class name
 * starts with im.toss.uikit. all() flattens a tree into a list, used to find the single TextField
 * and Button.
 */
package im.toss.uikit.example

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import im.toss.uikit.chart.AbsChart
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textField.TextField
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KitExampleTest {

    /** Each shown kit view under [root], indented by depth, with its text, hint or chart data. */
    private fun describe(root: View, depth: Int = 0, out: MutableList<String> = mutableListOf()): List<String> {
        // A GONE view and its whole subtree are skipped; INVISIBLE views are still listed.
        if (root.visibility == View.GONE) return out
        // Other views are still walked for their children but get no line of their own.
        val kitView = root.javaClass.name.startsWith("im.toss.uikit")
        if (kitView) {
            // EditText is matched before TextView because it is a subclass, so fields show both
            // their text and their hint.
            val what = when (root) {
                is EditText -> "\"${root.text}\" (hint \"${root.hint}\")"
                is TextView -> "\"${root.text}\""
                is AbsChart -> root.chartDataList.joinToString { "${it.chartTitle}=${it.chartValueString}" }
                else -> ""
            }
            out += "  ".repeat(depth) + root.javaClass.simpleName + " " + what
        }
        if (root is ViewGroup) {
            // Depth grows only below a listed view, so indentation follows kit nesting rather than
            // the full tree.
            for (i in 0 until root.childCount) describe(root.getChildAt(i), depth + if (kitView) 1 else 0, out)
        }
        return out
    }

    @Test
    fun buildsTheScreenAndOpensTheBottomSheet() {
        val activity = Robolectric.buildActivity(KitExampleActivity::class.java).setup().get()
        val screen = describe(activity.window.decorView)
        println("Kit example screen:\n" + screen.joinToString("\n"))
        // Lines are trimmed because describe indents them by depth.
        assertTrue(screen.any { it.trim() == "Typography2 \"This month's spending\"" })
        assertTrue(screen.any { it.trim() == "Typography5 \"45,000\"" })
        assertTrue(screen.any { it.trim() == "PieChart Groceries=120, Transport=45" })

        // single() fails unless the screen holds exactly one TextField, and likewise exactly one
        // Button on the next line.
        all(activity.window.decorView).filterIsInstance<TextField>().single().editTextView.setText("Lunch")
        all(activity.window.decorView).filterIsInstance<Button>().single().performClick()
        // Idling the main looper runs any work queued by the click before the dialog is looked up.
        ShadowLooper.idleMainLooper()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val content = describe(sheet.window!!.decorView)
        println("Bottom sheet:\n" + content.joinToString("\n"))
        // The sheet shows the memo typed before the click, so the field's text must reach the
        // sheet's content.
        assertTrue(content.any { it.contains("\"Memo: Lunch\"") } && content.any { it.contains("\"Details\"") })
    }

    /**
     * Lists root and every descendant in pre-order, GONE views included.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()
}
