package im.toss.core.biometric

import androidx.biometric.BiometricManager

/**
 * 생체 인증 수단 사용 가능 여부
 */
data class BiometricAvailabilityResult(val resultCode: Int) {
    /**
     * Computed once at construction. Any code other than BIOMETRIC_SUCCESS means unavailable.
     */
    val isAvailable: Boolean = resultCode == BiometricManager.BIOMETRIC_SUCCESS
}
