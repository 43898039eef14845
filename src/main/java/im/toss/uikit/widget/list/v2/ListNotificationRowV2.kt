/*
 * Binds one notification row: title, value, description and icon, plus an optional content area
 * that shows one of a large image, a video thumbnail with an overlay or player, a text box, or a
 * stepped progress bar, followed by a footer and a "more" label. Every content setter shares the
 * `content` container, so an empty input to any of them hides the whole area, and the most recent
 * call decides what is shown. After each change the setters call `setSpaceFooterTop` and
 * `setSpaceBottom` so the spacers match whatever is now visible. XML attributes read in
 * `initialize` can preset an image and an image click handler that is looked up by method name on
 * first click.
 */
package im.toss.uikit.widget.list.v2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Space

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Callback

import com.squareup.picasso.Picasso
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.RoundCapProgressBar
import im.toss.uikit.widget.SafePlayerView
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSRoundLayout
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography12
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ListNotificationRowV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

    /**
     * Filled by Kotlin property initializers, which run after the ListRow superclass constructor
     * returns. The labels are kept in step order, because `setProgressBarProgressText` maps step
     * strings onto them by index.
     */
    private val progressBarLabels = listOf<Typography7>(
        findViewById(R.id.progressBarStep1Text),
        findViewById(R.id.progressBarStep2Text),
        findViewById(R.id.progressBarStep3Text),
    )

    override fun layoutId(): Int {
        return R.layout.list_notification_row_v2
    }

    /**
     * Runs the base setup, then applies the XML attributes. An image is only applied when the
     * attributes supply one; otherwise the content area keeps its inflated visibility.
     */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        super.initialize(context, attrs)

        // Setting clipToOutline makes these views clip their drawing to their outline, so large
        // images and the shimmer background follow the outline shape instead of drawing square
        // corners over it.
        findViewById<TDSImageView>(R.id.largeImage).clipToOutline = true
        findViewById<TDSImageView>(R.id.imageOverlay).clipToOutline = true
        findViewById<TDSRoundLayout>(R.id.imageShimmerBg).clipToOutline = true

        // These collect attribute values during the loop and are applied only once it ends, so the
        // order in which attributes appear in XML does not matter.
        var controlDrawable: Drawable? = null
        var controlVideoThumbnail: Drawable? = null
        var controlClickListenerName: CharSequence = ""

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ListNotificationRow,
                0, 0
            )

            // Looping over getIndex visits only the attributes that were actually set; a null
            // drawable or text leaves the earlier default in place.
            val indexCount = a.indexCount
            if (indexCount > 0) {
                for (i in 0 until indexCount) {
                    when (val attr = a.getIndex(i)) {
                        R.styleable.ListNotificationRow_image -> {
                            val wantedDrawable = a.getDrawable(attr)
                            if (wantedDrawable != null) {
                                controlDrawable = wantedDrawable
                            }
                        }
                        R.styleable.ListNotificationRow_videoThumbnail -> {
                            val wantedDrawable = a.getDrawable(attr)
                            if (wantedDrawable != null) {
                                controlVideoThumbnail = wantedDrawable
                            }
                        }
                        R.styleable.ListNotificationRow_onImageClick -> {
                            val wantedClickListenerName = a.getText(attr)
                            if (wantedClickListenerName != null) {
                                controlClickListenerName = wantedClickListenerName
                            }
                        }
                    }
                }
            }
            // The TypedArray must be recycled after its values are read, and before the setters
            // below run.
            a.recycle()
        }

        // When both `image` and `videoThumbnail` are given, `image` wins. A thumbnail from XML is
        // shown with its overlay and with the player hidden (playVideo = false).
        if (controlDrawable != null) {
            setImage(controlDrawable)
        } else if (controlVideoThumbnail != null) {
            setVideoThumbnail(controlVideoThumbnail, false)
        }

        // The attribute holds a method name, not a listener. It is wrapped in
        // DeclaredOnClickListener, which looks the method up only when the image is first clicked.
        if (controlClickListenerName.isNotEmpty()) {
            setOnImageClickListener(
                DeclaredOnClickListener(this, controlClickListenerName.toString())
            )
        }
    }

    /**
     * A null title becomes empty text; the title view itself is never hidden here.
     */
    override fun setTitle(message: CharSequence?) {
        findViewById<Typography7>(R.id.title).text = message ?: ""
    }

    override fun setTitleColor(@ColorInt color: Int) {
        findViewById<Typography7>(R.id.title).setTextColor(color)
    }

    /**
     * A null ColorStateList is ignored and the current color is kept, unlike the Int overload,
     * which always applies.
     */
    override fun setTitleColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.title).setTextColor(it)
        }
    }

    /**
     * Works the same way as setTitle, but for the value view: null becomes empty text.
     */
    override fun setValue(message: CharSequence?) {
        findViewById<Typography7>(R.id.value).text = message ?: ""
    }

    override fun setValueColor(@ColorInt color: Int) {
        findViewById<Typography7>(R.id.value).setTextColor(color)
    }

    override fun setValueColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.value).setTextColor(it)
        }
    }

    /**
     * Null or empty hides the view entirely. The old text stays in the view while it is hidden and
     * is replaced the next time a non-empty description is set.
     */
    override fun setDescription(description: CharSequence?) {
        if (description.isNullOrEmpty()) {
            findViewById<Typography6>(R.id.description).visibility = View.GONE
        } else {
            findViewById<Typography6>(R.id.description).visibility = View.VISIBLE
            findViewById<Typography6>(R.id.description).text = description
        }
    }

    override fun setDescriptionColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography6>(R.id.description).setTextColor(it)
        }
    }

    override fun setDescriptionColor(@ColorInt color: Int) {
        findViewById<Typography6>(R.id.description).setTextColor(color)
    }

    /**
     * The URL goes to TDSImageView.setImage first, and only the image view's visibility depends on
     * it. Unlike the resource and drawable overloads, this one always shows the surrounding
     * `imageLayout`, even for a null or empty URL.
     */
    override fun setIcon(url: String?) {
        findViewById<TDSImageView>(R.id.image).setImage(url)
        if (url.isNullOrEmpty()) {
            findViewById<TDSImageView>(R.id.image).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
        }

        findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE
    }

    /**
     * An argument of -1 removes the tint. Opaque white also packs to -1 as an ARGB int, so passing
     * white clears the filter instead of tinting white.
     */
    override fun setIconColor(@ColorInt color: Int) {
        if (color == -1) {
            findViewById<TDSImageView>(R.id.image).clearColorFilter()
        } else {
            findViewById<TDSImageView>(R.id.image).setColorFilter(color)
        }
    }

    /**
     * Resources.ID_NULL hides the icon, and `imageLayout` copies the icon's visibility so no empty
     * frame remains.
     */
    override fun setIcon(@DrawableRes resId: Int) {
        findViewById<TDSImageView>(R.id.image).setImageResource(resId)
        if (resId == Resources.ID_NULL) {
            findViewById<TDSImageView>(R.id.image).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
        }

        findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = findViewById<TDSImageView>(R.id.image).visibility
    }

    /**
     * A null drawable hides the icon and, through the copied visibility, its frame as well.
     */
    override fun setIcon(drawable: Drawable?) {
        findViewById<TDSImageView>(R.id.image).setImageDrawable(drawable)
        if (drawable == null) {
            findViewById<TDSImageView>(R.id.image).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.image).visibility = View.VISIBLE
        }

        findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = findViewById<TDSImageView>(R.id.image).visibility
    }

    /**
     * Clones the row's current constraints and changes only the ratio of `largeImage`. With
     * "H,2:1", height follows width: a width of 320 px gives a height of 160 px.
     */
    private fun setImageSize() {
        val constraintSet = ConstraintSet()
        val constraintLayout = findViewById<ConstraintLayout>(R.id.list_row)
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(R.id.largeImage, "H,2:1");
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Same approach as setImageSize, but with a 16:9 ratio for video: a width of 320 px gives a
     * height of 180 px. Whichever size setter ran last decides the ratio.
     */
    private fun setVideoThumbnailSize() {
        val constraintSet = ConstraintSet()
        val constraintLayout = findViewById<ConstraintLayout>(R.id.list_row)
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(R.id.largeImage, "H,16:9");
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * The top footer spacer is shown only when there is something below it (the "more" label or
     * the footer) and the content area above it is also visible. In every other case it is GONE,
     * so no gap is left.
     */
    private fun setSpaceFooterTop() {
        if(findViewById<Typography7>(R.id.more).visibility == View.VISIBLE ||
            findViewById<SubTypography12>(R.id.footer).visibility == View.VISIBLE) {

            if(findViewById<ConstraintLayout>(R.id.content).visibility == View.VISIBLE) {
                findViewById<Space>(R.id.spaceFooterTop).visibility = View.VISIBLE
            } else {
                findViewById<Space>(R.id.spaceFooterTop).visibility = View.GONE
            }

        } else {
            findViewById<Space>(R.id.spaceFooterTop).visibility = View.GONE
        }
    }
    /**
     * Bottom spacing uses AppHelpers.dpToPx(8) when the "more" label is visible and AppHelpers.dpToPx(16) otherwise. Callers
     * that change "more" or content must call this afterwards.
     */
    private fun setSpaceBottom() {
        // The height is changed through the existing ConstraintLayout.LayoutParams. Reassigning
        // layoutParams afterwards is what asks the view to lay itself out again.
        val spaceBottom = findViewById<Space>(R.id.spaceBottom)
        val layoutParams = spaceBottom.layoutParams as ConstraintLayout.LayoutParams

        if(findViewById<Typography7>(R.id.more).visibility == View.VISIBLE ) {
            layoutParams.height = com.google.android.gms.common.util.AppHelpers.dpToPx(8)
        } else {
            layoutParams.height = com.google.android.gms.common.util.AppHelpers.dpToPx(16)
        }

        spaceBottom.layoutParams = layoutParams
    }


    /**
     * Null or empty text hides both the text box and the shared content container, which also
     * hides any image or progress bar currently shown there.
     */
    fun setTextBox(text: String?) {
        if (text.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.textBoxLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSRoundLayout>(R.id.textBoxLayout).visibility = View.VISIBLE
            findViewById<Typography6>(R.id.textBoxText).text = text
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Passes the value straight to RoundCapProgressBar; no range check is done here.
     */
    fun setProgressBarProgress(progress: Int) {
        findViewById<RoundCapProgressBar>(R.id.progressBar).progress = progress
    }

    /**
     * Uses integer percent. With allSteps = 3, steps 1, 2 and 3 give 33, 66 and 100. Step 0 is
     * raised to 5 so the bar is not empty. allSteps must be non-zero whenever step is non-zero, or
     * the division throws ArithmeticException.
     */
    fun setProgressBarStep(allSteps: Int, step: Int) {
        if (step == 0) {
            // Step 0 still shows a small amount of progress
            setProgressBarProgress(5)
        } else setProgressBarProgress(step * 100 / allSteps)
    }

    /**
     * Null or empty input hides the progress area and the shared content container. Otherwise
     * every label is first made visible and then either given text or hidden.
     */
    fun setProgressBarProgressText(steps: List<String>?) {
        if (steps.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.progressBarLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.progressBarLayout).visibility = View.VISIBLE
            progressBarLabels.forEachIndexed { index, field ->
                field.visibility = View.VISIBLE
                // With three labels, the last label always shows the last step, and the leading
                // labels show steps in order while they come before the last step. Two steps
                // ["A","B"] show A, then a hidden label, then B. One step shows only the last
                // label. Five steps show steps 0, 1 and 4.
                if (index >= 0 && index < steps.lastIndex && index < progressBarLabels.lastIndex) {
                    field.text = steps[index]
                } else if (index == progressBarLabels.lastIndex) {
                    field.text = steps.last()
                } else {
                    field.visibility = View.GONE // 스텝 개수 조절을 위함
                }
            }
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    fun setProgressBarActiveColor(@ColorInt color: Int) {
        findViewById<RoundCapProgressBar>(R.id.progressBar).setActiveProgressColor(color)
    }

    /**
     * Unlike setDescription, this uses isNullOrBlank, so whitespace-only text also hides the
     * footer. Only the top spacer is recomputed here, because the bottom spacing depends only on
     * the "more" label.
     */
    fun setFooter(footer: CharSequence?) {
        if (footer.isNullOrBlank()) {
            findViewById<SubTypography12>(R.id.footer).visibility = View.GONE
        } else {
            findViewById<SubTypography12>(R.id.footer).text = footer
            findViewById<SubTypography12>(R.id.footer).visibility = View.VISIBLE
        }

        setSpaceFooterTop()
    }

    /**
     * A positive count is shown as that number followed by a fixed label; for example, 3 gives "3"
     * and then the label. Zero or a negative count hides the label.
     */
    fun setMoreText(moreCount: Int) {
        if(moreCount > 0) {
            findViewById<Typography7>(R.id.more).visibility = View.VISIBLE
            findViewById<Typography7>(R.id.more).text = "${moreCount}개 더보기"
            setSpaceFooterTop()
        } else {
            findViewById<Typography7>(R.id.more).visibility = View.GONE
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Shows a still image at 2:1 with the overlay and player hidden. Resources.ID_NULL instead
     * hides the whole content area and the image frame.
     */
    fun setImage(@DrawableRes resId: Int) {
        findViewById<TDSImageView>(R.id.largeImage).setImageResource(resId)
        if (resId == Resources.ID_NULL) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setImageSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * A video thumbnail at 16:9. When playVideo is true the player view is shown in place of the
     * overlay; when it is false the overlay is shown and the player is hidden. Nothing here starts
     * playback; callers reach the player through getVideoPlayer.
     */
    fun setVideoThumbnail(@DrawableRes resId: Int, playVideo: Boolean = false) {
        findViewById<TDSImageView>(R.id.largeImage).setImageResource(resId)
        if (resId == Resources.ID_NULL) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE

            if(playVideo) {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
            } else {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.VISIBLE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            }
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE
            setVideoThumbnailSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * The shimmer runs while Picasso loads into `largeImage` and stops in both the success and
     * error callbacks. The visibility and size changes below run right away and do not wait for
     * the load, so a failed load still leaves the image area shown.
     */
    fun setImage(url: String?) {
        if (url.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ShimmerFrameLayout>(R.id.imageShimmer).startShimmer()

            Picasso.get().loadSafely(url)
                .into(findViewById<TDSImageView>(R.id.largeImage), object : Callback {
                    override fun onError(e: Exception) {
                        findViewById<ShimmerFrameLayout>(R.id.imageShimmer).stopShimmer()
                    }

                    override fun onSuccess() {
                        findViewById<ShimmerFrameLayout>(R.id.imageShimmer).stopShimmer()
                    }
                })

            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setImageSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Loads the URL the same way as setImage(String) and applies the video visibility rules of the
     * resource overload. The 16:9 ratio is set right away rather than after loading.
     */
    fun setVideoThumbnail(url: String?, playVideo: Boolean = false) {
        if (url.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ShimmerFrameLayout>(R.id.imageShimmer).startShimmer()

            Picasso.get().loadSafely(url)
                .into(findViewById<TDSImageView>(R.id.largeImage), object : Callback {
                    override fun onError(e: Exception) {
                        findViewById<ShimmerFrameLayout>(R.id.imageShimmer).stopShimmer()
                    }

                    override fun onSuccess() {
                        findViewById<ShimmerFrameLayout>(R.id.imageShimmer).stopShimmer()
                    }
                })

            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE
            if(playVideo) {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
            } else {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.VISIBLE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            }
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setVideoThumbnailSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Drawable version of setImage: a null drawable hides the content area, and any other drawable
     * is shown at the 2:1 ratio.
     */
    fun setImage(drawable: Drawable?) {
        findViewById<TDSImageView>(R.id.largeImage).setImageDrawable(drawable)
        if (drawable == null) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setImageSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Drawable version of the thumbnail setter; the player and overlay toggling and the 16:9 ratio
     * match the other thumbnail overloads.
     */
    fun setVideoThumbnail(drawable: Drawable?, playVideo: Boolean = false) {
        findViewById<TDSImageView>(R.id.largeImage).setImageDrawable(drawable)
        if (drawable == null) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE
            if(playVideo) {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
            } else {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.VISIBLE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            }
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setVideoThumbnailSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Bitmap version of the thumbnail setter. The bitmap is handed to the image view, and null is
     * treated like an empty source.
     */
    fun setVideoThumbnail(bitmap: Bitmap?, playVideo: Boolean = false) {
        findViewById<TDSImageView>(R.id.largeImage).setImageBitmap(bitmap)
        if (bitmap == null) {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.GONE
            findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.largeImage).visibility = View.VISIBLE

            if(playVideo) {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.GONE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
            } else {
                findViewById<TDSImageView>(R.id.imageOverlay).visibility = View.VISIBLE
                findViewById<SafePlayerView>(R.id.videoPlayer).visibility = View.GONE
            }
            findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.VISIBLE

            setVideoThumbnailSize()
        }

        setSpaceFooterTop()
        setSpaceBottom()
    }

    /**
     * Returns the row's player view so callers can attach and control playback; it is only visible
     * after a thumbnail setter is called with playVideo = true.
     */
    fun getVideoPlayer(): SafePlayerView {
        return findViewById(R.id.videoPlayer)
    }

    /**
     * The listener is set on `largeImage` only, not on the whole row; null removes it.
     */
    fun setOnImageClickListener(listener: OnClickListener?) = findViewById<TDSImageView>(R.id.largeImage).setOnClickListener(listener)

    /**
     * Wraps the Kotlin lambda in a View.OnClickListener and passes it to the overload above.
     */
    fun setOnImageClickListener(onClickListener: (View) -> Unit) {
        setOnImageClickListener(OnClickListener { view -> onClickListener(view) })
    }

    /**
     * Hides the content container and all three content sections, then recomputes both spacers.
     * Images, texts and progress values are left as they are, and a later setter makes its section
     * visible again.
     */
    fun clearContent() {
        findViewById<ConstraintLayout>(R.id.content).visibility = View.GONE
        findViewById<TDSRoundLayout>(R.id.imageLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.progressBarLayout).visibility = View.GONE
        findViewById<TDSRoundLayout>(R.id.textBoxLayout).visibility = View.GONE

        setSpaceFooterTop()
        setSpaceBottom()
    }

    fun setDescriptionFont(font: TDSFont) {
        findViewById<Typography6>(R.id.description).setFont(font)
    }

    fun getLargeImage(): TDSImageView {
        return findViewById<TDSImageView>(R.id.largeImage)
    }

    /**
     * Resolves a method named in the `onImageClick` attribute the way android:onClick does: a
     * public method taking one View, found on the host view's Context or on a Context it wraps.
     */
    inner class DeclaredOnClickListener(
        private val hostView: View,
        private val methodName: String
    ) : OnClickListener {
        /**
         * Both fields are cached together on the first click and reused, so the Context chain is
         * searched once per listener.
         */
        private var resolvedMethod: Method? = null
        private var resolvedContext: Context? = null

        /**
         * The method is invoked on the Context where it was found, with the clicked view (the
         * large image) as its argument. Access errors and exceptions thrown by the target method
         * are rethrown as IllegalStateException with the original as cause.
         */
        override fun onClick(v: View) {
            if (resolvedMethod == null) {
                resolveMethod(hostView.context, methodName)
            }
            try {
                resolvedMethod!!.invoke(resolvedContext, v)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException(
                    "Could not execute non-public method for android:onClick", e
                )
            } catch (e: InvocationTargetException) {
                throw IllegalStateException(
                    "Could not execute method for android:onClick", e
                )
            }
        }

        /**
         * Walks from the given Context through ContextWrapper.baseContext until the chain ends,
         * skipping restricted Contexts. getMethod sees only public methods, including inherited
         * ones, with a single View parameter.
         */
        private fun resolveMethod(context: Context?, name: String) {
            var context: Context? = context
            while (context != null) {
                try {
                    if (!context.isRestricted) {
                        val method = context.javaClass.getMethod(name, View::class.java)
                        if (method != null) {
                            resolvedMethod = method
                            resolvedContext = context
                            return
                        }
                    }
                } catch (e: NoSuchMethodException) {
                }
                context = if (context is ContextWrapper) {
                    context.baseContext
                } else {
                    null
                }
            }
            // If no Context has the method, the error names the host view's class and, when it has
            // an id, the id's resource entry name so the XML attribute can be located.
            val id = hostView.id
            val idText = if (id == NO_ID) "" else " with id '" + hostView.context.resources.getResourceEntryName(id) + "'"
            throw IllegalStateException("Could not find method " + name +
                "(View) in a parent or ancestor Context for android:onClick " +
                "attribute defined on view " + hostView.javaClass + idText)
        }
    }
}
