package com.talritix.manager.network;

import android.util.Log;

import assistant.common.internet.CookiesManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class CookieStringRequest extends Request<String> {
    private Map<String, String> postParams;
    private Response.Listener<String> responseListener;

    private String tag;

    // Cookie
    private Map<String, String> extraHeaders = new HashMap<>();

    public CookieStringRequest(int appType, String url,
                               Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map<String, String> postParams) {
        super(appType, url, errorListener);

        tag = getClass().getSimpleName();

        this.responseListener = responseListener;
        this.postParams = postParams;
        setShouldCache(false);
    }

    protected void notifyListener(String response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    @Override
    protected void deliverResponse(String response) {
        notifyListener(response);
    }

    /**
     * 设置 Cookie 请求头
     * @return 请求头
     */
    @Override
    public Map<String, String> getHeaders()  {
        extraHeaders.put("Cookie", CookiesManager.getInstance().getCookieString(getUrl()));
        return extraHeaders;
    }

    @Override
    protected Map<String, String> getParams() {
        return postParams;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String result;
        try {
            result = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            CookiesManager.getInstance().storeSetCookie(getUrl(), response.headers.toString());

        } catch (Exception e) {
            result = new String(response.data);
            Log.d("Error!",result);
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }
}
