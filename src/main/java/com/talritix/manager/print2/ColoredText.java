/*
 * Builds one styled Android text fragment, so that callers can show a string in a colour and size
 * of their own. Each instance holds a string, a colour resource id and an optional pixel size.
 * toSpannable turns one instance into spans, and joinText concatenates several instances in
 * collection order into one builder.
 */
package com.talritix.manager.print2;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import assistant.common.util.AppConfig;

import java.util.Collection;

/**
 * ColoredText
 */

public class ColoredText {
    private String text;
    private int color;
    /**
     * Size in pixels for AbsoluteSizeSpan; the two-argument constructor stores -1, and any value
     * of zero or less means no size span is added.
     */
    private int textSize;

    public ColoredText(String text, int color) {
        this(text, color, -1);

    }

    public ColoredText(String text, int color, int textSize) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
    }

    /**
     * A null collection yields an empty builder rather than an exception.
     */
    public static SpannableStringBuilder joinText(Collection<ColoredText> texts) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        if (texts != null) {
            for (ColoredText coloredText : texts) {
                result.append(coloredText.toSpannable());
            }
        }

        return result;
    }

    public SpannableString toSpannable() {
        SpannableString span;

        // Empty text gets no spans, because a span over a zero-length range would cover nothing.
        if (text.isEmpty()) {
            span = new SpannableString("");
        } else {
            span = new SpannableString(text);
            // color is a resource id resolved through the application context, not an ARGB value;
            // the inclusive flags also extend the span over text inserted at either edge.
            span.setSpan(
                    new ForegroundColorSpan(AppConfig.getContext().getResources().getColor(color)), 0,
                    text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            if (textSize > 0) {
                span.setSpan(
                        new AbsoluteSizeSpan(textSize), 0,
                        text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return span;
    }
}
