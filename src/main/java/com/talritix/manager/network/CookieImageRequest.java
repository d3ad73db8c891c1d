/*
 * Loads a bitmap through Volley like ImageRequest, but also sends the cookies that CookiesManager
 * holds for the request URL, so images behind a login can be fetched.
 */
package com.talritix.manager.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import assistant.common.internet.CookiesManager;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 带登录 Cookie 的图片请求。
 */
public class CookieImageRequest extends ImageRequest {

    public CookieImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                              ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so only the Cookie header is sent; headers from the
        // parent class are not merged in.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", CookiesManager.getInstance().getCookieString(getUrl()));
        return headers;
    }
}
