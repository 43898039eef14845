/*
 * Trackers, each with a lowercase string id; TOSS's id fills the default trackers lists.
 */
package im.toss.core.tracker

enum class TrackerType(val id: String) {
  TOSS("toss"),
  APPSFLYER("appsflyer"),
  FACEBOOK("facebook")
}
