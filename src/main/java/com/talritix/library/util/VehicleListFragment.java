/*
 * Two static text helpers for list rows: one colours a character range of a string and puts it
 * into a TextView, the other maps null or empty text to an empty string.
 */
package com.talritix.library.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 列表行文字的小工具：给一段文字上色，空值显示为空串
 */
public class VehicleListFragment {

    /**
     * text 的 [start, end) 用 color 显示，设到 textView
     */
    public static void highlightRange(TextView textView, String text, int start, int end, int color) {
        Spannable spannable = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= text length, or setSpan throws; for
        // example, "Total 12" with 6 and 8 colours "12".
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * null 显示为 ""
     */
    public static String formatText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
