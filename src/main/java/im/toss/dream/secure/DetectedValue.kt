/*
 * Holds the OR-combined DetectionFlag bits as an inline Int, created only through of.
 */
package im.toss.dream.secure

@JvmInline
 value class DetectedValue private constructor(val detectedValue: Int) {
  companion object {
    fun of(detectedValue: Int): DetectedValue {
      return DetectedValue(detectedValue)
    }
  }
}
