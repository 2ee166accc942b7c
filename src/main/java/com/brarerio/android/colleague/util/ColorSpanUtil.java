/*
 * Shows several strings as one text, each part in its own colour; colors[i] applies to words[i],
 * and null words are skipped.
 */
package com.brarerio.android.colleague.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColorSpanUtil {
    public static SpannableString colorize(String[] words, int colors[], TextView view) {

        String s = "";
        for (int i = 0; i < words.length; i++) {
            if (words[i]!=null) {
                s+=words[i];
            }
        }
        SpannableString spanString = new SpannableString(s);

        int index = 0;
        // index advances only over non-null words, so the spans line up with the joined text;
        // {"ab", null, "cde"} gives span 0–2 in colors[0] and 2–5 in colors[2].
        for (int i = 0; i < words.length; i++) {
            if (words[i]!=null) {
                ForegroundColorSpan span = new ForegroundColorSpan(colors[i]);
                spanString.setSpan(span, index, index + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index += words[i].length();
            }

        }
        view.setText(spanString);
        return spanString;
    }
}
