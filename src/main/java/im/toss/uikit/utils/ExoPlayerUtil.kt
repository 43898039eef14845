/*
 * Builds a SimpleExoPlayer for one progressive media URI whose bytes flow from an HTTP source
 * through a shared on-disk cache. The HTTP factory gets a transfer listener and a user agent and
 * becomes the cache source's upstream. The result feeds a ProgressiveMediaSource that is attached
 * to a new player.
 */
package im.toss.uikit.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import im.toss.traffic.media.datasource.ByteCounter
import im.toss.uikit.UIKit

import java.io.File

internal object ExoPlayerUtil {

    /**
     * Created on the first player build and then shared by every player, as SimpleCache allows one
     * instance per folder; LRU eviction caps it at 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private val mediaCache: Cache by lazy {
        SimpleCache(
            File("${UIKit.application.cacheDir.absolutePath}/media_cache"),
            LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024),
            ExoDatabaseProvider(UIKit.application)
        )
    }

    fun createSimpleExoPlayer(
        context: Context,
        uri: String,
        onCreated: ((SimpleExoPlayer) -> Unit)? = null
    ): SimpleExoPlayer {

        val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(mediaCache)

        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setTransferListener(ByteCounter(uri))
        // User agent: "<package>/<version> (Linux;Android <release>) ExoPlayerLib/2.15.0"
        val packageName = context.packageName
        val versionName = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        httpDataSourceFactory.setUserAgent("$packageName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.15.0")
        // Cache misses are read through this HTTP factory and, by default, written into
        // mediaCache.
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()

        val source = ProgressiveMediaSource.Factory(cacheDataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(mediaItem)

        val player = SimpleExoPlayer.Builder(context)
            .build()

        // Only attaches the source; the player is not prepared here, and the caller owns it and
        // its release.
        player.setMediaSource(source)
        // onCreated sees the player with its source already set, before it is returned.
        onCreated?.invoke(player)
        return player
    }
}
