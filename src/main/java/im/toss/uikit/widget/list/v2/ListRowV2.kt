/*
 * Builds a configurable list row with three slots (left, center and right) whose child views are
 * created at runtime rather than declared in the layout. The inflated list_row_v2 layout supplies
 * fixed anchors: Space views for padding (spaceLeft, spaceTop, spaceRight, spaceBottom), gaps
 * (dividerLeft, dividerRight) and vertical guides (topAlign, bottomAlign), plus the border,
 * overlay and clickView views. Each setXType call removes the old slot views, creates new ones by
 * reflection and rewires them to those anchors through a ConstraintSet cloned from the live row.
 * Most content setters look their view up by id on every call and do nothing when the current type
 * did not create it, while the maxLines setters require the view to exist. When shouldSplit
 * reports a large font scale, the right text or button is stacked under the last center text
 * instead of sitting beside it.
 */
package im.toss.uikit.widget.list.v2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.RequestCreator
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.applyAccessibilityFocus
import im.toss.uikit.extensions.setAccessibilityDelegateCompat
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.DeclaredOnClickListener
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSSwitch
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.Typography4
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7
import kotlin.math.min

/**
 * Every slot view is added at child index 0, so the views from the inflated layout stay later in
 * child order. Padding is never kept on the ConstraintLayout itself: the setPadding overrides
 * redirect it into the four edge spaces.
 */
open class ListRowV2 : ConstraintLayout {

    /**
     * Left-slot kinds. The constructor turns the leftType XML integer into values()[n], so the
     * order here must match the attribute's enum values. IMAGE and LOTTIE get a 40dp square view;
     * DATE and RANK get a bold text view.
     */
    enum class LeftType {
        IMAGE,
        DATE,
        RANK,
        LOTTIE,
        NONE,
    }

    /**
     * Center-slot kinds. ROW1x entries create one text view, ROW2x two and ROW3x three, each with
     * its own typography and colors, and NONE creates none. The XML centerType integer indexes
     * values() directly, so reordering entries changes which layout a given attribute value
     * selects.
     */
    enum class CenterType {
        ROW2A,
        ROW2B,
        ROW2C,
        ROW2D,
        ROW2E,
        ROW2F,
        ROW1A,
        ROW1B,
        ROW1C,
        ROW3A,
        ROW3B,
        NONE,
    }

    /**
     * Right-slot kinds. Every entry from ROW1A through ROW2E is a text layout, and setRightType
     * and clearRightType detect that with ordinal <= ROW2E.ordinal. For example, ROW1C_8DP
     * (ordinal 3) takes the text path and BUTTON (ordinal 11) does not. A new text kind therefore
     * has to sit at or before ROW2E's position, and a new widget kind after it.
     */
    enum class RightType {
        ROW1A,
        ROW1B,
        ROW1C,
        ROW1C_8DP,
        ROW1D,
        ROW1E,
        ROW2A,
        ROW2B,
        ROW2C,
        ROW2D,
        ROW2E,
        BUTTON,
        SWITCH,
        CHECK_BOX,
        ICON,
        BADGE,
        NONE,
    }

    /**
     * Gates shouldSplit. When attrs is non-null, the XML value replaces the constructor argument,
     * and it defaults to true when the attribute is missing.
     */
    private var supportBigFontScale = false

    /**
     * Current kind of each slot. Each setXType returns early when asked for the kind already set,
     * and its clear step uses the old value to decide which views to remove.
     */
    private var leftType: LeftType = LeftType.NONE

    private var centerType: CenterType = CenterType.NONE

    private var rightType: RightType = RightType.NONE

    /**
     * Stays false until the layout has been inflated. The setPadding overrides check it, so any
     * padding call made before the Space children exist returns instead of looking them up.
     */
    private var inflated: Boolean = false

    /**
     * Convenience constructor for code. It passes no attributes, so supportBigFontScale keeps its
     * default of true and no XML attribute is applied.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The order here matters. The default id and layout params come first. The layout is then
     * inflated so the anchors exist, and attributes are applied through the public setters. Last,
     * the accessibility delegate is attached and the ConstraintLayout's own padding is zeroed.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        supportBigFontScale: Boolean = true,
    ) : super(context, attrs, defStyleAttr) {
        this.supportBigFontScale = supportBigFontScale
        // Reset so that the first setXType call made from attributes compares against NONE. A NONE
        // attribute then takes the early return, and any other kind builds its views.
        leftType = LeftType.NONE
        centerType = CenterType.NONE
        rightType = RightType.NONE

        // A row without an explicit id gets R.id.list_row_v2. Rows created in code therefore all
        // share that id unless callers assign their own.
        if (id == View.NO_ID) {
            id = R.id.list_row_v2
        }

        // Rows that have no params yet get full width and wrap-content height.
        if (layoutParams == null) {
            layoutParams =
              LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // attachToRoot true adds the layout's children directly to this row. Every later
        // findViewById for spaceTop, dividerLeft, border, overlay, clickView and the align guides
        // depends on that layout defining those ids.
        LayoutInflater.from(context).inflate(R.layout.list_row_v2, this, true)

        // Set before any attribute is handled, so padding routed through the overrides takes
        // effect from here on.
        inflated = true
        run {
            attrs?.let {
                // Attributes are resolved against the theme with no default style attribute and no
                // default style resource.
                context.theme.obtainStyledAttributes(
                  it,
                  R.styleable.ListRowV2, 0, 0
                ).run {
                    this@ListRowV2.supportBigFontScale =
                      getBoolean(R.styleable.ListRowV2_supportBigFontScale, true)

                    // Only attributes that are present are visited, in the TypedArray's index
                    // order. Each type attribute reads its dependent attributes (texts, colors,
                    // sizes) inside its own branch. Those dependents have no branch of their own,
                    // so they are ignored when their type attribute is absent.
                    val forCount = indexCount
                    for (i in 0 until forCount) {
                        when (val attr = getIndex(i)) {
                            // paddingVertical writes both edge spaces, with 16dp as the fallback
                            // dimension. If paddingTop or paddingBottom is also given, whichever
                            // is processed later in this loop decides that edge.
                            R.styleable.ListRowV2_android_paddingVertical -> {
                                setPaddingTop(
                                  getDimensionPixelSize(
                                    attr,
                                    resources.getDimensionPixelOffset(R.dimen.list_row_padding_vertical_16)
                                  )
                                )
                                setPaddingBottom(
                                  getDimensionPixelSize(
                                    attr,
                                    resources.getDimensionPixelOffset(R.dimen.list_row_padding_vertical_16)
                                  )
                                )
                            }

                            R.styleable.ListRowV2_android_paddingTop -> {
                                setPaddingTop(
                                  getDimensionPixelSize(
                                    attr,
                                    resources.getDimensionPixelOffset(R.dimen.list_row_padding_vertical_16)
                                  )
                                )
                            }

                            R.styleable.ListRowV2_android_paddingBottom -> {
                                setPaddingBottom(
                                  getDimensionPixelSize(
                                    attr,
                                    resources.getDimensionPixelOffset(R.dimen.list_row_padding_vertical_16)
                                  )
                                )
                            }

                            R.styleable.ListRowV2_leftType -> {
                                run {
                                    // The XML integer is used as an ordinal, so an out-of-range
                                    // value throws ArrayIndexOutOfBoundsException here.
                                    // setLeftType runs first so that the matching view exists
                                    // before the image, date, rank or lottie setters look it up.
                                    val leftType = LeftType.values()[(getInt(attr, 0))]
                                    this@ListRowV2.setLeftType(leftType)
                                    when (leftType) {
                                        LeftType.IMAGE -> {
                                            this@ListRowV2.setLeftImage(
                                              getDrawable(
                                                R.styleable.ListRowV2_leftImage,
                                              )
                                            )
                                            // -1 is the fallback when leftImageColor is absent,
                                            // and setLeftImageColor treats -1 as clearing the
                                            // tint.
                                            this@ListRowV2.setLeftImageColor(
                                              getColor(
                                                R.styleable.ListRowV2_leftImageColor,
                                                -1,
                                              )
                                            )

                                            // Width accepts either a dimension, converted with
                                            // display metrics, or a plain decimal integer used
                                            // directly as the layout width. Any other value type
                                            // keeps the 40dp square set by addLeftImage.
                                            if (hasValue(R.styleable.ListRowV2_leftImageWidth)) {
                                                val outValue = TypedValue()
                                                getValue(R.styleable.ListRowV2_leftImageWidth, outValue)
                                                when (outValue.type) {
                                                    TypedValue.TYPE_DIMENSION -> {
                                                        leftImage!!.layoutParams.width =
                                                          outValue.getDimension(resources.displayMetrics).toInt()
                                                    }
                                                    TypedValue.TYPE_INT_DEC -> {
                                                        leftImage!!.layoutParams.width = outValue.data
                                                    }
                                                }
                                                // Height is read only when a width is present. If
                                                // the height is missing, heightValue keeps
                                                // TYPE_NULL, neither branch runs, and the height
                                                // stays at its 40dp default.
                                                val heightValue = TypedValue()
                                                getValue(R.styleable.ListRowV2_leftImageHeight, heightValue)
                                                when (heightValue.type) {
                                                    TypedValue.TYPE_DIMENSION -> {
                                                        leftImage!!.layoutParams.height =
                                                          heightValue.getDimension(resources.displayMetrics).toInt()
                                                    }
                                                    TypedValue.TYPE_INT_DEC -> {
                                                        leftImage!!.layoutParams.height = heightValue.data
                                                    }
                                                }
                                            }
                                        }
                                        LeftType.DATE -> {
                                            this@ListRowV2.setLeftDate(
                                              getString(R.styleable.ListRowV2_leftDate)
                                            )
                                        }
                                        LeftType.RANK -> {
                                            this@ListRowV2.setLeftRank(
                                              getString(R.styleable.ListRowV2_leftRank)
                                            )
                                        }
                                        LeftType.LOTTIE -> {
                                            // A bundled animation name takes priority; the URL is
                                            // consulted only when leftLottie is absent. A repeat
                                            // count of 0 plays the animation once.
                                            if (hasValue(R.styleable.ListRowV2_leftLottie)) {
                                                this@ListRowV2.setLeftLottie(
                                                  getString(R.styleable.ListRowV2_leftLottie),
                                                  getInt(R.styleable.ListRowV2_leftLottieRepeatCount, 0),
                                                )
                                            } else if (hasValue(R.styleable.ListRowV2_leftLottieUrl)) {
                                                this@ListRowV2.setLeftLottieUrl(
                                                  getString(R.styleable.ListRowV2_leftLottieUrl),
                                                  getInt(R.styleable.ListRowV2_leftLottieRepeatCount, 0),
                                                )
                                            }
                                            // Same width and height decoding as the left image,
                                            // with the 40dp square from addLeftLottie as the
                                            // fallback.
                                            if (hasValue(R.styleable.ListRowV2_leftLottieWidth)) {
                                                val outValue = TypedValue()
                                                getValue(R.styleable.ListRowV2_leftLottieWidth, outValue)
                                                when (outValue.type) {
                                                    TypedValue.TYPE_DIMENSION -> {
                                                        leftLottie!!.layoutParams.width =
                                                          outValue.getDimension(resources.displayMetrics).toInt()
                                                    }
                                                    TypedValue.TYPE_INT_DEC -> {
                                                        leftLottie!!.layoutParams.width = outValue.data
                                                    }
                                                }
                                                val heightValue = TypedValue()
                                                getValue(R.styleable.ListRowV2_leftLottieHeight, heightValue)
                                                when (heightValue.type) {
                                                    TypedValue.TYPE_DIMENSION -> {
                                                        leftLottie!!.layoutParams.height =
                                                          heightValue.getDimension(resources.displayMetrics).toInt()
                                                    }
                                                    TypedValue.TYPE_INT_DEC -> {
                                                        leftLottie!!.layoutParams.height = heightValue.data
                                                    }
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            R.styleable.ListRowV2_centerType -> {
                                run {
                                    // The center type is set before any text so that the text
                                    // views exist. Each text attribute is then applied only if it
                                    // is present. Colors are applied before arrows, because
                                    // setTextArrow tints the arrow with the text color current at
                                    // that moment.
                                    this@ListRowV2.setCenterType(
                                      CenterType.values()[(getInt(attr, 0))]
                                    )

                                    if (hasValue(R.styleable.ListRowV2_centerText1)) {
                                        this@ListRowV2.setCenterText1(
                                          getString(R.styleable.ListRowV2_centerText1)
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText2)) {
                                        this@ListRowV2.setCenterText2(
                                          getString(R.styleable.ListRowV2_centerText2)
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText3)) {
                                        this@ListRowV2.setCenterText3(
                                          getString(R.styleable.ListRowV2_centerText3)
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText1Color)) {
                                        this@ListRowV2.setCenterText1Color(
                                          getColorStateList(R.styleable.ListRowV2_centerText1Color),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText2Color)) {
                                        this@ListRowV2.setCenterText2Color(
                                          getColorStateList(R.styleable.ListRowV2_centerText2Color),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText3Color)) {
                                        this@ListRowV2.setCenterText3Color(
                                          getColorStateList(R.styleable.ListRowV2_centerText3Color),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText1Arrow)) {
                                        this@ListRowV2.setCenterText1Arrow(
                                          getBoolean(R.styleable.ListRowV2_centerText1Arrow, false),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText2Arrow)) {
                                        this@ListRowV2.setCenterText2Arrow(
                                          getBoolean(R.styleable.ListRowV2_centerText2Arrow, false),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText3Arrow)) {
                                        this@ListRowV2.setCenterText3Arrow(
                                          getBoolean(R.styleable.ListRowV2_centerText3Arrow, false),
                                        )
                                    }
                                    // The maxLines setters dereference their text view with !!.
                                    // For example, centerText3MaxLines on a ROW2A row, which has
                                    // no third text, throws instead of being ignored.
                                    if (hasValue(R.styleable.ListRowV2_centerText1MaxLines)) {
                                        this@ListRowV2.setCenterText1MaxLines(
                                          getInt(R.styleable.ListRowV2_centerText1MaxLines, 1),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText2MaxLines)) {
                                        this@ListRowV2.setCenterText2MaxLines(
                                          getInt(R.styleable.ListRowV2_centerText2MaxLines, 1),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_centerText3MaxLines)) {
                                        this@ListRowV2.setCenterText3MaxLines(
                                          getInt(R.styleable.ListRowV2_centerText3MaxLines, 1),
                                        )
                                    }
                                }
                            }

                            R.styleable.ListRowV2_rightType -> {
                                run {
                                    // Same ordinal rule as leftType. After setRightType, every
                                    // right attribute is offered to its setter. Attributes aimed
                                    // at a widget this type did not create are dropped by the
                                    // setters' null checks, except in the maxLines setters, which
                                    // require the right text views.
                                    val rightType = RightType.values()[(getInt(attr, 0))]
                                    this@ListRowV2.setRightType(rightType)
                                    if (hasValue(R.styleable.ListRowV2_rightText1)) {
                                        this@ListRowV2.setRightText1(
                                          getString(R.styleable.ListRowV2_rightText1),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightText2)) {
                                        this@ListRowV2.setRightText2(
                                          getString(R.styleable.ListRowV2_rightText2),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightText1Color)) {
                                        this@ListRowV2.setRightText1Color(
                                          getColorStateList(R.styleable.ListRowV2_rightText1Color),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightText2Color)) {
                                        this@ListRowV2.setRightText2Color(
                                          getColorStateList(R.styleable.ListRowV2_rightText2Color),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightArrow)) {
                                        this@ListRowV2.setRightArrow(
                                          getBoolean(R.styleable.ListRowV2_rightArrow, false),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightText1MaxLines)) {
                                        this@ListRowV2.setRightText1MaxLines(
                                          getInt(R.styleable.ListRowV2_rightText1MaxLines, 1),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightText2MaxLines)) {
                                        this@ListRowV2.setRightText2MaxLines(
                                          getInt(R.styleable.ListRowV2_rightText2MaxLines, 1),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightButtonLabel)) {
                                        this@ListRowV2.setRightButtonLabel(
                                          getString(R.styleable.ListRowV2_rightButtonLabel),
                                        )
                                    }
                                    // Button style, type, size and display are enum ordinals. Each
                                    // is passed to Button.setTheme as a single field, on top of
                                    // the PRIMARY/FILL/MEDIUM theme that addRightButton installs.
                                    if (hasValue(R.styleable.ListRowV2_rightButtonStyle)) {
                                        this@ListRowV2.setRightButtonStyle(
                                          getInt(R.styleable.ListRowV2_rightButtonStyle, 0),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightButtonType)) {
                                        this@ListRowV2.setRightButtonType(
                                          getInt(R.styleable.ListRowV2_rightButtonType, 0),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightButtonSize)) {
                                        this@ListRowV2.setRightButtonSize(
                                          getInt(R.styleable.ListRowV2_rightButtonSize, 0),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightButtonDisplay)) {
                                        this@ListRowV2.setRightButtonDisplay(
                                          getInt(R.styleable.ListRowV2_rightButtonDisplay, 0),
                                        )
                                    }
                                    // The declared handler name is wrapped in a
                                    // DeclaredOnClickListener together with this row; a null
                                    // string becomes an empty name.
                                    if (hasValue(R.styleable.ListRowV2_rightOnButtonClick)) {
                                        setRightOnButtonClickListener(
                                          DeclaredOnClickListener(
                                            this@ListRowV2,
                                            getString(R.styleable.ListRowV2_rightOnButtonClick) ?: ""
                                          ),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightSwitchChecked)) {
                                        setRightSwitchChecked(
                                          getBoolean(R.styleable.ListRowV2_rightSwitchChecked, false),
                                        )
                                    }
                                    // Size is applied before type, and both rewrite the check box
                                    // padding, so the type's padding choice is the one that
                                    // remains. For example, size BIG with a non-big type ends with
                                    // 3dp padding.
                                    if (hasValue(R.styleable.ListRowV2_rightCheckBoxSize)) {
                                        setRightCheckBoxSize(
                                          getInt(R.styleable.ListRowV2_rightCheckBoxSize, 0),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightCheckBoxType)) {
                                        setRightCheckBoxType(
                                          getInt(R.styleable.ListRowV2_rightCheckBoxType, 0),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightCheckBoxChecked)) {
                                        setRightCheckBoxChecked(
                                          getBoolean(R.styleable.ListRowV2_rightCheckBoxChecked, false),
                                        )
                                    }
                                    if (hasValue(R.styleable.ListRowV2_rightOnIconClick)) {
                                        setRightOnIconClickListener(
                                          DeclaredOnClickListener(
                                            this@ListRowV2,
                                            getString(R.styleable.ListRowV2_rightOnIconClick) ?: ""
                                          )
                                        )
                                    }

                                    // Unlike the other right attributes, the icon source and tint
                                    // are read only for ICON rows, because the rightIcon!!
                                    // dereferences below need the icon view to exist. A missing
                                    // rightIconColor falls back to -1, which clears any tint.
                                    if (rightType == RightType.ICON) {
                                        setRightIcon(
                                          getDrawable(
                                            R.styleable.ListRowV2_rightIcon,
                                          ),
                                        )
                                        setRightIconColor(
                                          getColor(
                                            R.styleable.ListRowV2_rightIconColor,
                                            -1,
                                          ),
                                        )

                                        // Same width and height decoding as the left image; the
                                        // fallback is the 32dp square set by addRightIcon.
                                        if (hasValue(R.styleable.ListRowV2_rightIconWidth)) {
                                            val outValue = TypedValue()
                                            getValue(R.styleable.ListRowV2_rightIconWidth, outValue)
                                            when (outValue.type) {
                                                TypedValue.TYPE_DIMENSION -> {
                                                    rightIcon!!.layoutParams.width =
                                                      outValue.getDimension(resources.displayMetrics).toInt()
                                                }
                                                TypedValue.TYPE_INT_DEC -> {
                                                    rightIcon!!.layoutParams.width = outValue.data
                                                }
                                            }
                                            val heightValue = TypedValue()
                                            getValue(R.styleable.ListRowV2_rightIconHeight, heightValue)
                                            when (heightValue.type) {
                                                TypedValue.TYPE_DIMENSION -> {
                                                    rightIcon!!.layoutParams.height =
                                                      heightValue.getDimension(resources.displayMetrics).toInt()
                                                }
                                                TypedValue.TYPE_INT_DEC -> {
                                                    rightIcon!!.layoutParams.height = heightValue.data
                                                }
                                            }
                                        }
                                    }

                                    if (hasValue(R.styleable.ListRowV2_rightBadgeText)) {
                                        this@ListRowV2.setRightBadgeText(
                                          getString(R.styleable.ListRowV2_rightBadgeText),
                                        )
                                    }
                                }
                            }

                            R.styleable.ListRowV2_border -> {
                                run {
                                    // borderType is read only inside the border branch, so a
                                    // borderType without a border attribute is never applied. Its
                                    // integer is used as a BorderType ordinal.
                                    this@ListRowV2.setBorder(getBoolean(R.styleable.ListRowV2_border, false))
                                    this@ListRowV2.setBorderType(
                                      BorderType.values()[
                                        getInt(
                                          R.styleable.ListRowV2_borderType,
                                          0,
                                        ),
                                      ],
                                    )
                                }
                            }

                            R.styleable.ListRowV2_disabledType -> {
                                run {
                                    // The integer is used as a DisabledType ordinal, so an
                                    // out-of-range value throws.
                                    this@ListRowV2.setDisabledType(
                                      DisabledType.values()[
                                        getInt(
                                          R.styleable.ListRowV2_disabledType,
                                          0,
                                        ),
                                      ],
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                    // Recycled inside run, so the TypedArray is released only after every branch
                    // has read from it.
                    recycle()
                }
            }
        }

        setAccessibilityDelegateCompat(ListRowV2AccessibilityDelegate())

        // Own padding stays zero; padding is applied through the space views
        super.setPadding(0, 0, 0, 0)
        // super is called for both forms because this class's overrides would write the zeros into
        // spaceLeft, spaceTop, spaceRight and spaceBottom, erasing the paddingTop or paddingBottom
        // read from attributes above.
        super.setPaddingRelative(0, 0, 0, 0)
    }

    /**
     * Creates a slot view by reflection through its one-argument Context constructor, so no
     * AttributeSet or default style is applied. T must declare that constructor, or
     * getDeclaredConstructor throws NoSuchMethodException.
     */
    private fun <T : View> obtain(c: Class<T>): T {
        val constructor = c.getDeclaredConstructor(Context::class.java)
        return constructor.newInstance(context)
    }

    /**
     * Accepts null and then does nothing, so a clear step can pass a lookup that found no view.
     */
    private fun removeAndRecycle(view: View?) {
        if (view != null) {
            removeView(view)
        }
    }

    /**
     * Common setup for every slot text view: a single line with end ellipsis and no font padding,
     * hidden until it gets text. Because the view starts GONE, an unset text takes no space, and
     * the gone margins set in setCenterType and addRightText close the gap it leaves.
     */
    private fun setTextViewStyle(vararg views: BaseTextView?) {
        views.forEach { view ->
            view?.setSingleLine()
            view?.maxLines = 1
            view?.ellipsize = TextUtils.TruncateAt.END
            view?.includeFontPadding = false

            // The watcher keeps visibility in step with the text on any later setText, including
            // direct calls on the exposed centerText and rightText views, not only through this
            // class's setters.
            view?.addTextChangedListener(TextStyleWatcher(view))

            view?.visibility = View.GONE
        }
    }

    /**
     * Chooses the left anchor of the right texts after their line limits change. It acts only in
     * the side-by-side layout, recognized by right text1 being top-constrained to spaceTop; the
     * split layout hangs that text under the center text instead. If either right text allows more
     * than one line, both texts are anchored after dividerRight, otherwise after dividerLeft.
     * Example: rightText1MaxLines 2 with no rightText2 gives lines1 = 2 and lines2 = 0, so
     * dividerRight is used.
     */
    private fun adjustRightTexts() {
        val right1 = rightText1 ?: return
        val right2 = rightText2

        val lp1 = right1.layoutParams as? LayoutParams

        // topToBottom reflects the last ConstraintSet.applyTo, which writes each connection into
        // the child's LayoutParams.
        if (lp1 != null && lp1.topToBottom == R.id.spaceTop) {

            val lines1 = right1.maxLines
            val lines2 = right2?.maxLines ?: 0
            val alignDivider = if (lines1 > 1 || lines2 > 1) {
                findViewById<Space>(R.id.dividerRight)
            } else {
                findViewById<Space>(R.id.dividerLeft)
            }

            // Reassigning layoutParams, instead of only editing the field, makes the view request
            // a new layout for the changed anchor.
            right1.layoutParams = (right1.layoutParams as LayoutParams).apply {
                leftToRight = alignDivider.id
            }

            if (right2 != null) {
                right2.layoutParams = (right2.layoutParams as LayoutParams).apply {
                    leftToRight = alignDivider.id
                }
            }
        }
    }

    /**
     * The right view that the split layout hangs under the center text: right text1 if present,
     * else the right button. It is null for the switch, check box, icon, badge and NONE kinds,
     * which create neither view.
     */
    private val topRightComponent: View?
        get() {
            return findViewById(R.id.list_row_v2_right_text1)
                ?: findViewById(R.id.list_row_v2_right_button)
        }

    /**
     * The lowest center text that exists, tried in the order text3, text2, text1. Visibility is
     * not checked, so an empty GONE text still counts.
     */
    private val bottomCenterText: View?
        get() {
            return findViewById(R.id.list_row_v2_center_text3)
                ?: findViewById(R.id.list_row_v2_center_text2)
                ?: findViewById(R.id.list_row_v2_center_text1)
        }

    // Text that serves as the title of the row for accessibility
    private val centerTitleText: BaseTextView?
        get() = when (centerType) {
            // In ROW1x, ROW2A to ROW2C and ROW3x the first text is the emphasized line, so it
            // serves as the title.
            CenterType.ROW2A,
            CenterType.ROW2B,
            CenterType.ROW2C,
            CenterType.ROW1A,
            CenterType.ROW1B,
            CenterType.ROW1C,
            CenterType.ROW3A,
            CenterType.ROW3B -> centerText1

            // ROW2D to ROW2F put a smaller grey caption first and the bold line second, so the
            // second text is the title.
            CenterType.ROW2D,
            CenterType.ROW2E,
            CenterType.ROW2F -> centerText2

            CenterType.NONE -> null
        }

    /**
     * border, topBorder and overlayView come from the inflated layout and are asserted non-null on
     * every read.
     */
    val border: View
        get() = findViewById<View>(R.id.border)!!

    val topBorder: View
        get() = findViewById<View>(R.id.topBorder)!!

    val overlayView: View
        get() = findViewById<View>(R.id.overlay)!!

    /**
     * Slot accessors look the view up by id on each read. They return null whenever the current
     * kind did not create that view, and the setters use that null to skip work that does not
     * apply.
     */
    val leftImage: TDSImageView?
        get() = findViewById(R.id.list_row_v2_left_image)

    val leftDate: BaseTextView?
        get() = findViewById(R.id.list_row_v2_left_date)

    val leftRank: BaseTextView?
        get() = findViewById(R.id.list_row_v2_left_rank)

    val leftLottie: LottieAnimationView?
        get() = findViewById(R.id.list_row_v2_left_lottie)

    val centerText1: BaseTextView?
        get() = findViewById(R.id.list_row_v2_center_text1)

    val centerText2: BaseTextView?
        get() = findViewById(R.id.list_row_v2_center_text2)

    val centerText3: BaseTextView?
        get() = findViewById(R.id.list_row_v2_center_text3)

    val rightText1: BaseTextView?
        get() = findViewById(R.id.list_row_v2_right_text1)

    val rightText2: BaseTextView?
        get() = findViewById(R.id.list_row_v2_right_text2)

    val rightArrow: View?
        get() = findViewById(R.id.list_row_v2_right_arrow)

    val rightIcon: TDSImageView?
        get() = findViewById(R.id.list_row_v2_right_icon)

    val rightButton: Button?
        get() = findViewById(R.id.list_row_v2_right_button)

    val rightSwitch: TDSSwitch?
        get() = findViewById(R.id.list_row_v2_right_switch)

    val rightCheckBox: CheckBox?
        get() = findViewById(R.id.list_row_v2_right_check_box)

    val rightBadge: TDSBadge?
        get() = findViewById(R.id.list_row_v2_right_badge)

    /**
     * Swaps the left slot. It returns early on the current kind; otherwise it removes the old
     * view, resets dividerLeft, records the new kind and builds that kind's view. Content such as
     * the image or date must be set after this call, because the previous view is discarded along
     * with its content.
     */
    fun setLeftType(leftType: LeftType) {
        if (this.leftType == leftType) {
            return
        }

        clearLeft()
        this.leftType = leftType

        when (leftType) {
            LeftType.IMAGE -> addLeftImage()
            LeftType.DATE -> addLeftDate()
            LeftType.RANK -> addLeftRank()
            LeftType.LOTTIE -> addLeftLottie()
            LeftType.NONE -> {}
        }
    }

    /**
     * Removes the view of the current left kind and restores the empty-left state: dividerLeft is
     * reattached to spaceLeft with zero width, so center text starts right after the left padding.
     * leftType itself is left for the caller to overwrite.
     */
    private fun clearLeft() {
        if (leftType != LeftType.NONE) {
            when (leftType) {
                LeftType.RANK -> {
                    removeAndRecycle(leftRank)
                }

                LeftType.DATE -> {
                    removeAndRecycle(leftDate)
                }

                LeftType.LOTTIE -> {
                    removeAndRecycle(leftLottie)
                }

                LeftType.IMAGE -> {
                    removeAndRecycle(leftImage)
                }

                LeftType.NONE -> {
                }
            }

            // Cloning first keeps dividerLeft's other constraints, because applyTo replaces the
            // whole constraint record of every view held in the set.
            ConstraintSet().apply {
                clone(this@ListRowV2)
                connect(R.id.dividerLeft, ConstraintSet.LEFT, R.id.spaceLeft, ConstraintSet.RIGHT)
                applyTo(this@ListRowV2)
            }
            findViewById<Space>(R.id.dividerLeft).layoutParams.width = 0
        }
    }

    fun setLeftImage(drawable: Drawable?) {
        leftImage?.setImageDrawable(drawable)
    }

    fun setLeftImage(url: String) {
        leftImage?.setImage(url)
    }

    fun setLeftImage(requestCreator: RequestCreator) {
        leftImage?.setImage(requestCreator)
    }

    fun setLeftImage(@DrawableRes drawable: Int) {
        leftImage?.setImageResource(drawable)
    }

    /**
     * -1 clears the tint and any other ARGB value tints the image. Opaque white, 0xFFFFFFFF, is
     * also -1 as an Int, so passing it clears the tint too.
     */
    fun setLeftImageColor(color: Int) {
        if (color == -1) leftImage?.clearColorFilter()
        else leftImage?.setColorFilter(color)
    }

    /**
     * Has an effect only when the left kind is DATE; for other kinds the lookup returns null.
     * setLeftRank below follows the same rule for RANK.
     */
    fun setLeftDate(date: String?) {
        leftDate?.let { view ->
            view.text = date
        }
    }

    fun setLeftRank(rank: String?) {
        leftRank?.let { view ->
            view.text = rank
        }
    }

    @JvmOverloads
    fun setLeftLottie(lottie: String?, repeatCount: Int = 0) {
        // Null or empty stops the animation and sets alpha to 0 instead of GONE, so the 40dp slot
        // keeps its space and the center text does not shift. Otherwise the named animation is
        // loaded, the repeat count applied, and playback started at full alpha.
        if (lottie == null || lottie.isEmpty()) {
            leftLottie?.cancelAnimation()
            leftLottie?.setAlpha(0f)

        } else {
            leftLottie?.setAnimation(lottie)
            leftLottie?.repeatCount = repeatCount
            leftLottie?.playAnimation()
            leftLottie?.setAlpha(1f)
        }
    }

    @JvmOverloads
    fun setLeftLottieUrl(url: String?, repeatCount: Int = 0) {
        if (url == null || url.isEmpty()) {
            leftLottie?.cancelAnimation()
            leftLottie?.setAlpha(0f)

        } else {
            leftLottie?.setAnimationFromUrl(url)
            leftLottie?.repeatCount = repeatCount
            leftLottie?.playAnimation()
            leftLottie?.setAlpha(1f)
        }
    }

    /**
     * Builds the IMAGE slot: a 40dp square image after the left padding, vertically centered
     * between spaceTop and spaceBottom. dividerLeft moves to the image's right edge and widens to
     * 16dp, so center text starts 16dp after the image.
     */
    private fun addLeftImage() {
        val imageView = obtain(TDSImageView::class.java).apply {
            id = R.id.list_row_v2_left_image
            adjustViewBounds = true
        }
        val iconSize = CommonUtils.convertDipToPx(40F, context)
        // Index 0 puts the new view first among the children, ahead of the inflated layout's
        // views.
        addView(
          imageView,
          0,
          LayoutParams(iconSize, iconSize)
        )

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              imageView.id,
              ConstraintSet.LEFT,
              R.id.spaceLeft,
              ConstraintSet.RIGHT
            )
            connect(imageView.id, ConstraintSet.TOP, R.id.spaceTop, ConstraintSet.BOTTOM)
            connect(imageView.id, ConstraintSet.BOTTOM, R.id.spaceBottom, ConstraintSet.TOP)

            // Moving dividerLeft is what shifts the center slot, since the center texts are
            // left-constrained to dividerLeft's right edge.
            connect(R.id.dividerLeft, ConstraintSet.LEFT, imageView.id, ConstraintSet.RIGHT)

            applyTo(this@ListRowV2)
        }

        findViewById<Space>(R.id.dividerLeft).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        // A placeholder so the layout editor preview has something to draw; isInEditMode is false
        // when running on a device.
        if (isInEditMode) {
            imageView.setImageResource(R.drawable.auto_awesome)
        }
    }

    /**
     * Builds the DATE slot: a bold grey Typography6 text at least 48sp wide, so dates line up
     * across rows, followed by an 8dp dividerLeft.
     */
    @SuppressLint("SetTextI18n")
    private fun addLeftDate() {
        val dateView = obtain(Typography6::class.java).apply {
            id = R.id.list_row_v2_left_date

            setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
            minWidth = CommonUtils.convertSpToPx(48F, context)

            setFont(TDSFont.BOLD)
        }
        addView(dateView, 0)

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              dateView.id,
              ConstraintSet.LEFT,
              R.id.spaceLeft,
              ConstraintSet.RIGHT
            )
            // The date hangs between topAlign and bottomAlign, which setCenterType ties to center
            // text1's top and bottom. The date therefore centers on the first center line rather
            // than on the whole row. With no center type, those guides fall back to the edge
            // spaces.
            connect(dateView.id, ConstraintSet.TOP, R.id.topAlign, ConstraintSet.BOTTOM)
            connect(dateView.id, ConstraintSet.BOTTOM, R.id.bottomAlign, ConstraintSet.TOP)

            connect(R.id.dividerLeft, ConstraintSet.LEFT, dateView.id, ConstraintSet.RIGHT)

            applyTo(this@ListRowV2)
        }

        findViewById<Space>(R.id.dividerLeft).layoutParams.width = CommonUtils.convertDipToPx(8F, context)

        if (isInEditMode) {
            dateView.text = "01.01"
        }
    }

    /**
     * Builds the RANK slot like the date but in blue with a 24sp minimum width. It has the same
     * 8dp gap and is also aligned to center text1 through topAlign and bottomAlign.
     */
    @SuppressLint("SetTextI18n")
    private fun addLeftRank() {
        val rankView = obtain(Typography6::class.java).apply {
            id = R.id.list_row_v2_left_rank

            setTextColor(Palette.getColor(R.color.blue_700, resources))
            minWidth = CommonUtils.convertSpToPx(24F, context)

            setFont(TDSFont.BOLD)
        }
        addView(rankView, 0)

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              rankView.id,
              ConstraintSet.LEFT,
              R.id.spaceLeft,
              ConstraintSet.RIGHT
            )
            connect(rankView.id, ConstraintSet.TOP, R.id.topAlign, ConstraintSet.BOTTOM)
            connect(rankView.id, ConstraintSet.BOTTOM, R.id.bottomAlign, ConstraintSet.TOP)

            connect(R.id.dividerLeft, ConstraintSet.LEFT, rankView.id, ConstraintSet.RIGHT)

            applyTo(this@ListRowV2)
        }

        findViewById<Space>(R.id.dividerLeft).layoutParams.width = CommonUtils.convertDipToPx(8F, context)

        if (isInEditMode) {
            rankView.text = "1"
        }
    }

    /**
     * Builds the LOTTIE slot with the image's geometry: a 40dp square centered between the edge
     * spaces, followed by a 16dp dividerLeft. No animation is set here; setLeftLottie or
     * setLeftLottieUrl supplies it.
     */
    private fun addLeftLottie() {
        val lottieView = obtain(LottieAnimationView::class.java).apply {
            id = R.id.list_row_v2_left_lottie
        }
        val iconSize = CommonUtils.convertDipToPx(40F, context)
        addView(
          lottieView,
          0,
          LayoutParams(iconSize, iconSize)
        )

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              lottieView.id,
              ConstraintSet.LEFT,
              R.id.spaceLeft,
              ConstraintSet.RIGHT
            )
            connect(lottieView.id, ConstraintSet.TOP, R.id.spaceTop, ConstraintSet.BOTTOM)
            connect(lottieView.id, ConstraintSet.BOTTOM, R.id.spaceBottom, ConstraintSet.TOP)

            connect(R.id.dividerLeft, ConstraintSet.LEFT, lottieView.id, ConstraintSet.RIGHT)

            applyTo(this@ListRowV2)
        }

        findViewById<Space>(R.id.dividerLeft).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        if (isInEditMode) {
            lottieView.setBackgroundColor(Palette.yellow_200)
        }
    }

    /**
     * Rebuilds the center slot. After clearing the old texts, it creates one to three text views
     * styled for the kind and adds them. It constrains them as a packed vertical chain between
     * spaceTop and spaceBottom, horizontally between dividerLeft and dividerRight and
     * left-aligned. It also points topAlign and bottomAlign at text1 for the date and rank. In
     * split mode, if a right text or button already exists, the last center text is chained to
     * that view instead of to spaceBottom.
     */
    @SuppressLint("SetTextI18n")
    fun setCenterType(centerType: CenterType) {
        if (this.centerType == centerType) {
            return
        }

        clearCenter()
        this.centerType = centerType

        // constrainedWidth lets each wrap-content text grow only as wide as the space between the
        // dividers, so long text ellipsizes instead of running into the right slot. Each view gets
        // its own params because the margins differ: 4dp above the second text and 1dp above the
        // third.
        val size1 = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }
        val size2 = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }
        val size3 = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }

        var text1: BaseTextView? = null
        var text2: BaseTextView? = null
        var text3: BaseTextView? = null

        when (centerType) {
            CenterType.ROW2A -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))

                }
                text2 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW2B -> {
                text1 = obtain(Typography4::class.java).apply {
                    setFont(TDSFont.SEMI_BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                text2 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW2C -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                text2 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.MEDIUM)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW2D -> {
                text1 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                text2 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW2E -> {
                text1 = obtain(Typography6::class.java).apply {
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                    setFont(TDSFont.REGULAR)
                }
                text2 = obtain(Typography4::class.java).apply {
                    setFont(TDSFont.SEMI_BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW2F -> {
                text1 = obtain(Typography7::class.java).apply {
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                    setFont(TDSFont.MEDIUM)
                }
                text2 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            CenterType.ROW1A -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.MEDIUM)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
            }

            CenterType.ROW1B -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.SEMI_BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
            }

            CenterType.ROW1C -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
            }

            // Three-line kinds put a 1dp gap before text3, tighter than the 4dp gap before text2.
            CenterType.ROW3A -> {
                text1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                text2 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.MEDIUM)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                text3 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.MEDIUM)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
                size3.topMargin = CommonUtils.convertDipToPx(1F, context)
            }

            CenterType.ROW3B -> {
                text1 = obtain(Typography4::class.java).apply {
                    setFont(TDSFont.SEMI_BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                text2 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                text3 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
                size3.topMargin = CommonUtils.convertDipToPx(1F, context)
            }

            CenterType.NONE -> {
                // no-op
            }
        }

        // Styling is applied to all three slots at once; the safe calls skip the null entries of
        // kinds with fewer lines.
        setTextViewStyle(text1, text2, text3)

        // Ids are assigned before addView and before the ConstraintSet clone, because both clone
        // and connect work by id.
        text1?.apply {
            id = R.id.list_row_v2_center_text1
            addView(this, 0, size1)
        }
        text2?.apply {
            id = R.id.list_row_v2_center_text2
            addView(this, 0, size2)
        }
        text3?.apply {
            id = R.id.list_row_v2_center_text3
            addView(this, 0, size3)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)

            connect(
              R.id.list_row_v2_center_text1,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              R.id.list_row_v2_center_text1,
              ConstraintSet.LEFT,
              R.id.dividerLeft,
              ConstraintSet.RIGHT
            )
            connect(
              R.id.list_row_v2_center_text1,
              ConstraintSet.RIGHT,
              R.id.dividerRight,
              ConstraintSet.LEFT
            )
            // Bias 0 pins the constrained wrap-content text to the left edge of its span.
            setHorizontalBias(R.id.list_row_v2_center_text1, 0f)

            // topAlign and bottomAlign follow text1's edges, so a left DATE or RANK view, which
            // hangs between them, lines up with the first center line.
            connect(R.id.topAlign, ConstraintSet.TOP, R.id.list_row_v2_center_text1, ConstraintSet.TOP)
            connect(R.id.bottomAlign, ConstraintSet.BOTTOM, R.id.list_row_v2_center_text1, ConstraintSet.BOTTOM)

            // The right slot may already exist if setRightType ran earlier. In that case the split
            // link has to be made from this side, since addRightText links only to center texts
            // that existed when it ran.
            val topRightComponent = this@ListRowV2.topRightComponent

            // Single-line kinds. Text1 either ends the chain at spaceBottom or, in split mode with
            // a right text or button present, is linked both ways to that view's top so the two
            // stack vertically.
            if (text2 == null) {
                if (shouldSplit() && topRightComponent != null) {
                    connect(
                      R.id.list_row_v2_center_text1,
                      ConstraintSet.BOTTOM,
                      topRightComponent.id,
                      ConstraintSet.TOP
                    )

                    connect(
                      topRightComponent.id,
                      ConstraintSet.TOP,
                      R.id.list_row_v2_center_text1,
                      ConstraintSet.BOTTOM
                    )
                } else {
                    connect(
                      R.id.list_row_v2_center_text1,
                      ConstraintSet.BOTTOM,
                      R.id.spaceBottom,
                      ConstraintSet.TOP
                    )
                }
            } else {
                // Two or more lines: text1 and text2 are linked both ways, which ConstraintLayout
                // treats as a vertical chain. CHAIN_PACKED keeps the texts together and centers
                // the group between the edge spaces.
                connect(
                  R.id.list_row_v2_center_text1,
                  ConstraintSet.BOTTOM,
                  R.id.list_row_v2_center_text2,
                  ConstraintSet.TOP
                )

                connect(
                  R.id.list_row_v2_center_text2,
                  ConstraintSet.TOP,
                  R.id.list_row_v2_center_text1,
                  ConstraintSet.BOTTOM
                )
                connect(
                  R.id.list_row_v2_center_text2,
                  ConstraintSet.LEFT,
                  R.id.dividerLeft,
                  ConstraintSet.RIGHT
                )
                connect(
                  R.id.list_row_v2_center_text2,
                  ConstraintSet.RIGHT,
                  R.id.dividerRight,
                  ConstraintSet.LEFT
                )

                setHorizontalBias(R.id.list_row_v2_center_text2, 0f)
                // When text1 is GONE because it is empty, text2 drops its 4dp top margin. Example:
                // ROW2A with only text2 set draws text2 at the top of the chain with no gap above
                // it.
                setGoneMargin(R.id.list_row_v2_center_text2, ConstraintSet.TOP, 0)

                // ConstraintLayout reads the chain style from the chain head, text1; setting it on
                // the other members repeats the same value.
                setVerticalChainStyle(R.id.list_row_v2_center_text1, ConstraintSet.CHAIN_PACKED)
                setVerticalChainStyle(R.id.list_row_v2_center_text2, ConstraintSet.CHAIN_PACKED)

                if (text3 == null) {
                    if (shouldSplit() && topRightComponent != null) {
                        connect(
                          R.id.list_row_v2_center_text2,
                          ConstraintSet.BOTTOM,
                          topRightComponent.id,
                          ConstraintSet.TOP
                        )

                        connect(
                          topRightComponent.id,
                          ConstraintSet.TOP,
                          R.id.list_row_v2_center_text2,
                          ConstraintSet.BOTTOM
                        )
                    } else {
                        connect(
                          R.id.list_row_v2_center_text2,
                          ConstraintSet.BOTTOM,
                          R.id.spaceBottom,
                          ConstraintSet.TOP
                        )
                    }
                } else {
                    // Three-line kinds extend the chain through text3. The same split rule applies
                    // at text3's bottom, and text3's 1dp top margin also collapses to 0 when text2
                    // is GONE.
                    connect(
                      R.id.list_row_v2_center_text2,
                      ConstraintSet.BOTTOM,
                      R.id.list_row_v2_center_text3,
                      ConstraintSet.TOP
                    )
                    connect(
                      R.id.list_row_v2_center_text3,
                      ConstraintSet.TOP,
                      R.id.list_row_v2_center_text2,
                      ConstraintSet.BOTTOM
                    )
                    connect(
                      R.id.list_row_v2_center_text3,
                      ConstraintSet.LEFT,
                      R.id.dividerLeft,
                      ConstraintSet.RIGHT
                    )
                    connect(
                      R.id.list_row_v2_center_text3,
                      ConstraintSet.RIGHT,
                      R.id.dividerRight,
                      ConstraintSet.LEFT
                    )

                    if (shouldSplit() && topRightComponent != null) {
                        connect(
                          R.id.list_row_v2_center_text3,
                          ConstraintSet.BOTTOM,
                          topRightComponent.id,
                          ConstraintSet.TOP
                        )

                        connect(
                          topRightComponent.id,
                          ConstraintSet.TOP,
                          R.id.list_row_v2_center_text3,
                          ConstraintSet.BOTTOM
                        )
                    } else {
                        connect(
                          R.id.list_row_v2_center_text3,
                          ConstraintSet.BOTTOM,
                          R.id.spaceBottom,
                          ConstraintSet.TOP
                        )
                    }

                    setHorizontalBias(R.id.list_row_v2_center_text3, 0f)
                    setGoneMargin(R.id.list_row_v2_center_text3, ConstraintSet.TOP, 0)

                    setVerticalChainStyle(R.id.list_row_v2_center_text3, ConstraintSet.CHAIN_PACKED)
                }
            }

            applyTo(this@ListRowV2)
        }

        if (isInEditMode) {
            text1?.text = "TEXT1"
            text2?.text = "TEXT2"
            text3?.text = "TEXT3"
        }
    }

    /**
     * Removes all center texts and points topAlign and bottomAlign back at the edge spaces, so a
     * left DATE or RANK view is centered on the whole row. setCenterType overwrites the NONE
     * recorded here immediately afterwards.
     */
    private fun clearCenter() {
        if (centerType != CenterType.NONE) {
            val textView1 = centerText1
            if (textView1 != null) removeAndRecycle(textView1)

            val textView2 = centerText2
            if (textView2 != null) removeAndRecycle(textView2)

            val textView3 = centerText3
            if (textView3 != null) removeAndRecycle(textView3)

            ConstraintSet().apply {
                clone(this@ListRowV2)
                connect(R.id.topAlign, ConstraintSet.TOP, R.id.spaceTop, ConstraintSet.BOTTOM)
                connect(R.id.bottomAlign, ConstraintSet.BOTTOM, R.id.spaceBottom, ConstraintSet.TOP)
                applyTo(this@ListRowV2)
            }
            centerType = CenterType.NONE
        }
    }

    /**
     * Shows text1 only when the new text is non-empty. Visibility is set here as well as by the
     * TextStyleWatcher, so both paths leave it matching the text.
     */
    fun setCenterText1(text: CharSequence?) {
        centerText1?.text = text

        centerText1?.let {
            if (it.length() > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The arrow takes its tint from the text color at the moment of the call, so set the color
     * first. A later color change leaves the arrow in the old color until this method is called
     * again.
     */
    fun setCenterText1Arrow(show: Boolean) {
        centerText1?.let {
            setTextArrow(it, show)
        }
    }

    fun setCenterText1Color(color: Int) {
        centerText1?.setTextColor(color)
    }

    /**
     * A null list is ignored rather than resetting the color.
     */
    fun setCenterText1Color(colors: ColorStateList?) {
        colors?.let { centerText1?.setTextColor(colors) }
    }

    /**
     * Requires a center kind that created text1; centerText1 is dereferenced with !! and throws
     * otherwise.
     */
    fun setCenterText1MaxLines(maxLines: Int) {
        val textView = centerText1!!
        setTextMaxLines(textView, maxLines)
    }

    fun setCenterText2(text: CharSequence?) {
        centerText2?.text = text

        centerText2?.let {
            if (it.length() > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setCenterText2Arrow(show: Boolean) {
        centerText2?.let {
            setTextArrow(it, show)
        }
    }

    fun setCenterText2Color(color: Int) {
        centerText2?.setTextColor(color)
    }

    fun setCenterText2Color(colors: ColorStateList?) {
        colors?.let { centerText2?.setTextColor(colors) }
    }

    fun setCenterText2MaxLines(maxLines: Int) {
        val textView = centerText2!!
        setTextMaxLines(textView, maxLines)
    }

    fun setCenterText3(text: CharSequence?) {
        centerText3?.text = text

        centerText3?.let {
            if (it.length() > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setCenterText3Arrow(show: Boolean) {
        centerText3?.let {
            setTextArrow(it, show)
        }
    }

    fun setCenterText3Color(color: Int) {
        centerText3?.setTextColor(color)
    }

    fun setCenterText3Color(colors: ColorStateList?) {
        colors?.let { centerText3?.setTextColor(colors) }
    }

    fun setCenterText3MaxLines(maxLines: Int) {
        val textView = centerText3!!
        setTextMaxLines(textView, maxLines)
    }

    fun setRightText1(text: CharSequence?) {
        rightText1?.text = text

        rightText1?.let {
            if (it.length() > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setRightText1Color(color: Int) {
        rightText1?.setTextColor(color)
    }

    fun setRightText1Color(colors: ColorStateList?) {
        colors?.let { rightText1?.setTextColor(colors) }
    }

    /**
     * After the line limit changes, the right texts' left anchor is evaluated again, because
     * multi-line right text moves from dividerLeft to dividerRight.
     */
    fun setRightText1MaxLines(maxLines: Int) {
        val textView = rightText1!!
        setTextMaxLines(textView, maxLines)
        adjustRightTexts()
    }

    fun setRightText2(text: CharSequence?) {
        rightText2?.text = text

        rightText2?.let {
            if (it.length() > 0) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setRightText2Color(color: Int) {
        rightText2?.setTextColor(color)
    }

    fun setRightText2Color(colors: ColorStateList?) {
        colors?.let { rightText2?.setTextColor(colors) }
    }

    fun setRightText2MaxLines(maxLines: Int) {
        val textView = rightText2!!
        setTextMaxLines(textView, maxLines)
        adjustRightTexts()
    }

    /**
     * Adds or removes a trailing arrow drawable on a text view. The icon is sized to min(24dp,
     * textSize in px). For example, at density 3, 14sp text is 42px against a 72px cap, so the
     * arrow is 42px; at a very large font scale the arrow stops growing at 24dp.
     */
    private fun setTextArrow(view: BaseTextView, show: Boolean) {
        if (show) {
            ResourcesCompat.getDrawable(
              resources, R.drawable.icn_arrow_rightwards,
              null
            )?.let { arrowIcon ->
                val size = min(
                  CommonUtils.convertDipToPx(24F, context),
                  view.textSize.toInt()
                )
                // SRC_IN recolors the arrow's opaque pixels with the text color captured now.
                arrowIcon.colorFilter = PorterDuffColorFilter(
                  view.currentTextColor,
                  PorterDuff.Mode.SRC_IN
                )
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // explicitly to the computed square.
                arrowIcon.setBounds(
                  0,
                  0,
                  size,
                  size
                )
                view.compoundDrawablePadding =
                  CommonUtils.convertDipToPx(2F, context)
                view.setCompoundDrawables(
                  null,
                  null,
                  arrowIcon,
                  null
                )
            }
        } else {
            // Clears all four compound drawables, not only the end arrow.
            view.setCompoundDrawables(
              null,
              null,
              null,
              null
            )
        }
    }

    /**
     * setSingleLine(false) lifts the line limit and setSingleLine(true) forces one line, so
     * maxLines is written afterwards for the requested value to hold. Example: 3 gives multi-line
     * mode capped at three lines.
     */
    private fun setTextMaxLines(tv: TextView, maxLines: Int) {
        tv.setSingleLine(maxLines == 1)
        tv.maxLines = maxLines
    }

    /**
     * Swaps the right slot, sending text kinds to addRightText and widget kinds to their builders;
     * NONE only clears. Content setters for the right slot must be called after this.
     */
    @SuppressLint("SetTextI18n")
    fun setRightType(rightType: RightType) {
        if (this.rightType == rightType) {
            return
        }

        clearRightType()
        this.rightType = rightType

        if (rightType.ordinal <= RightType.ROW2E.ordinal) {
            addRightText(rightType)
        } else when (rightType) {
            RightType.BUTTON -> addRightButton()
            RightType.SWITCH -> addRightSwitch()
            RightType.CHECK_BOX -> addRightCheckBox()
            RightType.ICON -> addRightIcon()
            RightType.BADGE -> addRightBadge()
            else -> {}
        }
    }

    /**
     * Removes the current right views and restores the empty-right layout: dividerRight attached
     * to spaceRight with zero width, and spaceRight set to 24dp. That last step replaces any right
     * padding set earlier through setPadding.
     */
    private fun clearRightType() {
        if (rightType != RightType.NONE) {

            if (rightType.ordinal <= RightType.ROW2E.ordinal) {
                val textView1 = rightText1
                if (textView1 != null) removeAndRecycle(textView1)

                val textView2 = rightText2
                if (textView2 != null) removeAndRecycle(textView2)

                val arrowView = rightArrow
                if (arrowView != null) removeAndRecycle(arrowView)

                // The barrier is looked up directly because it has no accessor.
                val barrierView = findViewById<Barrier>(R.id.list_row_v2_right_barrier)
                if (barrierView != null) removeAndRecycle(barrierView)

                ConstraintSet().apply {
                    clone(this@ListRowV2)
                    connect(
                      R.id.dividerRight,
                      ConstraintSet.RIGHT,
                      R.id.spaceRight,
                      ConstraintSet.LEFT
                    )
                    applyTo(this@ListRowV2)
                }
                findViewById<Space>(R.id.dividerRight).layoutParams.width = 0
                findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(24F, context)
            } else {
                when (rightType) {
                    RightType.BUTTON -> {
                        val buttonView = rightButton
                        if (buttonView != null) removeAndRecycle(buttonView)
                    }

                    RightType.SWITCH -> {
                        val switchView = rightSwitch
                        if (switchView != null) removeAndRecycle(switchView)
                    }

                    RightType.CHECK_BOX -> {
                        val checkBoxView = rightCheckBox
                        if (checkBoxView != null) removeAndRecycle(checkBoxView)
                    }

                    RightType.ICON -> {
                        val iconView = rightIcon
                        if (iconView != null) removeAndRecycle(iconView)
                    }

                    RightType.BADGE -> {
                        val badgeView = rightBadge
                        if (badgeView != null) removeAndRecycle(badgeView)
                    }

                    else -> {}
                }
                // The icon and badge types add an arrow beside their widget.
                removeAndRecycle(rightArrow)

                ConstraintSet().apply {
                    clone(this@ListRowV2)
                    connect(
                      R.id.dividerRight,
                      ConstraintSet.RIGHT,
                      R.id.spaceRight,
                      ConstraintSet.LEFT
                    )
                    applyTo(this@ListRowV2)
                }
                findViewById<Space>(R.id.dividerRight).layoutParams.width = 0
                findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(24F, context)
            }

            rightType = RightType.NONE
        }
    }

    /**
     * Builds a text right slot: one or two styled texts, a hidden trailing arrow, and a LEFT
     * barrier spanning both texts. Side by side, the texts are right-aligned next to the arrow and
     * dividerRight hangs off the barrier, so center text stops 8dp before the wider right text. In
     * split mode with a center text present, the texts are left-aligned under the lowest center
     * text and the center spans to spaceRight.
     */
    @SuppressLint("SetTextI18n", "RtlHardcoded")
    private fun addRightText(rightType: RightType) {
        // The arrow and barrier are created for every text kind. The arrow starts GONE until
        // setRightArrow shows it.
        val imageView = obtain(TDSImageView::class.java)
        val barrierView = obtain(Barrier::class.java)

        val size1 = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }
        val size2 = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }
        val sizeArrow = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
        }
        imageView.setImageResource(R.drawable.icn_arrow_rightwards)
        // A LEFT barrier sits at the leftmost edge of the views it references, here whichever
        // right text starts further left.
        barrierView.type = Barrier.LEFT

        var textView1: BaseTextView? = null
        var textView2: BaseTextView? = null

        // An 8dp right margin keeps the texts clear of the arrow; ROW1C_8DP then sets text1's
        // margin to 0.
        size1.rightMargin = CommonUtils.convertDipToPx(8F, context)
        size2.rightMargin = CommonUtils.convertDipToPx(8F, context)

        when (rightType) {
            RightType.ROW1A -> {
                textView1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
            }

            RightType.ROW1B -> {
                textView1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.MEDIUM)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
            }

            RightType.ROW1C -> {
                textView1 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
            }

            // Looks like ROW1C but leaves no gap next to a visible arrow. When the arrow is
            // hidden, the side-by-side gone margin set below still keeps 8dp before spaceRight.
            RightType.ROW1C_8DP -> {
                textView1 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size1.rightMargin = CommonUtils.convertDipToPx(0F, context)
            }

            RightType.ROW1D -> {
                textView1 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
            }

            RightType.ROW1E -> {
                textView1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
            }

            RightType.ROW2A -> {
                textView1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                textView2 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            RightType.ROW2B -> {
                textView1 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                textView2 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            RightType.ROW2C -> {
                textView1 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                textView2 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(1F, context)
            }

            RightType.ROW2D -> {
                textView1 = obtain(Typography7::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                textView2 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            RightType.ROW2E -> {
                textView1 = obtain(Typography6::class.java).apply {
                    setFont(TDSFont.REGULAR)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_600, resources))
                }
                textView2 = obtain(Typography5::class.java).apply {
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_800, resources))
                }
                size2.topMargin = CommonUtils.convertDipToPx(4F, context)
            }

            else -> {
                // no-op
            }
        }

        // Both texts start GONE and single-line here. setRightText1MaxLines and
        // setRightText2MaxLines can later allow more lines.
        setTextViewStyle(textView1, textView2)

        textView1?.apply {
            id = R.id.list_row_v2_right_text1
            addView(this, 0, size1)
        }
        textView2?.apply {
            id = R.id.list_row_v2_right_text2
            addView(this, 0, size2)
        }

        imageView.apply {
            id = R.id.list_row_v2_right_arrow
            visibility = View.GONE
            addView(this, 0, sizeArrow)
        }

        // The barrier references the texts by id, so it follows their current widths without
        // holding the views.
        barrierView.apply {
            referencedIds = intArrayOf(R.id.list_row_v2_right_text1, R.id.list_row_v2_right_text2)
            id = R.id.list_row_v2_right_barrier
            addView(this, 0)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)

            // With no center type, bottomCenterText is null, so the side-by-side layout is used
            // even at a large font scale.
            val bottomTextView = bottomCenterText

            if (shouldSplit() && bottomTextView != null) {
                connect(
                  bottomTextView.id,
                  ConstraintSet.BOTTOM,
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.TOP
                )

                // 2dp separates the stacked right text from the center text above it.
                setMargin(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.TOP,
                  CommonUtils.convertDipToPx(2F, context)
                )
                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.TOP,
                  bottomTextView.id,
                  ConstraintSet.BOTTOM
                )
                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.LEFT,
                  bottomTextView.id,
                  ConstraintSet.LEFT
                )

                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.RIGHT,
                  R.id.list_row_v2_right_arrow,
                  ConstraintSet.LEFT
                )
                // Bias 0, with the left edge on the center text's left, lines the right text up
                // under the center text instead of at the row's right side.
                setHorizontalBias(R.id.list_row_v2_right_text1, 0f)

                if (textView2 == null) {
                    connect(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM,
                      R.id.spaceBottom,
                      ConstraintSet.TOP
                    )
                } else {
                    connect(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM,
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.TOP
                    )

                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.TOP,
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.LEFT,
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.LEFT
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.RIGHT,
                      R.id.list_row_v2_right_arrow,
                      ConstraintSet.LEFT
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.BOTTOM,
                      R.id.spaceBottom,
                      ConstraintSet.TOP
                    )
                    setGoneMargin(R.id.list_row_v2_right_text2, ConstraintSet.TOP, 0)
                    setHorizontalBias(R.id.list_row_v2_right_text2, 0f)

                    setVerticalChainStyle(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.CHAIN_PACKED
                    )
                    setVerticalChainStyle(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.CHAIN_PACKED
                    )
                }

                // With the right text below, the center no longer shares its row, so dividerRight
                // returns to spaceRight.
                connect(
                  R.id.dividerRight,
                  ConstraintSet.RIGHT,
                  R.id.spaceRight,
                  ConstraintSet.LEFT
                )

                // Gravity matches the alignment, left when stacked and right when side by side, so
                // wrapped lines align the same way as the view.
                textView1?.let {
                    it.gravity = Gravity.LEFT
                }
                textView2?.let {
                    it.gravity = Gravity.LEFT
                }
            } else {
                // Side by side, text1 spans from dividerLeft to the arrow with bias 1. It hugs the
                // right but can widen leftwards as far as dividerLeft, and a wider right text
                // pushes the barrier, and with it the center's right limit, further left.
                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.TOP,
                  R.id.spaceTop,
                  ConstraintSet.BOTTOM
                )
                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.LEFT,
                  R.id.dividerLeft,
                  ConstraintSet.RIGHT
                )
                connect(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.RIGHT,
                  R.id.list_row_v2_right_arrow,
                  ConstraintSet.LEFT
                )

                // When the arrow is GONE, the text's right margin becomes 8dp from the collapsed
                // arrow at spaceRight's left edge. This is what keeps an 8dp gap for ROW1C_8DP,
                // whose normal margin is 0.
                setGoneMargin(
                  R.id.list_row_v2_right_text1,
                  ConstraintSet.RIGHT,
                  CommonUtils.convertDipToPx(8F, context)
                )
                setHorizontalBias(R.id.list_row_v2_right_text1, 1f)

                if (textView2 == null) {
                    connect(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM,
                      R.id.spaceBottom,
                      ConstraintSet.TOP
                    )
                } else {
                    connect(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM,
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.TOP
                    )

                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.TOP,
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.BOTTOM
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.LEFT,
                      R.id.dividerLeft,
                      ConstraintSet.RIGHT
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.RIGHT,
                      R.id.list_row_v2_right_arrow,
                      ConstraintSet.LEFT
                    )
                    connect(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.BOTTOM,
                      R.id.spaceBottom,
                      ConstraintSet.TOP
                    )

                    setGoneMargin(R.id.list_row_v2_right_text2, ConstraintSet.TOP, 0)
                    setGoneMargin(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.RIGHT,
                      CommonUtils.convertDipToPx(8F, context)
                    )
                    setHorizontalBias(R.id.list_row_v2_right_text2, 1f)

                    setVerticalChainStyle(
                      R.id.list_row_v2_right_text1,
                      ConstraintSet.CHAIN_PACKED
                    )
                    setVerticalChainStyle(
                      R.id.list_row_v2_right_text2,
                      ConstraintSet.CHAIN_PACKED
                    )
                }

                // Hanging dividerRight's right edge on the barrier is what stops the center texts
                // before the right texts.
                connect(
                  R.id.dividerRight,
                  ConstraintSet.RIGHT,
                  barrierView.id,
                  ConstraintSet.LEFT
                )

                textView1?.let {
                    it.gravity = Gravity.RIGHT
                }
                textView2?.let {
                    it.gravity = Gravity.RIGHT
                }
            }

            // In both layouts the arrow is vertically centered between the edge spaces and pinned
            // to spaceRight.
            connect(
              R.id.list_row_v2_right_arrow,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              R.id.list_row_v2_right_arrow,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              R.id.list_row_v2_right_arrow,
              ConstraintSet.RIGHT,
              R.id.spaceRight,
              ConstraintSet.LEFT
            )

            applyTo(this@ListRowV2)
        }
        // Text kinds use an 8dp divider and a 16dp right inset, compared with the 24dp inset that
        // clearRightType leaves when there is no right slot.
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(8F, context)
        findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        if (isInEditMode) {
            textView1?.text = "TEXT1"
            textView2?.text = "TEXT2"
        }
    }

    /**
     * Affects the arrow created by the text, icon and badge kinds and does nothing for the other
     * kinds.
     */
    fun setRightArrow(show: Boolean) {
        rightArrow?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds the ICON slot: a 32dp square icon with 4dp padding, which leaves 24dp for the
     * drawable, placed 4dp left of a hidden arrow at spaceRight. dividerRight hangs off the icon
     * at 12dp.
     */
    private fun addRightIcon() {
        val iconView = obtain(TDSImageView::class.java)
        val arrowView = obtain(TDSImageView::class.java)

        iconView.id = R.id.list_row_v2_right_icon
        iconView.adjustViewBounds = true
        // Keeps the icon from taking the row's pressed or focused state, so only its own click
        // feedback shows.
        iconView.isDuplicateParentStateEnabled = false
        val iconPadding = CommonUtils.convertDipToPx(4F, context)
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

        val iconSize = LayoutParams(
          CommonUtils.convertDipToPx(32F, context),
          CommonUtils.convertDipToPx(32F, context)
        )
        val arrowSize = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )

        iconSize.rightMargin = CommonUtils.convertDipToPx(4F, context)

        arrowView.apply {
            id = R.id.list_row_v2_right_arrow
            setImageResource(R.drawable.icn_arrow_rightwards)
            visibility = View.GONE
        }
        addView(iconView, 0, iconSize)
        addView(arrowView, 0, arrowSize)

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              iconView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              iconView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              iconView.id,
              ConstraintSet.RIGHT,
              arrowView.id,
              ConstraintSet.LEFT
            )

            connect(
              arrowView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              arrowView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              arrowView.id,
              ConstraintSet.RIGHT,
              R.id.spaceRight,
              ConstraintSet.LEFT
            )

            // Center texts end 12dp before the icon.
            connect(
              R.id.dividerRight,
              ConstraintSet.RIGHT,
              iconView.id,
              ConstraintSet.LEFT
            )

            applyTo(this@ListRowV2)
        }
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(12F, context)
        findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        if (isInEditMode) {
            iconView.setImageResource(R.drawable.auto_awesome)
        }
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        rightIcon?.setImageResource(icon)
    }

    fun setRightIcon(drawable: Drawable?) {
        rightIcon?.setImageDrawable(drawable)
    }

    fun setRightIcon(requestCreator: RequestCreator) {
        rightIcon?.setImage(requestCreator)
    }

    /**
     * Same -1 rule as setLeftImageColor: -1, which includes opaque white, clears the tint.
     */
    fun setRightIconColor(color: Int) {
        if (color == -1) rightIcon?.clearColorFilter()
        else rightIcon?.setColorFilter(color)
    }

    /**
     * A null listener also sets the background to 0, which removes the ripple. A non-null listener
     * gets the borderless selectable background resource from CommonUtils before it is attached.
     */
    fun setRightOnIconClickListener(onClickListener: OnClickListener?) {
        rightIcon?.let {
            if (onClickListener == null) {
                it.setBackgroundResource(0)
            } else {
                it.setBackgroundResource(CommonUtils.getSelectableItemBackgroundBorderless(context))
            }
            it.setOnClickListener(onClickListener)
        }
    }

    /**
     * The lambda form always installs the ripple background, and the wrapping listener forwards
     * the clicked view to the lambda.
     */
    fun setRightOnIconClickListener(onClickListener: (View?) -> Unit) {
        rightIcon?.setBackgroundResource(CommonUtils.getSelectableItemBackgroundBorderless(context))
        rightIcon?.setOnClickListener { onClickListener(it) }
    }

    /**
     * Builds the BUTTON slot with a PRIMARY/FILL/MEDIUM theme. Side by side, it is centered at
     * spaceRight with a 16dp dividerRight before it. In split mode it hangs 8dp under the lowest
     * center text, left-aligned with it, and the center extends to spaceRight.
     */
    @SuppressLint("SetTextI18n")
    private fun addRightButton() {
        val button = obtain(Button::class.java)
        val buttonSize = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )

        button.apply {
            id = R.id.list_row_v2_right_button
            setTheme(Button.ButtonTheme(Button.Type.PRIMARY, Button.Style.FILL, Button.Size.MEDIUM))
            addView(this, 0, buttonSize)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)

            if (shouldSplit()) {
                val textView = bottomCenterText ?: return
                connect(
                  textView.id,
                  ConstraintSet.BOTTOM,
                  button.id,
                  ConstraintSet.TOP
                )

                setMargin(
                  button.id,
                  ConstraintSet.TOP,
                  CommonUtils.convertDipToPx(8F, context)
                )
                connect(
                  button.id,
                  ConstraintSet.TOP,
                  textView.id,
                  ConstraintSet.BOTTOM
                )
                connect(
                  button.id,
                  ConstraintSet.LEFT,
                  textView.id,
                  ConstraintSet.LEFT
                )
                connect(
                  button.id,
                  ConstraintSet.BOTTOM,
                  R.id.spaceBottom,
                  ConstraintSet.TOP
                )

                connect(
                  R.id.dividerRight,
                  ConstraintSet.RIGHT,
                  R.id.spaceRight,
                  ConstraintSet.LEFT
                )
            } else {
                connect(button.id, ConstraintSet.TOP, R.id.spaceTop, ConstraintSet.BOTTOM)
                connect(button.id, ConstraintSet.BOTTOM, R.id.spaceBottom, ConstraintSet.TOP)
                connect(button.id, ConstraintSet.RIGHT, R.id.spaceRight, ConstraintSet.LEFT)

                connect(R.id.dividerRight, ConstraintSet.RIGHT, button.id, ConstraintSet.LEFT)
            }

            applyTo(this@ListRowV2)
        }
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        if (isInEditMode) {
            button.text = "BUTTON"
        }
    }

    fun setRightButtonLabel(label: String?) {
        rightButton?.let { view ->
            view.text = label
        }
    }

    /**
     * style is a Button.Style ordinal, changed as the only theme field, and an out-of-range value
     * throws. The type, size and display setters below follow the same rule with their own enums.
     */
    fun setRightButtonStyle(style: Int) {
        rightButton?.let { view ->
            view.setTheme(style = Button.Style.values()[style])
        }
    }

    fun setRightButtonType(type: Int) {
        rightButton?.let { view ->
            view.setTheme(type = Button.Type.values()[type])
        }
    }

    fun setRightButtonSize(size: Int) {
        rightButton?.let { view ->
            view.setTheme(size = Button.Size.values()[size])
        }
    }

    fun setRightButtonDisplay(display: Int) {
        rightButton?.let { view ->
            view.setTheme(display = Button.Display.values()[display])
        }
    }

    fun setRightButtonTheme(theme: Button.ButtonTheme) {
        rightButton?.setTheme(theme)
    }

    /**
     * Does nothing unless the right kind is BUTTON.
     */
    fun setRightOnButtonClickListener(onClickListener: OnClickListener) {
        rightButton?.setOnClickListener(onClickListener)
    }

    fun setRightOnButtonClickListener(onClickListener: (View?) -> Unit) {
        rightButton?.setOnClickListener { onClickListener(it) }
    }

    /**
     * Builds the SWITCH slot: vertically centered at spaceRight, with a 16dp right inset and a
     * 16dp dividerRight. Its accessibility focus takes a label from centerTitleText.
     */
    private fun addRightSwitch() {
        val switchView = obtain(TDSSwitch::class.java)

        val size = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )

        switchView.apply {
            id = R.id.list_row_v2_right_switch
            addView(this, 0, size)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              switchView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              switchView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              switchView.id,
              ConstraintSet.RIGHT,
              R.id.spaceRight,
              ConstraintSet.LEFT
            )

            connect(
              R.id.dividerRight,
              ConstraintSet.RIGHT,
              switchView.id,
              ConstraintSet.LEFT
            )

            applyTo(this@ListRowV2)
        }
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)
        findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        // The label is supplied as a lambda that reads centerTitleText whenever it runs, so it
        // reflects the center kind and text at that time. With no title it yields an empty string.
        switchView.applyAccessibilityFocus {
            centerTitleText?.text ?: ""
        }
    }

    fun setRightSwitchChecked(checked: Boolean) {
        rightSwitch?.let { view ->
            view.isChecked = checked
        }
    }

    /**
     * Builds the CHECK_BOX slot like the switch, but only dividerRight is set, to 16dp; spaceRight
     * keeps its current width.
     */
    private fun addRightCheckBox() {
        val checkBoxView = obtain(CheckBox::class.java)

        val size = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )

        checkBoxView.apply {
            id = R.id.list_row_v2_right_check_box
            this@ListRowV2.addView(this, 0, size)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              checkBoxView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              checkBoxView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              checkBoxView.id,
              ConstraintSet.RIGHT,
              R.id.spaceRight,
              ConstraintSet.LEFT
            )

            connect(
              R.id.dividerRight,
              ConstraintSet.RIGHT,
              checkBoxView.id,
              ConstraintSet.LEFT
            )

            applyTo(this@ListRowV2)
        }
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        checkBoxView.applyAccessibilityFocus {
            centerTitleText?.text ?: ""
        }
    }

    /**
     * The integer overloads turn an XML ordinal into the enum; an out-of-range value throws.
     */
    fun setRightCheckBoxType(type: Int) {
        setRightCheckBoxType(CheckBox.Type.values()[type])
    }

    /**
     * The two big circle types get zero padding, and every other type gets 3dp around the box.
     * setRightCheckBoxSize also rewrites the padding, so whichever of the two runs last decides
     * it.
     */
    fun setRightCheckBoxType(type: CheckBox.Type) {
        rightCheckBox?.setType(type)

        if (type == CheckBox.Type.CIRCLE_BIG_PRIMARY || type == CheckBox.Type.CIRCLE_BIG_SECONDARY) {
            rightCheckBox?.setPadding(0, 0, 0, 0)
        } else {
            val padding = CommonUtils.convertDipToPx(3F, context)
            rightCheckBox?.setPadding(padding, padding, padding, padding)
        }
    }

    fun setRightCheckBoxSize(size: Int) {
        setRightCheckBoxSize(CheckBox.Size.values()[size])
    }

    /**
     * BIG size gets zero padding and every other size gets 3dp.
     */
    fun setRightCheckBoxSize(size: CheckBox.Size) {
        rightCheckBox?.setSize(size)

        if (size == CheckBox.Size.BIG) {
            rightCheckBox?.setPadding(0, 0, 0, 0)
        } else {
            val padding = CommonUtils.convertDipToPx(3F, context)
            rightCheckBox?.setPadding(padding, padding, padding, padding)
        }
    }

    fun setRightCheckBoxChecked(checked: Boolean) {
        rightCheckBox?.let {
            it.isChecked = checked
        }
    }

    fun setRightCheckBoxCheckedState(checked: Boolean) {
        rightCheckBox?.let {
            it.setCheckedState(checked)
        }
    }

    /**
     * Builds the BADGE slot: a small blue round badge 8dp left of a hidden arrow at spaceRight,
     * vertically centered, with a 16dp dividerRight and a 16dp right inset.
     */
    private fun addRightBadge() {
        val badgeView = obtain(TDSBadge::class.java)
        val arrowView = obtain(TDSImageView::class.java)

        val badgeSize = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )
        val arrowSize = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )

        badgeSize.rightMargin = CommonUtils.convertDipToPx(8F, context)

        badgeView.apply {
            id = R.id.list_row_v2_right_badge
            setTheme(TDSBadge.Type.BLUE, TDSBadge.Style.FILL_ROUND, TDSBadge.Size.SMALL)
            addView(this, 0, badgeSize)
        }
        arrowView.apply {
            id = R.id.list_row_v2_right_arrow
            setImageResource(R.drawable.icn_arrow_rightwards)
            visibility = View.GONE
            addView(this, 0, arrowSize)
        }

        ConstraintSet().apply {
            clone(this@ListRowV2)
            connect(
              badgeView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              badgeView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              badgeView.id,
              ConstraintSet.RIGHT,
              arrowView.id,
              ConstraintSet.LEFT
            )

            connect(
              arrowView.id,
              ConstraintSet.TOP,
              R.id.spaceTop,
              ConstraintSet.BOTTOM
            )
            connect(
              arrowView.id,
              ConstraintSet.BOTTOM,
              R.id.spaceBottom,
              ConstraintSet.TOP
            )
            connect(
              arrowView.id,
              ConstraintSet.RIGHT,
              R.id.spaceRight,
              ConstraintSet.LEFT
            )

            connect(
              R.id.dividerRight,
              ConstraintSet.RIGHT,
              badgeView.id,
              ConstraintSet.LEFT
            )

            applyTo(this@ListRowV2)
        }
        findViewById<Space>(R.id.dividerRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)
        findViewById<Space>(R.id.spaceRight).layoutParams.width = CommonUtils.convertDipToPx(16F, context)

        if (isInEditMode) {
            badgeView.text = "BADGE"
        }
    }

    /**
     * The badge has no TextStyleWatcher, so visibility is set here: non-empty text shows it, and
     * null or empty text hides it.
     */
    fun setRightBadgeText(textId: String?) {
        rightBadge?.let { view ->
            view.text = textId

            if (view.length() > 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    fun setRightBadgeTheme(theme: TDSBadge.BadgeTheme) {
        rightBadge?.setTheme(theme)
    }

    fun setRightBadgeTheme(type: TDSBadge.Type, style: TDSBadge.Style, size: TDSBadge.Size) {
        rightBadge?.setTheme(type, style, size)
    }

    /**
     * LEFT24 indents the bottom border 24dp from the left and FULL spans the whole width. The
     * margin is written into the border's existing params.
     */
    fun setBorderType(borderType: BorderType) {
        when (borderType) {
            BorderType.LEFT24 -> {
                (border.layoutParams as MarginLayoutParams).leftMargin =
                  CommonUtils.convertDipToPx(24F, context)
            }

            BorderType.FULL -> {
                (border.layoutParams as MarginLayoutParams).leftMargin =
                  CommonUtils.convertDipToPx(0F, context)
            }
        }
    }

    fun setBorder(visible: Boolean) {
        if (visible) {
            border.visibility = View.VISIBLE
        } else {
            border.visibility = View.GONE
        }
    }

    /**
     * The same choice for the top border.
     */
    fun setTopBorderType(borderType: BorderType) {
        when (borderType) {
            BorderType.LEFT24 -> {
                (topBorder.layoutParams as MarginLayoutParams).leftMargin =
                  CommonUtils.convertDipToPx(24F, context)
            }

            BorderType.FULL -> {
                (topBorder.layoutParams as MarginLayoutParams).leftMargin =
                  CommonUtils.convertDipToPx(0F, context)
            }
        }
    }

    fun setTopBorder(visible: Boolean) {
        if (visible) {
            topBorder.visibility = View.VISIBLE
        } else {
            topBorder.visibility = View.GONE
        }
    }

    /**
     * Chooses between the side-by-side and stacked layouts. It reads the float resource
     * list_row_v2_breakingFontScale and passes it to UIKit.isTargetFontScale; with
     * supportBigFontScale false it always returns false. It is evaluated only when slots are
     * built, so a later font scale change does not rearrange an existing row.
     */
    private fun shouldSplit(): Boolean {
        return if (supportBigFontScale) {
            val f = TypedValue().let {
                // resolveRefs true follows a resource reference to its final float value.
                resources.getValue(R.dimen.list_row_v2_breakingFontScale, it, true)
                it.float
            }
            UIKit.isTargetFontScale(f)
        } else {
            false
        }
    }

    /**
     * clickView is shown only for clickable rows. INVISIBLE rather than GONE keeps its place in
     * the layout.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        findViewById<View>(R.id.clickView).visibility = if (clickable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The overlay's background is the whole disabled effect, and NONE makes it transparent. Click
     * handling is not changed here.
     */
    fun setDisabledType(disabledType: DisabledType) {
        when (disabledType) {
            DisabledType.TYPE1 ->
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type1_bg)

            DisabledType.TYPE2 ->
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type2_bg)

            DisabledType.NONE ->
                overlayView.setBackgroundColor(Palette.transparent)
        }
    }

    /**
     * Redirects padding into the four edge spaces instead of the ConstraintLayout's own padding,
     * which the constructor keeps at zero. The right-slot builders and clearRightType also write
     * spaceRight, so a later setRightType can replace the right value set here.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (!inflated) return

        findViewById<Space>(R.id.spaceLeft).layoutParams.width = left
        findViewById<Space>(R.id.spaceTop).layoutParams.height = top
        findViewById<Space>(R.id.spaceRight).layoutParams.width = right
        findViewById<Space>(R.id.spaceBottom).layoutParams.height = bottom
    }

    /**
     * Unlike setPadding, this reassigns the params, which makes the space request a new layout.
     * The paddingTop and paddingVertical attributes use it.
     */
    fun setPaddingTop(paddingTop: Int) {
        findViewById<Space>(R.id.spaceTop).setLayoutParams((findViewById<Space>(R.id.spaceTop).layoutParams).run {
            height = paddingTop
            this
        })
    }

    fun setPaddingBottom(paddingBottom: Int) {
        findViewById<Space>(R.id.spaceBottom).setLayoutParams((findViewById<Space>(R.id.spaceBottom).layoutParams).run {
            height = paddingBottom
            this
        })
    }

    /**
     * start and end map to spaceLeft and spaceRight without checking the layout direction.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        if (!inflated) return

        findViewById<Space>(R.id.spaceLeft).layoutParams.width = start
        findViewById<Space>(R.id.spaceTop).layoutParams.height = top
        findViewById<Space>(R.id.spaceRight).layoutParams.width = end
        findViewById<Space>(R.id.spaceBottom).layoutParams.height = bottom
    }

    /**
     * Hides a slot text view whenever its text becomes null or empty, and shows it otherwise.
     */
    private class TextStyleWatcher(
      private val view: BaseTextView,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            view.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

}
