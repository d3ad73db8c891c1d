/*
 * Wraps text in a SpannableStringBuilder and marks three kinds of match with clickable spans. URLs
 * open through an ACTION_VIEW intent, while 11-digit mobile numbers and landline-style numbers go
 * to PhoneUtils.callFromCurrentActivity. Each pattern scans the original content on its own, so
 * ranges from different passes can overlap; an 11-digit mobile number also matches the landline
 * pattern. Null or empty input gives an empty builder, and an exception in any pass returns the
 * builder with the spans set so far.
 */
package com.talritix.manager.print2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import assistant.common.util.PhoneUtils;
import com.talritix.manager.view.widget.link.ClickableTextSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyUtils {
    public static SpannableStringBuilder linkify(String content) {
        SpannableStringBuilder sb;
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            try {
                // The scheme must be http, https, ftp or svn. Host and path are runs of letters
                // and digits, each followed by "/", "?" or ".", with optional key=value pairs
                // joined by "&". Characters such as "-" or "_" end the match, so a URL containing
                // them is linked only up to that point.
                String regex = "(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*";
                Pattern urlPattern = Pattern.compile(regex);
                Matcher urlMatcher = urlPattern.matcher(content);
                while (urlMatcher.find()) {
                    String url = urlMatcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Each span captures its own match string, so a click opens the
                                // URL under that span, not the last one found.
                                Uri uri = Uri.parse(url);
                                Context context = widget.getContext();
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // Tags the intent with this app's package name under the browser's
                                // application-id extra.
                                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend
                        // the link.
                        spannable.setSpan(clickableSpan, urlMatcher.start(), urlMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // A 1, then 3, 4, 5, 7 or 8, then nine more digits. The pattern is not anchored,
                // so it also matches inside a longer run of digits.
                Matcher mobileMatcher = Pattern.compile("[1][34578][0-9]{9}").matcher(content);
                while (mobileMatcher.find()) {
                    String mobile = mobileMatcher.group();
                    if (!TextUtils.isEmpty(mobile)) {
                        ClickableTextSpan span = new ClickableTextSpan() {
                            @Override
                            public void onClick(View widget) {
                                PhoneUtils.callFromCurrentActivity(mobile);
                            }
                        };
                        spannable.setSpan(span, mobileMatcher.start(), mobileMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Three or four digits, an optional hyphen, then seven or eight characters that
                // are digits or hyphens, so an area code, a hyphen and an eight-digit number match
                // as one span.
                Matcher tellMatcher = Pattern.compile("\\d{3,4}[-]?[\\d-]{7,8}").matcher(content);
                while (tellMatcher.find()) {
                    String tell = tellMatcher.group();
                    if (!TextUtils.isEmpty(tell)) {
                        ClickableTextSpan tellSpan = new ClickableTextSpan() {
                            @Override
                            public void onClick(View widget) {
                                PhoneUtils.callFromCurrentActivity(tell);
                            }
                        };
                        spannable.setSpan(tellSpan, tellMatcher.start(), tellMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                sb = spannable;
            } catch (Exception e) {
                e.printStackTrace();
                sb = spannable;
            }
        } else {
            sb = new SpannableStringBuilder();
        }
        return sb;
    }
}
