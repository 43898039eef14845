package androidx.biometric

import android.content.Context

/**
 * The app's device settings for the biometric prompt. BiometricSettingsProvider sets
 * shouldForceFingerprint at start; which devices hide the fingerprint dialog is the library's list.
 */
object DeviceConfig {
    var shouldForceFingerprint: Boolean = false

    fun shouldHideFingerprintDialog(context: Context, model: String): Boolean =
        DeviceUtils.shouldHideFingerprintDialog(context, model)
}
