package com.talritix.manager.network;

import assistant.common.util.AppConfig;

import com.talritix.library.util.EncodeUtil;

import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {
    private static String baseUrl = "";

    static{
        baseUrl = AppConfig.resolveBaseUrl();
    }

    public static String getApiRoot(){
        return baseUrl.replace("/client.php/", "");
    }

    /**
     *				[host]  [request path] [query]
     * full url:	http://www.app.example/index.php/thid-level/method?q=1
     */
    private static String buildUrl(String path, String query) {
        return joinUrl(path, baseUrl, query.length() > 0 ? "?" + query : "");
    }

    private static String joinUrl(String path, String baseUrl, String query) {
        baseUrl = baseUrl.replace("/client.php/", "/client.php");
        String url;
        if (path.startsWith("/index.php")) {
            url = baseUrl.replace("/client.php", "") + path + query;
        } else {
            url = baseUrl + path + query;
        }
        return url;
    }

    public static String buildUrlWithParams(String path, String baseUrl, Map<String, String> params) {
        String query = encodeParams(params);
        return joinUrl(path, baseUrl, query.length() > 0 ? "?" + query : "");
    }

    public static String buildRequestUrl(String path, Map<String, String> params) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        } else {
            String query = encodeParams(params);
            return buildUrl(path, query);
        }
    }

    public static String encodeParams(Map<String, String> params){
        String query = "";

        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();

            query += entry.getKey() + "=" + EncodeUtil.urlEncode(entry.getValue()) + "&";
        }

        if (!query.isEmpty()) {
            query = query.substring(0, query.length()-1);
        }

        return query;
    }

    public static String getSessionPrefix() {
        if (!AppConfig.isDebug()) {
            return "";
        } else {
            return "";
        }
    }

    /**
     * 获取完整的url
     *
     * @param path 相对请求地址，如/Accounts/login。
     * @param params 请求参数。
     * @return 返回完整的url
     */
    public static String buildFullUrl(String path, Map<String, String> params) {
        String query = encodeParams(params);
        return buildUrl(path, query);
    }
}
