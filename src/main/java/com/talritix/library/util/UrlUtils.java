/*
 * Resolves one redirect hop of a short link over HTTP and splits query strings into a key-value
 * map. The two methods share no state: resolveUrl does blocking network I/O, while parseQuery is
 * pure string work.
 */
package com.talritix.library.util;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 链接工具：解析短链接跳转后的地址，拆分查询参数
 */
public class UrlUtils {

    /**
     * 请求短链接但不跟随跳转，返回 Location 指向的地址；没有跳转时返回原地址。要在子线程调用。
     */
    public static String resolveUrl(String shortUrl) throws IOException {
        // A malformed address throws here; connection failures and timeouts surface as IOException
        // from connect.
        HttpURLConnection connection = (HttpURLConnection) new URL(shortUrl).openConnection();
        try {
            // Without this the connection would follow the redirect, and Location would be read
            // from the final response.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            // Reading a header waits for the response. A relative Location is returned unchanged,
            // and a further redirect at the target is not followed.
            String location = connection.getHeaderField("Location");
            return TextUtils.isEmpty(location) ? shortUrl : location;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 把 a=1&b=2 拆成键值表，值按 UTF-8 解码；query 为空时返回空表
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        // For example, a=1&b=&c&d=x%20y gives a=1, b empty, c empty and d=x y. A later duplicate
        // key overwrites an earlier one.
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            // Only the first = splits the pair, so k=a=b yields the value a=b.
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A bad percent sequence keeps the raw, undecoded key and value instead of
                // dropping the pair.
                params.put(key, value);
            }
        }
        return params;
    }
}
