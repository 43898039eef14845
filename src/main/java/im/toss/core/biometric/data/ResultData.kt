package im.toss.core.biometric.data

/**
 * Marker for the data a successful biometric authentication yields (see BiometricResultMapper).
 */
interface ResultData
