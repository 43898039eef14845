/*
 * Finds and highlights one problem range in a piece of text. A word list, downloaded in the
 * background, supplies keywords, their allowed exceptions and a correction message, and extra
 * rules check punctuation by text type. init turns the check on and starts a download that fills
 * the shared static list, so isEnabled stays false until the list arrives. getWeedSpannableString
 * asks getWeedRange for the first hit and wraps it in a colored WeedSpan that carries the message.
 * A failed download turns the check off and drops the list.
 */
package im.toss.uikit.checker;

import android.content.Context;
import android.text.SpannableString;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.toss.uikit.R;
import im.toss.uikit.color.Palette;
import im.toss.uikit.widget.textView.TextType;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WeedChecker {
    /**
     * Both fields are volatile because the loader thread writes them and UI callers read them, and
     * each write must be visible to the other thread.
     */
    private static volatile boolean isEnabled;
    private static volatile WeedList weedList;
    public static final WeedChecker INSTANCE = new WeedChecker();

    private WeedChecker() {
    }

    public final void init(boolean enabled) {
        isEnabled = enabled;
        if (isEnabled) {
            loadWeedList();
            return;
        }
        clearWeedList();
    }

    public final boolean isEnabled() {
        return isEnabled && weedList != null;
    }

    private final void loadWeedList() {
        new WeedLoaderTask().execute();
    }

    private final void clearWeedList() {
        weedList = null;
    }

    /**
     * Null text becomes an empty SpannableString. At most one span is added, covering [start, end)
     * of the range found.
     */
    public final SpannableString getWeedSpannableString(Context context, CharSequence charSequence, TextType textType) {
        SpannableString spannableString = new SpannableString(charSequence != null ? charSequence : "");
        WeedRange weedRange = getWeedRange(charSequence, textType);
        if (weedRange != null) {
            spannableString.setSpan(new WeedSpan(weedRange.getReplacement(), Palette.INSTANCE.getColor(R.color.red_100, context.getResources())), weedRange.getStart(), weedRange.getEnd(), 33);
        }
        return spannableString;
    }

    /**
     * Keyword hits come before the punctuation rules, and the first valid keyword in list order
     * wins. The TITLE and DESCRIPTION rules still run while the list is null.
     */
    private final WeedRange getWeedRange(CharSequence charSequence, TextType textType) {
        String str = charSequence == null ? null : charSequence.toString();
        if (str == null || str.length() <= 0) {
            return null;
        }
        // The list is copied to a local first, so a clear or reload on another thread cannot swap
        // it in the middle of the scan.
        WeedList currentList = weedList;
        if (currentList != null) {
            Iterable<Weed> noun = currentList.getNoun();
            if (noun != null) {
                ArrayList<Weed> validWeeds = new ArrayList<>();
                for (Weed weed : noun) {
                    if (weed.isValid()) {
                        validWeeds.add(weed);
                    }
                }
                weeds:
                for (Weed weed : validWeeds) {
                    String keyword = weed.getKeyword();
                    if (str.contains(keyword)) {
                        // Only the first occurrence of the keyword and of each exception is
                        // compared. If that first match overlaps an exception, the keyword is
                        // skipped entirely. For example, in "abcd", keyword "bc" spans [1,3) and
                        // exception "cd" spans [2,4), so 1 <= 2 < 3 and the keyword is skipped.
                        int[] partRange = INSTANCE.getPartRange(str, keyword);
                        for (String exception : weed.getExceptions()) {
                            if (str.contains(exception)) {
                                int[] exceptionRange = INSTANCE.getPartRange(str, exception);
                                // the keyword is allowed when it overlaps one of its exceptions
                                if ((partRange[0] <= exceptionRange[0] && exceptionRange[0] < partRange[1])
                                        || (exceptionRange[0] <= partRange[0] && partRange[0] < exceptionRange[1])) {
                                    continue weeds;
                                }
                            }
                        }
                        return new WeedRange(partRange[0], partRange[1], weed.getCorrection());
                    }
                }
            }
        }
        // titles must not contain a period; the last word is marked
        if (textType == TextType.TITLE && str.contains(".")) {
            // The range runs from after the last space to the end. For "Hello world." that is
            // [6,12). With no space, lastIndexOf gives -1, so the whole string is marked.
            int[] partRange = {str.lastIndexOf(' ') + 1, str.length()};
            return new WeedRange(partRange[0], partRange[1], "\uc81c\ubaa9 \ub4a4\uc5d0\ub294 \ub9c8\uce68\ud45c\ub97c \ucc0d\uc9c0 \uc54a\uc544\uc694.");
        }
        // descriptions ending in a sentence form need a period; the last word is marked
        if (textType == TextType.DESCRIPTION) {
            // Only text ending in one of these two characters is marked. Any other description
            // ends the check with no range.
            if (!str.endsWith("\uc694") && !str.endsWith("\ub2e4")) {
                return null;
            }
            int[] partRange = {str.lastIndexOf(' ') + 1, str.length()};
            return new WeedRange(partRange[0], partRange[1], "\uc124\uba85 \ub4a4\uc5d0\ub294 \ub9c8\uce68\ud45c\ub97c \ucc0d\uc5b4\uc694.");
        }
        return null;
    }

    // {start, end} of the first occurrence of target in text
    private final int[] getPartRange(String text, String target) {
        int start = text.indexOf(target);
        return new int[]{start, start + target.length()};
    }

    public static final class WeedRange {
        private final int start;
        private final int end;
        private final String replacement;

        public WeedRange(int start, int end, String replacement) {
            this.start = start;
            this.end = end;
            this.replacement = replacement;
        }

        public final String getReplacement() {
            return this.replacement;
        }

        public final int getStart() {
            return this.start;
        }

        public final int getEnd() {
            return this.end;
        }
    }

    static final class WeedLoaderTask {

        public WeedLoaderTask() {
        }

        /**
         * Each call makes its own single-thread executor. shutdown lets the queued download finish
         * and then lets the thread end, so repeated init(true) calls run parallel downloads and
         * the last one to finish sets the list.
         */
        public final void execute() {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(WeedLoaderTask::loadNouns);
            executor.shutdown();
        }

        private static final void loadNouns() {
            try {
                URLConnection openConnection = new URL("https://static.weedremover.example/ux-writing/weed-remover/noun.json").openConnection();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(openConnection.getInputStream());
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
                    Gson gson = new GsonBuilder().create();
                    WeedChecker.weedList = gson.fromJson(bufferedReader, WeedList.class);
                } finally {
                    bufferedInputStream.close();
                }
            } catch (Exception e) {
                // Any exception during download or parsing turns the check off until init(true) is
                // called again.
                WeedChecker.isEnabled = false;
                WeedChecker.weedList = null;
            }
        }
    }
}
