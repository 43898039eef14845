/*
 * Checks that a BaseDialogFragment sets the current tracking screen when shown and is not added
 * once the activity has saved its state. It also checks that TrackableProgressDialog shows and
 * dismisses like a plain dialog.
 */
package im.toss.uikit.widget.dialog

import android.os.Bundle
import im.toss.core.tracker.TrackState
import im.toss.dream.MainActivity
import im.toss.uikit.base.BaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The controller is kept so the test can drive pause, stop and state saving.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun dialogFragmentTracksItsScreenAndIsNotShownAfterStateIsSaved() {
        BaseDialogFragment().show(activity.supportFragmentManager, "first")
        ShadowLooper.idleMainLooper()
        // The base fragment reports screen_id -1 and includes a parent_screen key.
        assertEquals(-1L, TrackState.current!!.params["screen_id"])
        assertTrue(TrackState.current!!.params.containsKey("parent_screen"))

        // From here the fragment manager treats state as saved, so a normal commit would throw.
        controller.pause().stop().saveInstanceState(Bundle())
        BaseDialogFragment().show(activity.supportFragmentManager, "late") // logged, not thrown
        ShadowLooper.idleMainLooper()
        // The late fragment was never added.
        assertNull(activity.supportFragmentManager.findFragmentByTag("late"))
    }

    @Test
    fun progressDialogShowsItsMessageAndDismisses() {
        val dialog = TrackableProgressDialog(activity).apply { setMessage("loading") }
        dialog.show()
        // show() makes this dialog the one the shadow sees as latest.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
