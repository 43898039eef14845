package im.toss.dream

import com.facebook.react.ReactActivity
import im.toss.core.biometric.BiometricMarker

/**
 * The launcher: the React activity, where biometric prompts show.
 */
class MainActivity : ReactActivity(), BiometricMarker
