/*
 * Runs DexGuard runtime detectors and turns their results into DetectionFlag bits; each detector
 * returns 1 when nothing is found, and any other value maps to its flag. checkGuard runs the
 * debugger, emulator, hook, APK and root checks in list order, ORs the flags into a DetectedValue
 * and returns a name for each set bit. checkRoot and the ROOT branch share checkDeviceRoot, which
 * suspends until the root detector's callback resumes it.
 */
package im.toss.dream.secure

import android.app.Activity
import android.content.Context
import android.os.Build
import com.guardsquare.dexguard.runtime.detection.EmulatorDetector
import com.guardsquare.dexguard.runtime.detection.HookDetector
import com.guardsquare.dexguard.runtime.detection.RootDetector
import com.guardsquare.dexguard.runtime.detection.b_2
import com.guardsquare.dexguard.runtime.detection.d_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Returns only ROOT or NONE.
 */
suspend fun Context.checkRoot(): DetectionFlag {
  // The root check is run without a context here.
  return (null as Context?).checkDeviceRoot()
}

// The detectors report 1 when nothing was detected.
private suspend fun Context?.checkDeviceRoot(): DetectionFlag {
  // Suspends until the callback fires; resuming twice would throw IllegalStateException, so the
  // callback must resume only once.
  return suspendCoroutine<Int> {
    RootDetector.k(this, 1, 877, object : RootDetector.Callback {
      override fun a(code: Int, value: Int) = it.resume(value)
    })
  }.let { result ->
    if (result != 1) {
      DetectionFlag.ROOT
    } else {
      DetectionFlag.NONE
    }
  }
}

suspend fun Activity.checkGuard(): List<String> {
  // Any throw from a detector discards every result and yields 0, so the returned list is then
  // empty.
  val detectedValue = try {
    DetectedValue.of(
      listOf(
        DetectionFlag.DEBUGGER,
        DetectionFlag.EMULATOR,
        DetectionFlag.HOOK,
        DetectionFlag.APK,
        DetectionFlag.ROOT
      ).map {
        when (it) {
          DetectionFlag.DEBUGGER -> {
            b_2.b(1).let { result ->
              if (result != 1) {
                DetectionFlag.DEBUGGER
              } else {
                DetectionFlag.NONE
              }
            }
          }
          DetectionFlag.EMULATOR -> {
            EmulatorDetector.c(this, 1).let { result ->
              if (result != 1) {
                // On Android 10 and above, an emulator result is reported as NONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  DetectionFlag.NONE
                } else {
                  DetectionFlag.EMULATOR
                }
              } else {
                DetectionFlag.NONE
              }
            }
          }
          DetectionFlag.HOOK -> {
            HookDetector.k(this, 1).let { result ->
              if (result != 1) {
                DetectionFlag.HOOK
              } else {
                DetectionFlag.NONE
              }
            }
          }
          DetectionFlag.APK -> {
            d_2.b(this, 1).a().let { result ->
              if (result != 1) {
                DetectionFlag.APK
              } else {
                DetectionFlag.NONE
              }
            }
          }
          DetectionFlag.ROOT -> {
            checkDeviceRoot()
          }
          // NONE is never in the list above; this branch only makes the when exhaustive.
          DetectionFlag.NONE -> {
            DetectionFlag.NONE
          }
        }
      }.fold(DetectionFlag.NONE.bitValue) { acc, flag -> flag.bitValue or acc }
    )
  } catch (e : Throwable) { DetectedValue.of(DetectionFlag.NONE.bitValue) }
  val flags = detectedValue.detectedValue


  // Names come out in this fixed order, matching the flag bits, whatever order detection ran in.
  return mutableListOf<String>().apply {
    if (flags.hasFlag(DetectionFlag.DEBUGGER.bitValue)) add("debugger")
    if (flags.hasFlag(DetectionFlag.EMULATOR.bitValue)) add("emulator")
    if (flags.hasFlag(DetectionFlag.HOOK.bitValue)) add("hook")
    if (flags.hasFlag(DetectionFlag.APK.bitValue)) add("apk")
    if (flags.hasFlag(DetectionFlag.ROOT.bitValue)) add("root")
  }
}

/**
 * True when the flag's bit is set; with these positive single-bit masks, "> 0" works the same as
 * "!= 0".
 */
private fun Int.hasFlag(flag: Int): Boolean = (this and flag) > 0
