/*
 * Encodes a value for a URL query with UTF-8; null becomes "".
 */
package com.talritix.library.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 参数编码
 */
public class EncodeUtil {

    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder writes a space as "+", not "%20".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Unreachable with UTF-8 in practice, since every Java platform supports it; the raw
            // value would be returned.
            return value;
        }
    }
}
