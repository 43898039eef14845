/*
 * Checks the kit's dialog-like widgets inside a set-up MainActivity: the basic CustomDialog and
 * its button rules, and the Rx wrappers that report a dialog's outcome. It also covers the bottom
 * sheet with its header, the bottom-sheet selector, the Snackbar and the Magnifier. Each test
 * shows the widget, finds its views by id and clicks them with performClick. It idles the main
 * looper where needed, so that posted callbacks and dismissals run before the checks.
 */
package im.toss.uikit.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.toss.dream.MainActivity
import im.toss.uikit.R
import im.toss.uikit.utils.DialogBuilder.DialogEvent
import im.toss.uikit.utils.rxDialog
import im.toss.uikit.utils.rxDialogAsSingle
import im.toss.uikit.widget.BezierRoundDrawable
import im.toss.uikit.widget.Magnifier
import im.toss.uikit.widget.Snackbar
import im.toss.uikit.widget.list.v2.ListRowV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomDialogsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads a TextView's text by id; the !! fails the test if the layout has no view with that id.
     */
    private fun CustomDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun basicDialogShowsTitleMessageAndButtonsAndTellsTheClick() {
        val clicks = mutableListOf<Int>()
        val dialog = CustomDialog.basic(activity).title("Title").message("Message")
            .positiveButton("OK") { _, which -> clicks += which }.negativeButton("Cancel").show()
        assertEquals("Title", dialog.text(R.id.title))
        assertEquals("Message", dialog.text(R.id.message))
        assertEquals("Cancel", dialog.text(R.id.negativeButton))
        dialog.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
        // A positive click passes BUTTON_POSITIVE as which and also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSingleButtonBecomesTheNeutralOneAndAMessageAloneTakesTheTitle() {
        var which = 0
        val dialog = CustomDialog.basic(activity).message("Saved").positiveButton("OK") { _, w -> which = w }.show()
        // With only a message, the message is shown in the title view and the message view is
        // gone.
        assertEquals("Saved", dialog.text(R.id.title))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.message)!!.visibility)
        // A lone positive button is shown as the neutral button, and its listener receives
        // BUTTON_NEUTRAL.
        assertEquals("OK", dialog.text(R.id.neutralButtonLabel))
        dialog.findViewById<View>(R.id.neutralButton)!!.performClick()
        assertEquals(DialogInterface.BUTTON_NEUTRAL, which)
    }

    @Test
    fun dialogEventsComeBackThroughRx() {
        val chosen = activity.rxDialogAsSingle { title = "Delete?"; positiveButton("Yes"); negativeButton("No") }.test()
        // The dialog is already showing when test() returns, so it is the latest dialog the shadow
        // knows.
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        assertEquals("Delete?", dialog.text(R.id.title))
        dialog.findViewById<View>(R.id.negativeButton)!!.performClick()
        // The Single delivers the one outcome, NEGATIVE, for the negative button.
        chosen.assertValue(DialogEvent.NEGATIVE)

        val events = activity.rxDialog { message = "Wait" }.test()
        ShadowDialog.getLatestDialog().cancel()
        // Idling runs the cancel callbacks before the stream is checked.
        ShadowLooper.idleMainLooper()
        // Cancelling emits CANCEL and then completes the stream.
        events.assertValues(DialogEvent.CANCEL).assertComplete()
    }

    @Test
    fun bottomSheetShowsItsHeaderOnRoundCornersAndCloses() {
        val sheet = DynamicBottomSheetDialog(activity)
        // The close icon's listener dismisses the sheet that holds the header.
        val header = BottomSheetHeader(activity).apply { title = "Choose"; showCloseIcon = true; setCloseClickListener { sheet.dismiss() } }
        sheet.setContentView(header)
        sheet.show()
        ShadowLooper.idleMainLooper()
        // The sheet's container has its background replaced with a BezierRoundDrawable.
        assertTrue(sheet.findViewById<View>(R.id.design_bottom_sheet)!!.background is BezierRoundDrawable)
        assertEquals("Choose", header.titleView.text.toString())
        header.findViewById<View>(R.id.close).performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun selectorChecksTheTappedRowTellsItsPositionOnceAndCloses() {
        val picked = mutableListOf<Int>()
        val selector = BottomSheetSelector.Builder(activity).title("Bank").itemArray(listOf("A", "B", "C"))
            .selectedPosition(0).onItemSelectedListener { position: Int -> picked += position }.show()
        ShadowLooper.idleMainLooper()
        assertEquals("Bank", selector.findViewById<BottomSheetHeader>(R.id.header)!!.titleView.text.toString())
        val list = selector.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is measured and laid out by hand so that holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView as ListRowV2 }
        assertEquals("B", row(1).centerText1!!.text.toString())
        assertTrue(row(0).rightCheckBox!!.isChecked)
        row(1).performClick()
        // Two taps in quick succession; only the first counts, since row 1 ends up checked and
        // picked holds only 1.
        row(2).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(row(1).rightCheckBox!!.isChecked)
        assertFalse(row(0).rightCheckBox!!.isChecked)
        // The listener and the close are checked only after a further second of idle time has run
        // any delayed work.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(1), picked)
        assertFalse(selector.isShowing)
    }

    @Test
    fun snackbarShowsItsMessageAndAction() {
        var acted = false
        // material's bar asks for an AppCompat theme: the app's activity has the kit's
        val snackbar = Snackbar.Builder(activity, "Copied").setButton("Undo", { _: View -> acted = true }).buildAndShow()
        ShadowLooper.idleMainLooper()
        // isShownOrQueued also covers a bar that is still waiting its turn to show.
        assertTrue(snackbar.isShownOrQueued)
        assertEquals("Copied", snackbar.view.findViewById<TextView>(R.id.text).text.toString())
        val button = snackbar.view.findViewById<TextView>(R.id.button)
        assertEquals("Undo", button.text.toString())
        // Clicking the button must call the action given to setButton.
        button.performClick()
        assertTrue(acted)
    }

    @Test
    fun magnifierShowsTheTextLarge() {
        // Builds a magnifier showing the text large, with a description under it.
        val magnifier = Magnifier.withTextDescription(activity, "12,000", "amount")
        magnifier.show()
        assertTrue(magnifier.isShowing)
        assertEquals("12,000", magnifier.contentView.findViewById<TextView>(R.id.text).text.toString())
        assertEquals("amount", magnifier.contentView.findViewById<TextView>(R.id.description).text.toString())
        // Dismissed so that the popup does not stay open after the test.
        magnifier.dismiss()
    }
}
