/*
 * Shows a short message bar at the bottom of the screen, built on the Material library's
 * BaseTransientBottomBar, with a line of text, an optional icon and an optional action button.
 * Builder collects the options. build() picks the parent view and calls the companion's make().
 * make() finds a CoordinatorLayout or content frame, inflates one of two layouts and fills the
 * views through private setters. build() then applies the anchor, the duration and, through
 * reflection, a bottom margin. ContentViewCallback fades the visible parts in and out, and
 * makeAndShow is a direct path that bypasses the builder.
 */
package im.toss.uikit.widget

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.annotation.SnackbarHijacker
import im.toss.uikit.extensions.getActivity
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.buttons.Button.ButtonTheme
import java.lang.reflect.Field

/**
 * The constructor is private, so instances come only from make(). The callback is built from the
 * same inflated content view that is passed here.
 */
class Snackbar private constructor(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<Snackbar>(parent, content, contentViewCallback) {

    /**
     * Parent and text are fixed when the builder is created, and every setter returns the builder
     * for chaining. Each icon setter clears the other two icon sources, so the last icon call
     * wins.
     */
    class Builder {

        private val text: String
        private val parent: View

        /**
         * Null means no anchor, and build() passes this value to setAnchorView unchanged.
         */
        private var anchorView: View? = null
        /**
         * True by default. False makes make() inflate snackbar_v26 instead of snackbar.
         */
        private var blur: Boolean = true

        private var duration = BaseTransientBottomBar.LENGTH_LONG
        /**
         * Zero means no drawable icon. Likewise, an empty iconUrl, a null request and a zero tint
         * each mean "not set".
         */
        private var icon = 0
        private var iconUrl: String = ""
        private var iconRequestCreator: RequestCreator? = null
        private var iconTint = 0
        /**
         * An empty label means make() does not show the button.
         */
        private var buttonLabel: String = ""
        private var buttonAction: View.OnClickListener? = null
        private var buttonTheme: ButtonTheme? = null

        /**
         * Only positive values are written into the bar. Any non-zero value also turns off the
         * SnackbarHijacker redirect in findParentView.
         */
        private var bottomMargin: Int = 0

        /**
         * Uses the activity's android.R.id.content view as the parent.
         */
        constructor(activity: Activity, text: String) : this(
            activity.findViewById<View>(android.R.id.content),
            text
        )

        constructor(parent: View, text: String) {
            this.parent = parent
            this.text = text
        }

        /**
         * The string is resolved immediately through the parent's context.
         */
        constructor(parent: View, @StringRes textResId: Int) :
                this(parent, parent.context.getString(textResId))

        // Activity에 SnackbarHijacker 어노테이션이 붙어 있는지 확인합니다.
        private fun checkSnackbarHijacker(): Boolean {
            return parent.context.getActivity()?.javaClass?.getAnnotation(SnackbarHijacker::class.java) != null
        }

        /**
         * Redirects only when the activity carries SnackbarHijacker, no anchor is set and
         * bottomMargin is zero. For example, with an annotated activity, a nested parent and no
         * other options, the activity's content view is used. Adding setBottomMargin(16) keeps the
         * original parent. If no activity or content view is found, the given parent is used.
         */
        private fun findParentView(): View {
            return if (checkSnackbarHijacker() && anchorView == null && bottomMargin == 0) {
                parent.context.getActivity()?.findViewById<View>(android.R.id.content) ?: parent
            } else {
                parent
            }
        }

        /**
         * Each call makes a new Snackbar from the current options, so the builder can be reused.
         */
        fun build(): Snackbar {
            val snackbar = make(
                parent = findParentView(),
                text = text,
                icon = icon,
                iconUrl = iconUrl,
                iconRequestCreator = iconRequestCreator,
                iconTint = iconTint,
                buttonLabel = buttonLabel,
                buttonAction = buttonAction,
                buttonTheme = buttonTheme,
                blur = blur
            )
            snackbar.setAnchorView(anchorView)
            snackbar.setDuration(duration)
            // The margin is written by finding the base class's declared field named
            // originalMargins and changing the Rect it holds in place. If the field is missing or
            // does not hold a Rect, nothing changes. Any exception is printed and swallowed, and
            // the bar is still returned.
            if (bottomMargin > 0) {
                try {
                    // BaseTransientBottomBar의 originalMargins 필드를 reflection으로 수정합니다.
                    val field: Field? = BaseTransientBottomBar::class.java.declaredFields
                        .firstOrNull { it.name == "originalMargins" }
                    if (field != null) {
                        field.isAccessible = true
                        (field.get(snackbar) as? Rect)?.bottom = bottomMargin
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            return snackbar
        }

        /**
         * Same as build(), then show() is called on the result.
         */
        fun buildAndShow(): Snackbar {
            return build().also { it.show() }
        }

        /**
         * For FixedBottomCTA and KeyboardBottomCTA, the anchor is the inner body view found by id,
         * not the wrapper. If that id is absent, the anchor becomes null.
         */
        fun setAnchor(anchorView: View): Builder {
            this.anchorView = when (anchorView) {
                is FixedBottomCTA -> anchorView
                    .findViewById(R.id.fixed_bottom_cta_cta_body)
                is KeyboardBottomCTA -> anchorView
                    .findViewById(R.id.keyboardBottomCTABody)
                else -> anchorView
            }
            return this
        }

        /**
         * Searches the builder's own parent, not the view that findParentView may redirect to.
         */
        fun setAnchor(@IdRes anchorId: Int): Builder {
            this.anchorView = parent.findViewById(anchorId)
            return this
        }

        fun setBlur(blur: Boolean): Builder {
            this.blur = blur
            return this
        }

        fun setBottomMargin(@Px bottomMargin: Int): Builder {
            this.bottomMargin = bottomMargin
            return this
        }

        /**
         * A null theme leaves the button's layout styling as is.
         */
        fun setButton(
            buttonLabel: String,
            buttonAction: View.OnClickListener? = null,
            theme: ButtonTheme? = null
        ): Builder {
            this.buttonLabel = buttonLabel
            this.buttonAction = buttonAction
            this.buttonTheme = theme
            return this
        }

        fun setButton(
            @StringRes buttonLabelResId: Int,
            buttonAction: View.OnClickListener? = null,
            theme: ButtonTheme? = null
        ): Builder {
            return setButton(
                parent.context.getString(buttonLabelResId),
                buttonAction,
                theme
            )
        }

        /**
         * Wraps the lambda in a View.OnClickListener. A null lambda stays null.
         */
        fun setButton(
            buttonLabel: String,
            onClick: ((View) -> Unit)? = null,
            theme: ButtonTheme? = null
        ): Builder {
            return setButton(
                buttonLabel,
                onClick?.let { View.OnClickListener(it) },
                theme
            )
        }

        fun setButton(
            @StringRes buttonLabelResId: Int,
            onClick: ((View) -> Unit)? = null,
            theme: ButtonTheme? = null
        ): Builder {
            return setButton(
                parent.context.getString(buttonLabelResId),
                onClick,
                theme
            )
        }

        /**
         * Sets LENGTH_INDEFINITE as the duration for build().
         */
        fun setDurationIndefinite(): Builder {
            duration = BaseTransientBottomBar.LENGTH_INDEFINITE
            return this
        }

        fun setDurationLong(): Builder {
            duration = BaseTransientBottomBar.LENGTH_LONG
            return this
        }

        fun setDurationShort(): Builder {
            duration = BaseTransientBottomBar.LENGTH_SHORT
            return this
        }

        /**
         * A tint of 0 means make() clears any tint on the icon view.
         */
        fun setIcon(@DrawableRes icon: Int, @ColorInt tint: Int = 0): Builder {
            this.icon = icon
            this.iconUrl = ""
            this.iconRequestCreator = null
            this.iconTint = tint
            return this
        }

        /**
         * The URL is loaded through Picasso when make() runs, not here.
         */
        fun setIcon(iconUrl: String, @ColorInt tint: Int = 0): Builder {
            this.icon = 0
            this.iconUrl = iconUrl
            this.iconRequestCreator = null
            this.iconTint = tint
            return this
        }

        fun setIcon(iconRequestCreator: RequestCreator, @ColorInt tint: Int = 0): Builder {
            this.icon = 0
            this.iconUrl = ""
            this.iconRequestCreator = iconRequestCreator
            this.iconTint = tint
            return this
        }
    }

    companion object {

        /**
         * Walks up from the view through its parents. It returns the first CoordinatorLayout, or
         * the FrameLayout whose id is android.R.id.content. Every other FrameLayout passed
         * overwrites the fallback, so the fallback ends up as the outermost one seen. For example,
         * text in a LinearLayout inside a plain FrameLayout inside the content frame returns the
         * content frame. If no frame is found at all, for instance with a null view, fallback!!
         * throws.
         */
        private fun findSuitableParent(view: View?): ViewGroup {
            var view = view
            var fallback: ViewGroup? = null
            do {
                if (view is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return view
                } else if (view is FrameLayout) {
                    if (view.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return view
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = view
                    }
                }

                // This check is needed because the starting view may be null.
                if (view != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    view = view.parent as? View
                }
            } while (view != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback!!
        }

        private fun make(
            parent: View,
            text: CharSequence,
            @DrawableRes icon: Int,
            iconUrl: String,
            iconRequestCreator: RequestCreator?,
            iconTint: Int,
            buttonLabel: CharSequence,
            buttonAction: View.OnClickListener?,
            buttonTheme: ButtonTheme?,
            blur: Boolean
        ): Snackbar {
            val targetParent = findSuitableParent(parent)
            val inflater = LayoutInflater.from(targetParent.context)
            // Exactly API 26, or blur turned off, selects snackbar_v26. Every other case uses
            // snackbar.
            val layoutId = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || !blur) {
                R.layout.snackbar_v26
            } else {
                R.layout.snackbar
            }
            // With attachToRoot false, the content has no parent after inflation.
            val contentView = inflater.inflate(layoutId, targetParent, false)
            val callback = ContentViewCallback(contentView)
            val snackbar = Snackbar(targetParent, contentView, callback)
            // This cast needs the Snackbar constructor above to have given the content a parent.
            // Swapping the two lines would make the non-null cast fail.
            val wrapper = contentView.parent as View
            // Snackbar's top and bottom paddings may interfere with its style.
            wrapper.setPadding(0, 0, 0, 0)
            // Snackbar's width must always match parent
            val layoutParams = wrapper.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            wrapper.layoutParams = layoutParams
            with(snackbar) {
                setText(text)
                /**
                 * icon and iconUrl and iconRequestCreator는 exclusive합니다.
                 * 동시에 하나만 사용해야합니다.
                 */
                when {
                    // Checked in order: resource id, then URL, then request, so at most one is
                    // applied. If none is set, the icon view's visibility is left as the layout
                    // defines it.
                    icon != 0 -> {
                        setIcon(icon)
                    }
                    iconUrl.isNotEmpty() -> {
                        setIcon(iconUrl)
                    }
                    iconRequestCreator != null -> {
                        setIcon(iconRequestCreator)
                    }
                }
                /**
                 * icon이 없더라도, imageTintList가 적용되어야합니다.
                 */
                if (iconTint != 0) {
                    // The tint is set or cleared even when no icon was given.
                    iconView.supportImageTintList = ColorStateList.valueOf(iconTint)
                } else {
                    iconView.supportImageTintList = null
                }
                // With an empty label, the button keeps its layout state and gets no listener or
                // theme.
                if (buttonLabel.isNotEmpty()) {
                    setAction(
                        buttonLabel = buttonLabel,
                        buttonAction = buttonAction,
                        theme = buttonTheme
                    )
                }
            }
            return snackbar
        }

        /**
         * Convenient method
         */
        @JvmOverloads
        fun makeAndShow(
            _parent: View,
            text: CharSequence,
            @DrawableRes icon: Int = 0,
            @ColorInt iconTint: Int = 0,
            button: CharSequence = "",
            buttonAction: View.OnClickListener? = null,
            theme: ButtonTheme? = null
        ): Snackbar {
            // Unlike build(), this path skips the hijacker redirect, anchor, bottom margin and
            // duration, and always uses the blurred layout choice.
            val snackbar = make(
                parent = _parent,
                text = text,
                icon = icon,
                iconUrl = "",
                iconRequestCreator = null,
                iconTint = iconTint,
                buttonLabel = button,
                buttonAction = buttonAction,
                buttonTheme = theme,
                blur = true
            )
            snackbar.show()
            return snackbar
        }

    }

    /**
     * Holds its own references to the three views, looked up by the same ids as the Snackbar
     * fields. Hidden icon and button views are never animated, so their alpha stays untouched.
     */
    private class ContentViewCallback(
        view: View
    ) : com.google.android.material.snackbar.ContentViewCallback {

        private val iconView: TDSImageView = view.findViewById(R.id.icon)
        private val textView: TextView = view.findViewById(R.id.text)
        private val buttonView: Button = view.findViewById(R.id.button)

        override fun animateContentIn(
            delay: Int,
            duration: Int
        ) {
            // Alpha is reset before animating, so the fade starts from fully transparent even if
            // an earlier animation stopped partway.
            textView.alpha = 0f
            textView.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
            // The icon and button use the same delay and duration as the text, so all visible
            // parts fade together.
            if (iconView.isVisible) {
                iconView.alpha = 0f
                iconView.animate()
                    .alpha(1f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
                    .start()
            }
            if (buttonView.isVisible) {
                buttonView.alpha = 0f
                buttonView.animate()
                    .alpha(1f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
                    .start()
            }
        }

        override fun animateContentOut(
            delay: Int,
            duration: Int
        ) {
            // Starts from fully opaque so the fade-out covers the whole range regardless of the
            // current alpha.
            textView.alpha = 1f
            textView.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
            if (iconView.isVisible) {
                iconView.alpha = 1f
                iconView.animate()
                    .alpha(0f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
                    .start()
            }
            if (buttonView.isVisible) {
                buttonView.alpha = 1f
                buttonView.animate()
                    .alpha(0f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
                    .start()
            }
        }

    }

    //region Property
    /**
     * 이 Snackbar에 inflate된 content 뷰입니다.
     */
    @Suppress("unused")
    val content: View

    private val iconView: TDSImageView
    private val textView: TextView
    private val buttonView: Button
    //endregion

    //region Init
    init {
        this.content = content
        // The lookups search under the base class's view, which holds the content once the
        // superclass constructor has run.
        this.iconView = view.findViewById(R.id.icon)
        this.textView = view.findViewById(R.id.text)
        this.buttonView = view.findViewById(R.id.button)
    }
    //endregion

    //region Logic
    private fun setAction(
        buttonLabel: CharSequence,
        buttonAction: View.OnClickListener? = null,
        theme: ButtonTheme? = null
    ): Snackbar {
        // Makes the button visible and installs the listener, which may be null. The theme is
        // applied only when one is given.
        buttonView.text = buttonLabel
        buttonView.isVisible = true
        buttonView.setOnClickListener(buttonAction)
        theme?.apply(buttonView)
        return this
    }

    /**
     * Makes the icon visible after setting the drawable.
     */
    private fun setIcon(@DrawableRes icon: Int): Snackbar {
        this.iconView.setImageResource(icon)
        this.iconView.isVisible = true
        return this
    }

    private fun setText(text: CharSequence): Snackbar {
        this.textView.text = text
        return this
    }

    /**
     * Builds the request with the loadSafely extension on the shared Picasso instance, then shares
     * the request path below.
     */
    private fun setIcon(url: String): Snackbar {
        return setIcon(Picasso.get().loadSafely(url))
    }

    private fun setIcon(creator: RequestCreator): Snackbar {
        // The view is shown before the load starts, so the icon area is visible while Picasso
        // loads into it asynchronously.
        iconView.isVisible = true
        creator.into(iconView)
        return this
    }
    //endregion

}
