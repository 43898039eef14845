/*
 * Plays short sonification sounds from raw resources through one shared SoundPool with at most 8
 * simultaneous streams.
 */
package im.toss.uikit.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import androidx.annotation.RawRes

object SoundUtils {

    private val soundPool: SoundPool =
        SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .setMaxStreams(8)
            .build()

    /**
     * SoundPool.load works asynchronously, so playback starts in the load-complete listener, at
     * the given volume on both channels, priority 0, no loop and normal rate. Each call sets a new
     * listener, replacing the one set before it, and loads the resource again, which gives it a
     * new sample id.
     */
    fun playSound(context: Context, @RawRes sound: Int, volume: Float = 1f) {
        soundPool.setOnLoadCompleteListener { _, sampleId, _ ->
            soundPool.play(sampleId, volume, volume, 0, 0, 1f)
        }
        soundPool.load(context, sound, 1)
    }

}
