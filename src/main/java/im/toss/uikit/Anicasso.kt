/*
 * Loads animated PNGs into an ImageView or a callback, from a drawable resource or from a URL
 * backed by a disk cache. init stores the context and creates the cache directory in the
 * background; load throws IllegalStateException until init has run. A Request gathers options
 * through chained setters, and into starts the work: URL images are looked up under an MD5-derived
 * key, downloaded on a miss, copied into the cache, decoded off the main thread and delivered on
 * the main looper.
 */
package im.toss.uikit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.linecorp.apng.ApngDrawable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

object Anicasso {
    private const val DISK_CACHE_DIRECTORY = "apng"

    /**
     * Set only by init; both load overloads throw while it is still null.
     */
    private var applicationContext: Context? = null
    private var diskCacheStarting = true

    fun init(context: Context) {
        applicationContext = context

        InitDiskCacheTask().execute(context)
    }

    fun load(imageUrl: String): Request {
        val context = applicationContext ?: throw IllegalStateException("Anicasso.init first!")

        return Request(context, imageUrl)
    }

    fun load(@DrawableRes resId: Int): Request {
        val context = applicationContext ?: throw IllegalStateException("Anicasso.init first!")

        return Request(context, resId)
    }

    /**
     * Does nothing if the key's file already exists. Bytes go to a temp file in the same directory
     * and are then renamed, so the final name never points at a half-written file. The finally
     * block removes the temp file if the rename left it behind. createTempFile needs the apng
     * directory that init creates.
     */
    private fun addFileToCache(context: Context, url: String?, file: File) {
        val diskCacheFile = getDiskCachePath(context, url)
        if (!diskCacheFile.exists()) {
            val tempFile = File.createTempFile("apng_", ".tmp", diskCacheFile.parentFile)
            try {
                tempFile.writeBytes(file.readBytes())
                tempFile.renameTo(diskCacheFile)
            } finally {
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
        }
    }

    /**
     * Builds a lowercase hex MD5 string for use as the cache file name. The byte 0xAB is -85 as a
     * signed Byte; shr 4 and 0xf gives 0xa and and 0xf gives 0xb, so it appends ab. The 0xf masks
     * drop the sign-extended bits.
     */
    private fun generateKey(url: String): String {
        val hash = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return StringBuilder(hash.size * 2).run {
            hash.forEach {
                append("0123456789abcdef"[it.toInt() shr 4 and 0xf])
                append("0123456789abcdef"[it.toInt() and 0xf])
            }
            toString()
        }.take(64)
    }

    /**
     * With no url this is the cache directory itself; a key abc maps to <cacheDir>/apng/abc.png.
     */
    private fun getDiskCachePath(context: Context, url: String? = null): File {
        val uriToKey = if (url == null) {
            "${context.cacheDir.path}${File.separator}$DISK_CACHE_DIRECTORY"
        } else {
            "${context.cacheDir.path}${File.separator}$DISK_CACHE_DIRECTORY${File.separator}${url}.png"
        }

        return File(uriToKey)
    }

    private fun getFileFromDiskCache(context: Context, url: String): File? {
        return getDiskCachePath(context, url).let { file ->
            if (file.exists()) file else null
        }
    }

    /**
     * Streams the body in 4096-byte chunks into a temp file in the default temp directory. use
     * closes both streams even when reading throws. The caller deletes the returned file.
     */
    private fun loadFileFromUrl(url: String): File {
        val connection = URL(url).openConnection()
        val file = File.createTempFile("apng_${System.currentTimeMillis()}", ".png")
        FileOutputStream(file).use { output ->
            BufferedInputStream(connection.getInputStream()).use { input ->
                val data = ByteArray(4096)
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    output.write(data, 0, count)
                }
            }
        }

        return file
    }

    /**
     * Holds one source, resId or imageUrl, set by the matching public constructor. The option
     * setters return the same Request for chaining. loop and autoPlay are read when the drawable
     * is applied.
     */
    class Request private constructor(private val context: Context) {
        constructor(context: Context, @DrawableRes resId: Int) : this(context) {
            this.resId = resId
        }

        constructor(context: Context, imageUrl: String) : this(context) {
            this.imageUrl = imageUrl
        }

        @DrawableRes
        private var resId: Int? = null

        private var imageUrl: String? = null

        private var autoPlay = true
        private var loop = true
        private var onSuccess: (() -> Unit)? = null
        private var onFailure: ((Throwable) -> Unit)? = null

        fun autoPlay(autoPlay: Boolean): Request {
            this.autoPlay = autoPlay
            return this
        }

        private fun applyDrawable(view: ImageView, apngDrawable: ApngDrawable) {
            view.setImageDrawable(apngDrawable)
            // A loop count of 0 is the APNG value for endless repetition, so noLoop plays a single
            // pass.
            apngDrawable.loopCount = if (loop) 0 else 1

            if (autoPlay) {
                apngDrawable.start()
            }
        }

        fun into(imageView: ImageView) {
            // Clears the old image so it does not stay visible while a URL load runs.
            imageView.setImageDrawable(null)
            // resId takes priority over imageUrl. The trailing Unit keeps this block's result
            // non-null, so the elvis branch runs only when resId is null. The resource is decoded
            // here on the calling thread.
            resId?.run {
                applyDrawable(imageView, ApngDrawable.decode(context.resources, resId!!))
                onSuccess?.invoke()
                Unit
            } ?: run {
                imageUrl?.let {
                    FileWorkerTask().execute(context, it, { apngDrawable ->
                        applyDrawable(imageView, apngDrawable)
                        onSuccess?.invoke()
                    }, { throwable ->
                        onFailure?.invoke(throwable)
                    })
                } ?: run {
                    onFailure?.invoke(IllegalArgumentException("Valid resId or imageUrl is necessary!"))
                }
            }
        }

        /**
         * Like the view overload but hands the drawable to callback. Resource decoding runs on a
         * background thread, and the drawable is always delivered on the main thread.
         */
        fun into(callback: (apngDrawable: ApngDrawable) -> Unit) {
            resId?.run {
                DecodeResourceTask().execute(context, resId!!) { apngDrawable ->
                    callback.invoke(apngDrawable)
                    onSuccess?.invoke()
                }
            } ?: run {
                imageUrl?.let {
                    FileWorkerTask().execute(context, it, { apngDrawable ->
                        callback.invoke(apngDrawable)
                        onSuccess?.invoke()
                    }, { throwable ->
                        onFailure?.invoke(throwable)
                    })
                }
            }
        }

        fun noLoop(): Request {
            this.loop = false
            return this
        }

        fun onSuccess(callback: () -> Unit): Request {
            this.onSuccess = callback
            return this
        }

        fun onFailure(callback: (throwable: Throwable) -> Unit): Request {
            this.onFailure = callback
            return this
        }
    }

    private class FileWorkerTask {
        /**
         * Runs lookup, download and decoding on a fresh single-thread executor. shutdown right
         * after submitting lets the queued job finish and the thread end. Any exception, a failed
         * cache write included, is posted to onFailure on the main thread.
         */
        fun execute(context: Context, url: String, onSuccess: (apngDrawable: ApngDrawable) -> Unit, onFailure: (throwable: Throwable) -> Unit) {
            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val executor = Executors.newSingleThreadExecutor()
            val key = generateKey(url)

            executor.execute {
                try {
                    (getFileFromDiskCache(context = context, url = key) ?: loadFileFromUrl(url = url).let {
                        try {
                            addFileToCache(context = context, url = key, file = it)
                        } finally {
                            it.delete()
                        }
                        getDiskCachePath(context, key)
                    })?.let {
                        val apngDrawable = ApngDrawable.decode(it)
                        mainHandler.post {
                            // An exception thrown inside onSuccess, such as from applyDrawable, is
                            // passed to onFailure.
                            try {
                                onSuccess.invoke(apngDrawable)
                            } catch (exception: Exception) {
                                onFailure.invoke(exception)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    mainHandler.post {
                        onFailure.invoke(exception)
                    }
                }
            }
            executor.shutdown()
        }
    }

    private class InitDiskCacheTask {
        fun execute(context: Context) {
            Executors.newSingleThreadExecutor().apply {
                execute {
                    getDiskCachePath(context).run {
                        if (!exists()) {
                            mkdirs()
                        }
                    }
                    diskCacheStarting = false
                }
                shutdown()
            }
        }
    }

    private class DecodeResourceTask {
        /**
         * Decodes on a background thread, then posts the drawable to the main looper.
         */
        fun execute(context: Context, resId: Int, onSuccess: (apngDrawable: ApngDrawable) -> Unit) {
            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                val apngDrawable = ApngDrawable.decode(context.resources, resId)
                mainHandler.post {
                    onSuccess.invoke(apngDrawable)
                }
            }
            executor.shutdown()
        }
    }
}
