/*
 * Single-bit masks for each detection result, combined with bitwise OR; NONE is zero, so it adds
 * nothing.
 */
package im.toss.dream.secure

enum class DetectionFlag(val bitValue: Int) {
  NONE(0x00000000),
  DEBUGGER(0x00000002),
  EMULATOR(0x00000004),
  HOOK(0x00000010),
  APK(0x00000020),
  ROOT(0x00000040);

  companion object
}
