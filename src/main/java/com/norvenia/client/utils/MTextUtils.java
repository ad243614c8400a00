package com.norvenia.client.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class MTextUtils {

    /**
     * The text with characters start (inclusive) to end (exclusive) in the given color.
     */
    public static SpannableString createHighlightSpan(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
