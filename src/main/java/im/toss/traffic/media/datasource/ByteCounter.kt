/*
 * Counts the bytes an ExoPlayer data source transfers for one uri by acting as its
 * TransferListener. Only the per-chunk callback matters; the start, init and end events are
 * ignored.
 */
package im.toss.traffic.media.datasource

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

class ByteCounter(private val uri: String) : TransferListener {
  /**
   * Only onBytesTransferred changes this total, and the other overrides ignore their events.
   */
  private var byteCount: Long = 0L

  override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
    // Every chunk is counted, whether from network or not; chunks of 4096 and 1024 bytes leave
    // 5120.
    byteCount += bytesTransferred
  }

  override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isControlString: Boolean) {
  }

  override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isControlString: Boolean) {
  }

  override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isControlString: Boolean) {
  }
}
