/*
 * A PopupWindow shown in the center of the screen that displays a description, plus at most one of
 * an image drawable, an image URL loaded through Picasso, or a text. The companion factories
 * decide which of these are set. show() inflates the content layout again on each call, using a
 * separate layout on API 26. It then fills or hides each view to match what was given and displays
 * the window.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Picasso
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely

class Magnifier private constructor(
  private val context: Context,
  private val image: Drawable?,
  private val imageUrl: String?,
  private val text: CharSequence?,
  private val description: CharSequence?
) : PopupWindow(context) {

  companion object {
    /**
     * Each factory passes a description and at most one of image, imageUrl and text, leaving the
     * others null.
     */
    fun withDescription(context: Context, description: CharSequence): Magnifier {
      return Magnifier(context, null, null, null, description)
    }

    fun withImageDescription(
      context: Context,
      image: Drawable,
      description: CharSequence
    ): Magnifier {
      return Magnifier(context, image, null, null, description)
    }

    fun withImageDescription(
      context: Context,
      imageUrl: String,
      description: CharSequence
    ): Magnifier {
      return Magnifier(context, null, imageUrl, null, description)
    }

    fun withTextDescription(
      context: Context,
      text: CharSequence,
      description: CharSequence
    ): Magnifier {
      return Magnifier(context, null, null, text, description)
    }
  }

  init {
    animationStyle = R.style.Magnifier_WindowAnimation
    PopupWindowCompat.setWindowLayoutType(this, 99)
    // Null background, so only the inflated layout is drawn.
    setBackgroundDrawable(null)
  }

  private var contentLayout: View? = null

  private var imageView: TDSImageView? = null
  private var textView: TextView? = null
  private var descriptionView: TextView? = null

  fun show() {
    // Matches API 26 only; every other level uses window_magnifier.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      contentView = LayoutInflater.from(context)
          .inflate(R.layout.window_magnifier_v26, null)
    } else {
      contentView = LayoutInflater.from(context)
          .inflate(R.layout.window_magnifier, null)
    }

    contentLayout = contentView.findViewById(R.id.contentLayout)
    val layoutPadding = (contentLayout?.paddingLeft ?: 0) + (contentLayout?.paddingRight ?: 0)
    // Screen width minus AppHelpers.dpToPx(32f, context) on each side, minus the content layout's horizontal
    // padding. It caps the text and description widths.
    val width = (CommonUtils.getScreenWidth(context) -
        AppHelpers.dpToPx(32f, context) * 2) - layoutPadding

    imageView = contentView.findViewById(R.id.image)
    textView = contentView.findViewById(R.id.text)
    textView?.maxWidth = width
    descriptionView = contentView.findViewById(R.id.description)
    descriptionView?.maxWidth = width

    // A drawable takes priority over a URL; when neither is set the image view is GONE.
    image?.let {
      imageView?.setImageDrawable(it)
      imageView?.visibility = View.VISIBLE
    } ?: run {
      imageUrl?.let { url ->
        Picasso.get()
            .loadSafely(url)
            .into(imageView)
        imageView?.visibility = View.VISIBLE
      } ?: run {
        imageView?.visibility = View.GONE
      }
    }

    text?.let {
      textView?.text = it
      textView?.visibility = View.VISIBLE
    } ?: run {
      textView?.visibility = View.GONE
    }

    descriptionView?.let {
      // Adds 24dp of top padding only when a drawable or text is present; an imageUrl alone leaves
      // it at 0.
      val topPadding = if (image != null || text != null) {
        AppHelpers.dpToPx(24f, context)
      } else {
        0
      }

      it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
    }

    descriptionView?.text = description
    // Centered with no offset, after all views are filled.
    showAtLocation(contentView, Gravity.CENTER, 0, 0)
  }
}
