/*
 * Describes the pieces a text view can be built from: plain text, a clickable link, a bundled
 * drawable icon or an icon loaded from a URL, each as an immutable subclass holding only its data.
 * Rendering code checks which subclass it has and reads the getters. Link, DrawableIcon and
 * RemoteIcon also offer a constructor taking a bitmask, where a set bit replaces the matching
 * argument with its default.
 */
package im.toss.uikit.widget.textView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;

import im.toss.uikit.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TdsSpanType {
        public static final class Text extends TdsSpanType {
        private final CharSequence text;

                public Text(CharSequence text) {
            super();
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

                public final CharSequence getText() {
            return this.text;
        }
    }

        public static final class Link extends TdsSpanType {
        private final CharSequence text;

        private final String linkUrl;

        /**
         * A color resource id, not a resolved color value; the default is blue_500.
         */
        private final int textColorResId;

        /**
         * Nullable; null, the default, means no font was supplied for the link.
         */
        private final Integer fontResId;

        /**
         @param textColorResId link 색상값 default : blue_500
         @param fontResId 폰트 주입을 원하는 경우
         */
        public Link(CharSequence text,
                String linkUrl,
                @ColorRes int textColorResId,
                @FontRes Integer fontResId) {
            super();
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
            this.text = text;
            this.linkUrl = linkUrl;
            this.textColorResId = textColorResId;
            this.fontResId = fontResId;
        }
        
        
        
        // Applies the default values for the arguments flagged in the mask
        public Link(CharSequence text, String linkUrl, int textColorResId, Integer fontResId, int mask, DefaultConstructorMarker marker) {
            // Bit 4 marks the third argument and bit 8 the fourth; e.g. mask 12 yields blue_500
            // and a null font, while mask 0 keeps both values as given.
            this(text, linkUrl, (mask & 4) != 0 ? R.color.blue_500 : textColorResId, (mask & 8) != 0 ? null : fontResId);
        }

                public final CharSequence getText() {
            return this.text;
        }

                public final String getLinkUrl() {
            return this.linkUrl;
        }

                public final int getTextColorResId() {
            return this.textColorResId;
        }

                public final Integer getFontResId() {
            return this.fontResId;
        }
    }

        public static final class DrawableIcon extends TdsSpanType {
        private final int resId;

        /**
         * When true the icon is sized to the text size; the default is true.
         */
        private final boolean matchHeight;

        /**
         @param resId Drawable 아이콘 resourceId
         @param matchHeight icon 크기 textSize에 사이즈에 맞추기
         */
        public DrawableIcon(@DrawableRes int resId,
                boolean matchHeight) {
            super();
            this.resId = resId;
            this.matchHeight = matchHeight;
        }

        
        
        
        // Applies the default values for the arguments flagged in the mask
        public DrawableIcon(int resId, boolean matchHeight, int mask, DefaultConstructorMarker marker) {
            // Bit 2 marks the second argument, so mask 2 forces matchHeight to true whatever was
            // passed.
            this(resId, (mask & 2) != 0 ? true : matchHeight);
        }

                public final int getResId() {
            return this.resId;
        }

                public final boolean getMatchHeight() {
            return this.matchHeight;
        }
    }

        public static final class RemoteIcon extends TdsSpanType {
        /**
         * Image address, checked non-null, whereas DrawableIcon refers to a packaged resource id.
         */
        private final String url;

        private final boolean matchHeight;

        /**
         @param url icon 이미지 url 주소
         @param matchHeight icon 크기 textSize에 맞추기
         */
        public RemoteIcon(String url,
                boolean matchHeight) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.matchHeight = matchHeight;
        }

        
        
        
        // Applies the default values for the arguments flagged in the mask
        public RemoteIcon(String url, boolean matchHeight, int mask, DefaultConstructorMarker marker) {
            // Same bit layout as DrawableIcon: mask 2 makes matchHeight true.
            this(url, (mask & 2) != 0 ? true : matchHeight);
        }

                public final String getUrl() {
            return this.url;
        }

                public final boolean getMatchHeight() {
            return this.matchHeight;
        }
    }


    
    
    /**
     * Private, so the nested subclasses reach it through super(); the marker overload below
     * delegates here.
     */
    private TdsSpanType() {
    }

    
    public TdsSpanType(DefaultConstructorMarker marker) {
        this();
    }
}
