/*
 * Base view for animated logos that loads each logo's bitmap once through Picasso and keeps it in
 * a cache keyed by the logo id. Subclasses call load to start fetching and later read the result
 * with getBitmapCache, which returns null until the asynchronous load has finished. The cache is
 * emptied when the view leaves the window.
 */
package im.toss.uikit.widget.logo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

abstract class AnimateLogoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), LogoAnimatable {
    private val bitmapCache = HashMap<String, Bitmap>()

    protected fun getBitmapCache(logo: Logo): Bitmap? {
        return this.bitmapCache[logo.id]
    }

    protected fun putBitmapCache(logo: Logo, bitmap: Bitmap) {
        this.bitmapCache[logo.id] = bitmap
    }

    protected fun load(logo: Logo) {
        // A cached bitmap that is still usable skips a new request; a recycled one is fetched
        // again.
        if (bitmapCache[logo.id] != null && bitmapCache[logo.id]?.isRecycled == false) {
            return
        }

        val target = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                e?.printStackTrace()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap ?: return
                putBitmapCache(logo, bitmap)
            }
        }

        // A non-empty URL takes precedence over the resource id; either source has the logo's
        // optional transformation applied before the bitmap is delivered to the target.
        if (!logo.url.isNullOrEmpty()) {
            Picasso.get().load(logo.url).apply {
                logo.transformation?.let {
                    transform(it)
                }
            }.into(target)
        } else if ((logo.resId ?: 0) > 0) {
            Picasso.get().load(logo.resId ?: 0).apply {
                logo.transformation?.let {
                    transform(it)
                }
            }.into(target)
        } else {
            // A logo with neither a URL nor a positive resource id is rejected.
            throw IllegalArgumentException()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detaching, the next load call requests every logo again.
        bitmapCache.clear()
    }
}
