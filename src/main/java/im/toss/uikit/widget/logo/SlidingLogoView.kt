/*
 * Shows logos as items in the endlessly scrolling list inherited from SlidingRecyclerView. play
 * builds a new adapter over the given logos with LogoBinder and restarts the scroll. LogoBinder
 * creates one image view per item and loads its picture with Picasso.
 */
package im.toss.uikit.widget.logo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Picasso
import im.toss.uikit.widget.TDSImageView

class SlidingLogoView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defAttr: Int = 0
) : SlidingRecyclerView(context, attr, defAttr), LogoAnimatable {

    /**
     * Each item view wraps its width and fills the list's height, and adjustViewBounds lets the
     * width follow the image's aspect ratio.
     */
    class LogoBinder : Binder<Logo, BinderItemViewHolder>(
        Logo::class.java,
        { parent ->
            val ctx = parent.context
            BinderItemViewHolder(
                TDSImageView(ctx).apply {
                    layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    adjustViewBounds = true
                })
        },
        bind@{ vh, item ->
            val view = vh.itemView as TDSImageView
            // A non-empty URL takes precedence over a resource id. An item with neither, or with a
            // resId of zero or less, is bound without loading anything.
            val request = if (!item.url.isNullOrEmpty()) {
                Picasso
                    .get()
                    .load(item.url)
            } else if (item.resId != null && item.resId > 0) {
                Picasso
                    .get()
                    .load(item.resId)
            } else {
                return@bind
            }
            item.transformation?.let { request.transform(it) }
            request.into(view, null)
        }
    )

    override fun allowSingleLogo(): Boolean = true

    /**
     * Read only in play, so setOffset has to be called before play to take effect.
     */
    private var logoOffset: Int = AppHelpers.dpToPx(24f, context)

    override fun play(logos: List<Logo>) {
        val provider = BinderAdapterProvider(context)
        provider.setOffset(logoOffset)
        provider.addBinder(LogoBinder())
        provider.addItems(logos)
        adapter = provider.build()
        start()
    }

    fun setOffset(value: Int) {
        logoOffset = value
    }
}
