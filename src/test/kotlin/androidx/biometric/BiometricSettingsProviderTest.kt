package androidx.biometric

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BiometricSettingsProviderTest {
    @Test
    fun theStoredSettingReachesDeviceConfigAndTheFirstRunStoresOne() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("BiometricSettings", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("forceFingerprint", true).commit()
        // the manifest's provider, created as its authority is first reached
        app.contentResolver.acquireContentProviderClient("viva.republica.toss.biometricsettings")!!.close()
        assertEquals(true, DeviceConfig.shouldForceFingerprint)

        // first run on API 29 or later: no forcing, and the choice is stored
        prefs.edit().clear().commit()
        Robolectric.setupContentProvider(BiometricSettingsProvider::class.java)
        assertEquals(false, DeviceConfig.shouldForceFingerprint)
        assertEquals(false, prefs.getBoolean("forceFingerprint", true))
    }
}
