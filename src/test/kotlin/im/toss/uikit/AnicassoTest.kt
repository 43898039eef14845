/*
 * Loads a two-frame animated PNG test resource through Anicasso by its file URI. It checks the
 * decoded ApngDrawable's frame count, total duration and intrinsic width.
 */
package im.toss.uikit

import com.linecorp.apng.ApngDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnicassoTest {
    @Test
    fun loadsTheFramesOfAnAnimatedPng() {
        Anicasso.init(RuntimeEnvironment.getApplication())
        val url = File(javaClass.getResource("/apng/two_frames.png")!!.toURI()).toURI().toString()
        var loaded: ApngDrawable? = null
        Anicasso.load(url).into { loaded = it }
        // The result may arrive through the main looper, so the loop idles it every 20 ms until
        // the callback fires or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // If nothing arrived before the deadline, this throws NullPointerException instead of
        // reaching the assertions.
        val apng = loaded!!
        assertEquals(2, apng.frameCount)
        assertEquals(200, apng.durationMillis)
        assertEquals(4, apng.intrinsicWidth)
    }
}
