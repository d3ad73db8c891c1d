/*
 * Describes one run of styled text and appends it to a shared SpannableStringBuilder. Each
 * ColorText records its colour, size, bold flag and click listener; appendTo adds the text and
 * attaches one span per set option over exactly the appended range. Builder and the static build
 * chain several ColorTexts in order into one result.
 */
package com.talritix.library.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.List;

/**
 * 一段带颜色（可选字号、粗体、点击）的文字，用 {@link Builder} 拼成 SpannableStringBuilder
 */
public class ColorText {

    private final CharSequence text;
    private final int color;
    /**
     * Records whether a colour was resolved, since 0 is itself a valid colour value and cannot
     * mark the uncoloured case.
     */
    private final boolean hasColor;
    private final int textSize;
    private boolean bold;
    private View.OnClickListener clickListener;

    /**
     * @param context  取颜色用，可为 null（此时不着色）
     * @param text     文字
     * @param colorRes 颜色资源
     */
    public ColorText(Context context, CharSequence text, int colorRes) {
        this(context, text, colorRes, 0);
    }

    /**
     * @param textSize 字号，单位 px，0 表示不改字号
     */
    public ColorText(Context context, CharSequence text, int colorRes, int textSize) {
        // A null text becomes "" and appends nothing, but the spans are still attached over that
        // empty range.
        this.text = text == null ? "" : text;
        this.hasColor = context != null;
        // The resource is resolved once, at construction.
        this.color = context != null ? ContextCompat.getColor(context, colorRes) : 0;
        this.textSize = textSize;
    }

    public ColorText setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ColorText setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Spans use the builder's length before and after appending, so each run styles only its own
     * characters even when many runs share one builder.
     */
    private void appendTo(SpannableStringBuilder ssb) {
        int start = ssb.length();
        ssb.append(text);
        int end = ssb.length();
        if (hasColor) {
            // Exclusive on both ends keeps text typed or inserted next to this run from inheriting
            // its style.
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            ssb.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickListener != null) {
            // Captures the listener at append time, so calling setClickListener later does not
            // change spans already added.
            final View.OnClickListener listener = clickListener;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (hasColor) {
                        ds.setColor(color);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A null list yields an empty builder.
     */
    public static SpannableStringBuilder build(List<ColorText> colorTexts) {
        Builder builder = new Builder();
        if (colorTexts != null) {
            for (ColorText colorText : colorTexts) {
                builder.append(colorText);
            }
        }
        return builder.build();
    }

    public static class Builder {

        private final SpannableStringBuilder ssb = new SpannableStringBuilder();

        public Builder append(ColorText colorText) {
            colorText.appendTo(ssb);
            return this;
        }

        /**
         * Returns the builder's own instance; appending after build also changes the returned
         * text.
         */
        public SpannableStringBuilder build() {
            return ssb;
        }
    }
}
