/*
 * Turns a possibly missing error message into display text, putting a default prompt in place of
 * null, "null" or blank input.
 */
package com.talritix.library.util;

import android.text.TextUtils;

/**
 * 出错提示文字：空消息给出默认提示
 */
public class ErrorMessageUtils {

    private static final String DEFAULT_MESSAGE = "操作失败，请稍后重试";

    public static String getMessage(String message) {
        String text = filterNull(message);
        // Only the emptiness check uses the trimmed text; a non-blank message is returned with its
        // original spaces.
        return TextUtils.isEmpty(text.trim()) ? DEFAULT_MESSAGE : text;
    }

    public static String getErrorMessage(String message) {
        return getMessage(message);
    }

    public static String parse(String message) {
        return getMessage(message);
    }

    /**
     * null 或 "null" 变成空串
     */
    public static String filterNull(String text) {
        // The literal "null" check catches text produced by concatenating or printing a null
        // reference.
        return text == null || "null".equals(text) ? "" : text;
    }
}
