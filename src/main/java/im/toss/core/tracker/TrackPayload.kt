package im.toss.core.tracker

abstract class TrackPayload {
  /**
   * 실제 전송은 하지 않으며 항상 false 를 반환한다.
   */
  fun send(flush: Boolean = false, force: Boolean = false): Boolean {
    // Referencing TossTracker forces its initialization, though the result is always false.
    val tracker = TossTracker
    return false
  }
}
