/*
 * Abstract base for list rows. It inflates a layout chosen by the subclass, reads the ListRow XML
 * attributes and pushes each value into a protected setter hook. inflateView builds rowView from
 * layoutId() with horizontal padding from paddingLeft() and paddingRight(). initialize then
 * collects attribute values into locals, applies them through the setters in one fixed sequence,
 * and finally applies the theme background color. The base setters do nothing, so a subclass shows
 * only the parts whose setters it overrides, and the child-view getters look up ids inside
 * whatever layout was inflated.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import im.toss.uikit.R
import im.toss.uikit.extensions.clearAccessibilityFocus
import im.toss.uikit.widget.DeclaredOnClickListener
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.BaseTextView

abstract class ListRow(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    ListCell(context, set, defStyleAttr) {

    /**
     * Each getter runs findViewById on every access instead of caching the view. It returns null
     * when the subclass layout has no view with that id, and subclasses may override a getter to
     * point at a different view.
     */
    open val icon: TDSImageView?
        get() = findViewById(R.id.image)
    open val badge: TDSBadge?
        get() = findViewById(R.id.badge)
    open val title: BaseTextView?
        get() = findViewById(R.id.title)
    open val subtitle: BaseTextView?
        get() = findViewById(R.id.subtitle)
    open val value: BaseTextView?
        get() = findViewById(R.id.value)
    open val subvalue: BaseTextView?
        get() = findViewById(R.id.subvalue)
    open val valueTitle: BaseTextView?
        get() = findViewById(R.id.valueTitle)
    open val subvalueTitle: BaseTextView?
        get() = findViewById(R.id.subvalueTitle)
    open val description: BaseTextView?
        get() = findViewById(R.id.description)
    open val subdescription: BaseTextView?
        get() = findViewById(R.id.subdescription)
    open val arrow: TDSImageView?
        get() = findViewById(R.id.arrow)
    open val index: BaseTextView?
        get() = findViewById(R.id.index)
    open val imageButton: TDSImageView?
        get() = findViewById(R.id.imageButton)
    open val button: Button?
        get() = findViewById(R.id.button)
    open val switchButton: SwitchCompat?
        get() = findViewById(R.id.switchButton)

    /**
     * Assigned in inflateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var rowView: View

    override fun inflateView() {
        super.inflateView()
        // Inflated with no parent, so the layout root's layout_ attributes are not applied at this
        // point. Left and right padding are replaced by the pixel sizes of the dimension
        // resources, while the layout's own top and bottom padding are kept.
        rowView = LayoutInflater.from(context).inflate(layoutId(), null, false).also {
            it.setPadding(
                resources.getDimensionPixelSize(paddingLeft()),
                it.paddingTop,
                resources.getDimensionPixelSize(paddingRight()),
                it.paddingBottom,
            )
        }
        // rowView is assigned before this call because the same instance is passed in here and is
        // also reachable later through the property.
        addRowBetweenDividers(rowView)
    }

    override fun initialize(context: Context, set: AttributeSet?) {
        super.initialize(context, set)

        // These are the defaults used when an attribute is absent or set is null. The -1 ints are
        // passed through unchanged to the color, badge and image-button setters, which decide how
        // to treat them.
        var iconValue: Drawable? = null
        var iconUrlValue = ""
        var iconColorValue = -1

        // Placeholder texts are only used in the layout editor
        var title: CharSequence = if (isInEditMode) "TITLE" else ""
        var titleColor: ColorStateList? = null

        var subtitle: CharSequence = if (isInEditMode) "SUBTITLE" else ""
        var subtitleColor: ColorStateList? = null
        // The subtitle is limited to one line unless the XML asks for more.
        var subtitleMaxLine = 1

        var value: CharSequence = if (isInEditMode) "VALUE" else ""
        var valueColor: ColorStateList? = null

        var subvalue: CharSequence = if (isInEditMode) "SUBVALUE" else ""
        var subvalueColor: ColorStateList? = null

        var valueTitle: CharSequence = if (isInEditMode) "VALUE TITLE" else ""
        var valueTitleColor: ColorStateList? = null

        var subvalueTitle: CharSequence = if (isInEditMode) "SUBVALUE TITLE" else ""
        var subvalueTitleColor: ColorStateList? = null

        var description: CharSequence = if (isInEditMode) "DESCRIPTION" else ""
        var descriptionColor: ColorStateList? = null

        var subdescription: CharSequence = if (isInEditMode) "SUBDESCRIPTION" else ""
        var subdescriptionColor: ColorStateList? = null

        var arrow = false

        var indexValue: CharSequence = if (isInEditMode) "INDEX" else ""
        var indexColorValue: ColorStateList? = null

        var imageButtonResId: Drawable? = null
        var imageButtonColorValue = -1
        var onImageButtonClickValue = ""
        var buttonLabelValue: CharSequence = ""
        var onButtonClickValue = ""
        var buttonsEnabled = true

        var buttonsType = Button.Type.PRIMARY.index

        var buttonsStyle = Button.Style.FILL.index

        var buttonsSize = Button.Size.MEDIUM.index

        var buttonsDisplay = Button.Display.INLINE.index

        var switch = false
        var switchChecked = false

        var badge: CharSequence = if (isInEditMode) "BADGE" else ""

        var badgeType = -1

        var badgeStyle = -1

        var badgeSize = -1

        var badgeBackgroundColor = -1

        var badgeTextColor = -1

        var open = false

        // Attributes are read only when the view comes from XML. When set is null, the
        // unconditional setters below still run with the defaults, so each hook receives an
        // initial value either way.
        if (set != null) {
            context.theme.obtainStyledAttributes(set, R.styleable.ListRow, 0, 0).apply {
                // Looping getIndex over indexCount visits only the attributes actually present. An
                // absent attribute therefore leaves its local at the default instead of being
                // overwritten by a fallback.
                repeat(indexCount) {
                    when (val attr = getIndex(it)) {
                        R.styleable.ListRow_icon -> {
                            // A null drawable leaves iconValue at its previous value.
                            getDrawable(attr)?.let { icon -> iconValue = icon }
                        }
                        R.styleable.ListRow_iconUrl -> getText(attr)?.let { iconUrl -> iconUrlValue = iconUrl.toString() }
                        R.styleable.ListRow_iconColor -> iconColorValue = getColor(attr, iconColorValue)
                        R.styleable.ListRow_title -> getText(attr)?.let { title = it }
                        R.styleable.ListRow_titleColor -> titleColor = getColorStateList(attr)
                        R.styleable.ListRow_subtitle -> getText(attr)?.let { subtitle = it }
                        R.styleable.ListRow_subtitleColor -> subtitleColor = getColorStateList(attr)
                        R.styleable.ListRow_subtitleMaxLine -> subtitleMaxLine = getInt(attr, subtitleMaxLine)
                        R.styleable.ListRow_value -> getText(attr)?.let { value = it }
                        R.styleable.ListRow_valueColor -> valueColor = getColorStateList(attr)
                        R.styleable.ListRow_subvalue -> getText(attr)?.let { subvalue = it }
                        R.styleable.ListRow_subvalueColor -> subvalueColor = getColorStateList(attr)
                        R.styleable.ListRow_valueTitle -> getText(attr)?.let { valueTitle = it }
                        R.styleable.ListRow_valueTitleColor -> valueTitleColor = getColorStateList(attr)
                        // Falling back to the current value keeps the default, the same outcome as
                        // the let form used for title.
                        R.styleable.ListRow_subvalueTitle -> (getText(attr) ?: subvalueTitle).also { subvalueTitle = it }
                        R.styleable.ListRow_subvalueTitleColor -> subvalueTitleColor = getColorStateList(attr)
                        R.styleable.ListRow_description -> (getText(attr) ?: description).also { description = it }
                        R.styleable.ListRow_descriptionColor -> descriptionColor = getColorStateList(attr)
                        R.styleable.ListRow_subdescription -> (getText(attr) ?: subdescription).also { subdescription = it }
                        R.styleable.ListRow_subdescriptionColor -> subdescriptionColor = getColorStateList(attr)
                        R.styleable.ListRow_arrow -> arrow = getBoolean(attr, arrow)
                        R.styleable.ListRow_index -> (getText(attr) ?: indexValue).also { indexValue = it }
                        R.styleable.ListRow_indexColor -> indexColorValue = getColorStateList(attr)
                        R.styleable.ListRow_imageButtonSrc -> {
                            getDrawable(attr)?.let { resId ->
                                imageButtonResId = resId
                            }
                        }
                        // getColor receives the current value as its fallback, so an unresolvable
                        // color keeps -1.
                        R.styleable.ListRow_imageButtonColor -> imageButtonColorValue = getColor(attr, imageButtonColorValue)
                        R.styleable.ListRow_onImageButtonClick -> getText(attr)?.let { onImageButtonClick ->
                            onImageButtonClickValue = onImageButtonClick.toString()
                        }
                        R.styleable.ListRow_buttonLabel -> getText(attr)?.let { buttonLabel ->
                            buttonLabelValue = buttonLabel
                        }
                        R.styleable.ListRow_onButtonClick -> getText(attr)?.let { onButtonClick ->
                            onButtonClickValue = onButtonClick.toString()
                        }
                        R.styleable.ListRow_buttonsEnabled -> buttonsEnabled = getBoolean(attr, buttonsEnabled)
                        R.styleable.ListRow_buttonsType -> buttonsType = getInt(attr, buttonsType)
                        R.styleable.ListRow_buttonsStyle -> buttonsStyle = getInt(attr, buttonsStyle)
                        R.styleable.ListRow_buttonsSize -> buttonsSize = getInt(attr, buttonsSize)
                        R.styleable.ListRow_buttonsDisplay -> buttonsDisplay = getInt(attr, buttonsDisplay)
                        R.styleable.ListRow_switchButton -> switch = getBoolean(attr, switch)
                        R.styleable.ListRow_switchChecked -> switchChecked = getBoolean(attr, switchChecked)
                        R.styleable.ListRow_tdsBadge -> getText(attr)?.let { badge = it }
                        R.styleable.ListRow_tdsBadgeType -> badgeType = getInt(attr, badgeType)
                        R.styleable.ListRow_tdsBadgeStyle -> badgeStyle = getInt(attr, badgeStyle)
                        R.styleable.ListRow_tdsBadgeSize -> badgeSize = getInt(attr, badgeSize)
                        R.styleable.ListRow_tdsBadgeCustomBackgroundColor -> badgeBackgroundColor = getColor(attr, badgeBackgroundColor)
                        R.styleable.ListRow_tdsBadgeCustomTextColor -> badgeTextColor = getColor(attr, badgeTextColor)
                        R.styleable.ListRow_open -> open = getBoolean(attr, open)
                    }
                }
                // recycle returns the TypedArray to its pool, so no attribute may be read from it
                // after this call.
                recycle()
            }
        }

        // A drawable wins over a URL. With both icon and iconUrl set, only setIcon(drawable) runs.
        // With iconUrl alone, setIcon(null) runs first and then setIcon(url).
        setIcon(iconValue)
        if (iconValue == null && iconUrlValue.isNotEmpty()) {
            setIcon(iconUrlValue)
        }
        // The text colors go through the ColorStateList overloads, which receive null when no
        // color attribute was given.
        setIconColor(iconColorValue)
        setTitle(title)
        setTitleColor(titleColor)
        setSubtitle(subtitle)
        setSubtitleColor(subtitleColor)
        setSubtitleMaxLine(subtitleMaxLine)
        setValue(value)
        setValueColor(valueColor)
        setSubvalue(subvalue)
        setSubvalueColor(subvalueColor)
        setValueTitle(valueTitle)
        setValueTitleColor(valueTitleColor)
        setSubvalueTitle(subvalueTitle)
        setSubvalueTitleColor(subvalueTitleColor)
        setDescription(description)
        setDescriptionColor(descriptionColor)
        setSubdescription(subdescription)
        setSubdescriptionColor(subdescriptionColor)
        setArrow(arrow)
        setIndex(indexValue)
        setIndexColor(indexColorValue)
        setImageButton(imageButtonResId)
        setImageButtonColor(imageButtonColorValue)
        // A listener is attached only when the XML named a handler. DeclaredOnClickListener
        // receives this row and the handler name, and the hook is skipped entirely for an empty
        // name.
        if (onImageButtonClickValue.isNotEmpty()) {
            setOnImageButtonClickListener(
                DeclaredOnClickListener(this, onImageButtonClickValue)
            )
        }
        setButtonLabel(buttonLabelValue)
        if (onButtonClickValue.isNotEmpty()) {
            setOnButtonClickListener(
                DeclaredOnClickListener(this, onButtonClickValue)
            )
        }
        // The button settings are sent as ints. Their defaults are the index of PRIMARY, FILL,
        // MEDIUM and INLINE.
        setButtonsEnabled(buttonsEnabled)
        setButtonsType(buttonsType)
        setButtonsStyle(buttonsStyle)
        setButtonsSize(buttonsSize)
        setButtonsDisplay(buttonsDisplay)
        // Switch visibility is set before its checked state.
        setSwitchButton(switch)
        setSwitchChecked(switchChecked)
        // The badge text is set first, and then its type, style, size and custom colors, each of
        // which may still be -1.
        setBadge(badge)
        setBadgeType(badgeType)
        setBadgeStyle(badgeStyle)
        setBadgeSize(badgeSize)
        setBadgeCustomBackgroundColor(badgeBackgroundColor)
        setBadgeCustomTextColor(badgeTextColor)
        setOpen(open)

        // The attribute is resolved against the context theme. Transparent also serves as the
        // value for unset, so a theme value of exactly transparent leaves the existing background
        // unchanged. The color is copied out before recycle.
        context.obtainStyledAttributes(intArrayOf(R.attr.listRowBackgroundColor)).apply {
            val color = getColor(0, Color.TRANSPARENT)
            recycle()
            if (color != Color.TRANSPARENT) setBackgroundColor(color)
        }

        // this is needed here because the local Boolean arrow shadows the property. The safe call
        // skips this step when the layout has no arrow view.
        this.arrow?.clearAccessibilityFocus()
    }

    /**
     * The layout that inflateView inflates. Its views must use the ids that the getters above
     * search for, or those getters return null.
     */
    protected abstract fun layoutId(): Int

    /**
     * Returns a dimension resource id, not pixels; inflateView converts it with
     * getDimensionPixelSize. Override paddingLeft or paddingRight to change the row's horizontal
     * padding.
     */
    @DimenRes
    protected open fun paddingLeft(): Int = R.dimen.list_row_padding_left_24

    @DimenRes
    protected open fun paddingRight(): Int = R.dimen.list_row_padding_right_24

    /**
     * View.setOnClickListener makes the view clickable for a non-null listener but does not undo
     * that for null. Clearing the listener therefore also turns clickability off here.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)

        listener ?: run { isClickable = false }
    }

    /**
     * These hooks do nothing in this class. A subclass overrides the ones its layout supports, and
     * values sent to the others are dropped. The Int overloads take a resolved color, while the
     * ColorStateList overloads can also receive null from initialize.
     */
    protected open fun setTitle(value: CharSequence?) {}
    protected open fun setTitleColor(value: Int) {}
    protected open fun setTitleColor(value: ColorStateList?) {}

    protected open fun setSubtitle(value: CharSequence?) {}
    protected open fun setSubtitleColor(value: Int) {}
    protected open fun setSubtitleColor(value: ColorStateList?) {}
    protected open fun setSubtitleMaxLine(value: Int) {}

    protected open fun setValue(value: CharSequence?) {}
    protected open fun setValueColor(value: Int) {}
    protected open fun setValueColor(value: ColorStateList?) {}

    protected open fun setSubvalue(value: CharSequence?) {}
    protected open fun setSubvalueColor(value: Int) {}
    protected open fun setSubvalueColor(value: ColorStateList?) {}

    protected open fun setValueTitle(value: CharSequence?) {}
    protected open fun setValueTitleColor(value: Int) {}
    protected open fun setValueTitleColor(value: ColorStateList?) {}

    protected open fun setSubvalueTitle(value: CharSequence?) {}
    protected open fun setSubvalueTitleColor(value: Int) {}
    protected open fun setSubvalueTitleColor(value: ColorStateList?) {}

    protected open fun setDescription(value: CharSequence?) {}
    protected open fun setDescriptionColor(value: Int) {}
    protected open fun setDescriptionColor(value: ColorStateList?) {}

    protected open fun setSubdescription(value: CharSequence?) {}
    protected open fun setSubdescriptionColor(value: Int) {}
    protected open fun setSubdescriptionColor(value: ColorStateList?) {}

    /**
     * Receives the arrow attribute, which is false by default.
     */
    protected open fun setArrow(value: Boolean) {}

    protected open fun setIndex(value: CharSequence?) {}
    protected open fun setIndexColor(value: Int) {}
    protected open fun setIndexColor(value: ColorStateList?) {}

    protected open fun setImageButton(@DrawableRes id: Int) {}
    protected open fun setImageButton(drawable: Drawable?) {}
    protected open fun setImageButtonColor(color: Int) {}
    /**
     * Called only when onImageButtonClick named a handler, so overriding subclasses never see an
     * empty handler.
     */
    protected open fun setOnImageButtonClickListener(onClickListener: OnClickListener) {}

    protected open fun setButtonLabel(value: CharSequence?) {}
    protected open fun setOnButtonClickListener(onClickListener: OnClickListener) {}

    protected open fun setButtonsEnabled(value: Boolean) {}
    /**
     * initialize never calls setButtonTheme; it sets type, style, size and display individually
     * instead.
     */
    protected open fun setButtonTheme(theme: Button.ButtonTheme) {}

    protected open fun setButtonsType(value: Int) {}
    protected open fun setButtonsStyle(value: Int) {}
    protected open fun setButtonsSize(value: Int) {}
    protected open fun setButtonsDisplay(value: Int) {}

    protected open fun setSwitchButton(value: Boolean) {}
    protected open fun setSwitchChecked(value: Boolean) {}

    /**
     * Receives the open attribute, which is false by default.
     */
    protected open fun setOpen(value: Boolean) {}

    protected open fun setBadge(text: CharSequence?) {}
    /**
     * initialize does not call setBadgeTheme either; the badge settings arrive one int at a time.
     */
    protected open fun setBadgeTheme(theme: TDSBadge.BadgeTheme) {}
    protected open fun setBadgeType(type: Int) {}
    protected open fun setBadgeStyle(style: Int) {}
    protected open fun setBadgeSize(size: Int) {}
    protected open fun setBadgeCustomBackgroundColor(color: Int) {}
    protected open fun setBadgeCustomTextColor(color: Int) {}

    protected open fun setIcon(url: String?) {}
    protected open fun setIcon(drawable: Drawable?) {}
    protected open fun setIcon(@DrawableRes drawableId: Int) {}
    /**
     * Receives iconColor, or -1 when it is absent.
     */
    protected open fun setIconColor(color: Int) {}
}
