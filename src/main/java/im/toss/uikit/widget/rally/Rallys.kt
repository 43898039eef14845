/*
 * Builds a Rally through a nested block: rally makes a Timeline with the given playback and runs
 * the block on it, and sequence and motion build a Sequence or Motion and add it to their
 * receiver.
 */
package im.toss.uikit.widget.rally

import android.view.View

fun rally(playback: Playback = Playback.SEQUENTIAL, func: Timeline.() -> Unit): Rally {
  val timeline = Timeline(playback)
  timeline.func()
  return Rally(timeline)
}

fun Timeline.sequence(func: Sequence.() -> Unit) {
  val sequence = Sequence().apply(func)
  add(sequence)
}

fun Sequence.motion(view: View, func: Motion.() -> Unit) {
  val motion = Motion(view).apply(func)
  add(motion.build())
}
