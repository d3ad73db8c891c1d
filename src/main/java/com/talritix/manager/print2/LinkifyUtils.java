package com.talritix.manager.print2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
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
        // Null or empty content returns an empty builder rather than null.
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder sb2 = new SpannableStringBuilder(content);
            try {
                // Only URLs with these four schemes are linked, and the match stops at characters
                // outside the listed set.
                String regex = "(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*";
                Pattern urlPattern = Pattern.compile(regex);
                Matcher urlMatcher = urlPattern.matcher(content);
                while (urlMatcher.find()) {
                    String url = urlMatcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        final String urlStr = url;
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Uri uri = Uri.parse(urlStr);
                                Context context = widget.getContext();
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                // Opening with the app's own id as the browser application id lets
                                // the browser reuse one tab for links coming from this app.
                                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                        // extend the link.
                        sb2.setSpan(clickableSpan, urlMatcher.start(), urlMatcher.end(), 33);
                    }
                }
                // This matches 11-digit mobile numbers that start with 1 and then 3, 4, 5, 7 or 8.
                Matcher mobileMatcher = Pattern.compile("[1][34578][0-9]{9}").matcher(content);
                while (mobileMatcher.find()) {
                    String mobile = mobileMatcher.group();
                    if (!TextUtils.isEmpty(mobile)) {
                        final String phone = mobile;
                        ClickableTextSpan span = new ClickableTextSpan() {
                            @Override
                            public void onClick(View widget) {
                                PhoneUtils.callFromCurrentActivity(phone);
                            }
                        };
                        sb2.setSpan(span, mobileMatcher.start(), mobileMatcher.end(), 33);
                    }
                }
                // This pattern also matches inside mobile numbers and long digit runs, so a span
                // can overlap the mobile span set above; both stay attached.
                Matcher tellMatcher = Pattern.compile("\\d{3,4}[-]?[\\d-]{7,8}").matcher(content);
                while (tellMatcher.find()) {
                    String tell = tellMatcher.group();
                    if (!TextUtils.isEmpty(tell)) {
                        final String phone2 = tell;
                        ClickableTextSpan tellSpan = new ClickableTextSpan() {
                            @Override
                            public void onClick(View widget) {
                                PhoneUtils.callFromCurrentActivity(phone2);
                            }
                        };
                        sb2.setSpan(tellSpan, tellMatcher.start(), tellMatcher.end(), 33);
                    }
                }
                sb = sb2;
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the spans added so far are kept.
                sb = sb2;
            }
        } else {
            sb = new SpannableStringBuilder();
        }
        return sb;
    }
}
