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
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("BiometricSettings", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("forceFingerprint", true).commit()
        Robolectric.setupContentProvider(BiometricSettingsProvider::class.java)
        assertEquals(true, DeviceConfig.shouldForceFingerprint)

        // first run on API 29 or later: no forcing, and the choice is stored
        prefs.edit().clear().commit()
        Robolectric.setupContentProvider(BiometricSettingsProvider::class.java)
        assertEquals(false, DeviceConfig.shouldForceFingerprint)
        assertEquals(false, prefs.getBoolean("forceFingerprint", true))
    }
}
