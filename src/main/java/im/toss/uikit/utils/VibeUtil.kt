package im.toss.uikit.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun View.vibe(vibration: Vibration) = context.vibe(vibration)

/**
 * Returns null and does nothing while the fragment has no activity.
 */
fun Fragment.vibe(vibration: Vibration): Unit? = this.activity?.vibe(vibration)

fun Context.vibe(vibration: Vibration) = vibe(vibration.timings, vibration.amplitudes)

fun Context.vibe(timings: LongArray, amplitudes: IntArray? = null) {
    if (this is Activity && this.isFinishing) return
    val audioManager = ContextCompat.getSystemService(this, AudioManager::class.java)
    // Silent ringer mode suppresses vibration, but a missing AudioManager does not.
    if (audioManager != null && audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) return

    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return

    // Before API 26 amplitudes are dropped because the old API cannot vary them; -1 plays the
    // pattern once without repeating.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
        @Suppress("DEPRECATION")
        vibrator.vibrate(timings, -1)
        return
    }

    // amplitudes must be as long as timings, or createWaveform throws.
    val effect = amplitudes?.let { VibrationEffect.createWaveform(timings, it, -1) }
        ?: VibrationEffect.createWaveform(timings, -1)

    vibrator.vibrate(effect)
}

fun Context.cancelVibration() {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    vibrator.cancel()
}

fun Context.vibeOneShot(millis: Long, amplitude: Int? = null) {
    if (this is Activity && this.isFinishing) return
    val audioManager = ContextCompat.getSystemService(this, AudioManager::class.java)
    if (audioManager != null && audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) return

    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            if (amplitude != null) {
                // amplitude must be 1–255 or DEFAULT_AMPLITUDE, or createOneShot throws.
                VibrationEffect.createOneShot(millis, amplitude)
            } else {
                VibrationEffect.createOneShot(millis,  VibrationEffect.DEFAULT_AMPLITUDE)
            }
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(millis)
    }
}
