package im.toss.uikit.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.google.android.exoplayer2.c0
import com.google.android.exoplayer2.database.b_2
import com.google.android.exoplayer2.extractor.g_2
import com.google.android.exoplayer2.s0
import com.google.android.exoplayer2.source.F
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.c_2
import com.google.android.exoplayer2.upstream.cache.o
import com.google.android.exoplayer2.upstream.q

import im.toss.traffic.media.datasource.ByteCounter
import im.toss.uikit.UIKit

import java.io.File

internal object ExoPlayerUtil {

    /**
     * Built on first use and then shared by every player, so all of them use one media_cache
     * directory. 50 * 1024 * 1024 is 52,428,800 bytes.
     */
    private val mediaCache: Cache by lazy {
        com.google.android.exoplayer2.upstream.cache.q(
            File("${UIKit.application.cacheDir.absolutePath}/media_cache"),
            o(50L * 1024 * 1024),
            b_2(UIKit.application)
        )
    }

    fun createSimpleExoPlayer(
        context: Context,
        uri: String,
        onCreated: ((s0) -> Unit)? = null
    ): s0 {

        val cacheDataSourceFactory: c_2.c_3 = c_2.c_3()
        cacheDataSourceFactory.a(mediaCache)

        val httpDataSourceFactory = q.b_2()
        httpDataSourceFactory.b(ByteCounter(uri))
        // User agent: "<package>/<version> (Linux;Android <release>) ExoPlayerLib/2.15.0"
        val packageName = context.packageName
        // Falls back to "?" so the user agent can still be built when the package lookup fails.
        val versionName = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        httpDataSourceFactory.c("$packageName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.15.0")
        cacheDataSourceFactory.b(httpDataSourceFactory)

        val mediaItem = c0.c_2()
            .d(uri)
            .a()

        val source = F.b_2(cacheDataSourceFactory, g_2())
            .a(mediaItem)

        val player = com.google.android.exoplayer2.s0.b_2(context)
            .s()

        // The source is set before onCreated runs, so callers get a player that already has its
        // media.
        player.d0(source)
        onCreated?.invoke(player)
        return player
    }
}
