/*
 * Checks text against fixed regular expressions for phone numbers, numeric codes, letter-digit
 * strings and web links. Every check returns false for null or empty input, and all checks except
 * isAlphanumeric trim surrounding whitespace first. matches() must cover the whole string, and \d
 * here matches only ASCII digits.
 */
package com.talritix.library.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、验证码、链接等文本校验
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * An area code is 0 plus two or three digits, then an optional hyphen, then 7 or 8 digits; for
     * example 010-12345678 and 07551234567 both match.
     */
    private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    /**
     * The number starts with 400 or 800, followed by 3 and then 4 digits with optional hyphens, as
     * in 400-123-4567 or 8001234567.
     */
    private static final Pattern SERVICE = Pattern.compile("^[48]00-?\\d{3}-?\\d{4}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern ALPHANUMERIC = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * The scheme may be http, https or ftp in any case, and any whitespace after :// fails the
     * match.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /**
     * 手机号（1 开头的 11 位数字）、带区号的固定电话或 400/800 服务号码
     */
    public static boolean isPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The number is tried as a mobile, then a landline, then a service number, and the first
        // match wins.
        String number = text.trim();
        return MOBILE.matcher(number).matches() || TELEPHONE.matcher(number).matches() || SERVICE.matcher(number).matches();
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneValid(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    /**
     * 短信验证码：4 到 6 位数字
     */
    public static boolean isVerificationCode(String text) {
        return !TextUtils.isEmpty(text) && CODE.matcher(text.trim()).matches();
    }

    public static boolean isCodeValid(String text) {
        return isVerificationCode(text);
    }

    /**
     * 只含数字和字母
     */
    public static boolean isAlphanumeric(String text) {
        // The text is not trimmed, so a leading or trailing space rejects it.
        return !TextUtils.isEmpty(text) && ALPHANUMERIC.matcher(text).matches();
    }

    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text.trim()).matches();
    }

    /**
     * 扫码内容是否为带单号的链接
     */
    public static boolean isValidNo(String text) {
        // Accepts exactly what isUrl accepts; nothing after the scheme is examined.
        return isUrl(text);
    }
}
