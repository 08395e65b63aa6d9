package core.support.common.view.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text spans for the mutually screens: colours a part of a text (a count, an intimacy value).
 */
public class ImageLoader {

    /**
     * The text with the characters from start to end in the given colour; an end past the text
     * stops at its last character.
     */
    public static Spanned highlight(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        int to = Math.min(end, text.length());
        int from = Math.max(0, start);
        if (from < to) {
            spannable.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
