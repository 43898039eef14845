/*
 * Runtime exception for tracker errors; message and cause may both be left out.
 */
package im.toss.core.tracker

class TossTrackerException(message: String? = null, cause: Throwable? = null) :
  RuntimeException(message, cause)
