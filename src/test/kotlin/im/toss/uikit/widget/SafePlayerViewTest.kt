/*
 * Checks that a SafePlayerView in a running activity turns its player's repeat mode off while the
 * activity is paused and restores the earlier mode on resume.
 */
package im.toss.uikit.widget

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import im.toss.dream.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafePlayerViewTest {
    @Test
    fun repeatingStopsWhileThePageIsPausedAndComesBackOnResume() {
        // setup() takes the activity through create, start and resume, so the pause and resume
        // below are real lifecycle steps.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = SafePlayerView(controller.get())
        controller.get().setContentView(view)
        val player = SimpleExoPlayer.Builder(controller.get()).build().apply { repeatMode = Player.REPEAT_MODE_ALL }
        view.player = player

        controller.pause()
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        controller.resume()
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        // The player is released so that it does not outlive the test.
        player.release()
    }
}
