package im.toss.traffic.media.datasource

import com.google.android.exoplayer2.upstream.j
import com.google.android.exoplayer2.upstream.l
import com.google.android.exoplayer2.upstream.z

class ByteCounter(private val uri: String) : z {
  /**
   * Only c changes this total, and the other overrides ignore their events.
   */
  private var byteCount: Long = 0L

  override fun c(source: j, dataSpec: l, isNetwork: Boolean, bytesTransferred: Int) {
    // Adds each reported chunk. A Long keeps totals past Int.MAX_VALUE exact.
    byteCount += bytesTransferred
  }

  override fun a(source: j, dataSpec: l, isControlString: Boolean) {
  }

  override fun e(source: j, dataSpec: l, isControlString: Boolean) {
  }

  override fun f(source: j, dataSpec: l, isControlString: Boolean) {
  }
}
