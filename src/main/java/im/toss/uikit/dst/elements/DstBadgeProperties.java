/*
 * Holds four strings read by Gson through their serialized names and turns them into a badge view.
 * convert delegates to convert_2, which creates the badge, sets its text, maps the type, style and
 * size strings to badge enums with fallbacks, applies them as one theme, then attaches the badge
 * to the parent and returns it. The fields are final and set only by the constructor.
 */
package im.toss.uikit.dst.elements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

import im.toss.uikit.dsl.BaseDslKt;
import im.toss.uikit.widget.TDSBadge;

import kotlin.jvm.internal.Intrinsics;

public final class DstBadgeProperties extends DstProperties {

    @SerializedName("label")
    private final String label;

    @SerializedName("type")
    private final String type;

    @SerializedName("style")
    private final String style;

    @SerializedName("size")
    private final String size;

    /**
     * The parent must be non-null, or checkNotNullParameter throws before anything is built. The
     * returned badge is already a child of parent, so callers must not add it again.
     */
    public TDSBadge convert_2(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TDSBadge.BadgeTheme theme = new TDSBadge.BadgeTheme();
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TDSBadge badge = new TDSBadge(context);
        // -2 is WRAP_CONTENT, so the badge sizes itself to its text on both axes.
        badge.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // This default theme stays only until the resolved theme replaces it near the end.
        badge.setTheme(theme);
        String label = getLabel();
        // A null label leaves the badge text unset rather than setting an empty string.
        if (label != null) {
            badge.setText(label);
        }
        // Unknown or missing types fall back to blue
        String type = getType();
        TDSBadge.Type badgeType = TDSBadge.Type.BLUE;
        if (type != null) {
            // Each case confirms its hash match with equals, so a different string sharing a hash
            // keeps BLUE. Matching is case-sensitive: "Red" also stays BLUE.
            switch (type.hashCode()) {
                case -734239628:
                    if (type.equals("yellow")) {
                        badgeType = TDSBadge.Type.YELLOW;
                    }
                    break;
                case -5491951:
                    if (type.equals("elephant")) {
                        badgeType = TDSBadge.Type.ELEPHANT;
                    }
                    break;
                case 112785:
                    if (type.equals("red")) {
                        badgeType = TDSBadge.Type.RED;
                    }
                    break;
                case 3027034:
                    if (type.equals("blue")) {
                        badgeType = TDSBadge.Type.BLUE;
                    }
                    break;
                case 3555932:
                    if (type.equals("teal")) {
                        badgeType = TDSBadge.Type.TEAL;
                    }
                    break;
                case 98619139:
                    if (type.equals("green")) {
                        badgeType = TDSBadge.Type.GREEN;
                    }
                    break;
                case 102970646:
                    if (type.equals("light")) {
                        badgeType = TDSBadge.Type.LIGHT;
                    }
                    break;
            }
        }
        String style = getStyle();
        TDSBadge.Style badgeStyle;
        // areEqual tolerates a null style. Only exactly "weak" yields WEAK_ROUND; "fill", null or
        // anything else yields FILL_ROUND.
        if (!Intrinsics.areEqual((Object) style, (Object) "fill")) {
            if (Intrinsics.areEqual((Object) style, (Object) "weak")) {
                badgeStyle = TDSBadge.Style.WEAK_ROUND;
            } else {
                badgeStyle = TDSBadge.Style.FILL_ROUND;
            }
        } else {
            badgeStyle = TDSBadge.Style.FILL_ROUND;
        }
        // Unknown or missing sizes fall back to large
        String size = getSize();
        TDSBadge.Size badgeSize = TDSBadge.Size.LARGE;
        if (size != null) {
            int hashCode = size.hashCode();
            // Same hash-then-equals check as for type: "small" gives SMALL, "medium" gives MEDIUM,
            // and "Small" stays LARGE.
            if (hashCode != -1078030475) {
                if (hashCode == 109548807 && size.equals("small")) {
                    badgeSize = TDSBadge.Size.SMALL;
                }
            } else if (size.equals("medium")) {
                badgeSize = TDSBadge.Size.MEDIUM;
            }
        }
        badge.setTheme(new TDSBadge.BadgeTheme(badgeType, badgeStyle, badgeSize));
        BaseDslKt.addViewCompat(parent, badge);
        return badge;
    }

    @Override
    public View convert(ViewGroup group) {
        // Widens the badge to View for the DstProperties contract; the parent side effect still
        // happens.
        return convert_2(group);
    }

    /**
     * Any argument may be null; each getter returns its value unchanged and convert_2 applies the
     * fallbacks.
     */
    public DstBadgeProperties(String label, String type, String style, String size) {
        this.label = label;
        this.type = type;
        this.style = style;
        this.size = size;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getType() {
        return this.type;
    }

    public final String getStyle() {
        return this.style;
    }

    public final String getSize() {
        return this.size;
    }
}
