// Stand-in for the app shell's contract library: string helpers.
package com.xingheng.contract.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class StringUtil {

    /** The whole text in the colour of a colour resource. */
    public static SpannableString dye(Context context, String text, int colorRes) {
        return dye(text, ContextCompat.getColor(context, colorRes));
    }

    /** The whole text in an ARGB colour. */
    public static SpannableString dye(String text, int argb) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(argb), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Counts of ten thousand and more in 万 with one decimal: 12500 gives 1.2万, 999 gives 999. */
    public static String formatNumberByChinese(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return count / 1000 / 10.0 + "万";
    }
}
