package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.extensions.loadSafely

/**
 * The kit's image view: an AppCompat image view (tint lists through supportImageTintList) that
 * loads remote images with Picasso.
 */
open class TDSImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** A null or blank url clears the image. */
    fun setImage(url: String?) {
        setImage(Picasso.get().loadSafely(url))
    }

    fun setImage(requestCreator: RequestCreator) {
        requestCreator.into(this)
    }
}
