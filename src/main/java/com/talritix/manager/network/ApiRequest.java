package com.talritix.manager.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.CookiesManager;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.log.Logger;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.common.MMButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest implements Reloadable {

    private static RequestQueue requestQueue;

    private final int retryCount = 20;

    private int appType;

    private String path;

    // POST 表单参数
    private Map<String, String> params;

    // URL 查询参数
    private Map<String, String> headers;

    private Handler handler;

    private static final int MSG_SEND_REQUEST = 0;

    private String tag;

    // 为 true 时使用去掉 /client.php/ 的根地址拼接请求
    private boolean cacheEnabled = false;

    private Response.Listener<String> responseListener;

    private Response.ErrorListener errorListener;

    private ResponseCallback responseCallback;
    private ErrorCallback errorCallback;
    private FormData session;

    public ApiRequest(int app, String path, ResponseCallback responseCallback, ErrorCallback errorCallback,
                      Map<String, String> header,
                      Map<String, String> params) {
        tag = getClass().getSimpleName();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SEND_REQUEST:
                        if (cacheEnabled) {
                            sendRequest(UrlBuilder.buildUrlWithParams(ApiRequest.this.path, UrlBuilder.getApiRoot(), headers), msg.arg1, 0);
                        } else {
                            sendRequest(UrlBuilder.buildRequestUrl(ApiRequest.this.path, headers), msg.arg1, !TextUtils.isEmpty(ApiRequest.this.path) && ApiRequest.this.path.equals("/Overview/home") ? 2 : 0);
                        }
                        break;
                }
            }
        };
        responseListener = new Response.Listener<String>() {
            public void handleResponse(String s) {
                Logger.debug(tag, "[RECV]"+s);

                try {
                    JSONObject j = new JSONObject(s);

                    try {
                        if (j.has("errno") && !j.optString("errno").equals("0") && j.has("data")) {
                            JSONObject d = j.optJSONObject("data");

                            if (d.has("_button")) {
                                MMButton data = new MMButton();
                                data.fromJSON(d.optJSONObject("_button"));

                                Activity activity = AppConfig.getTopActivity();

                                if (AppConfig.isForeground() && activity != null && !activity.isFinishing() && data.getList() != null && !data.getList().isEmpty()) {

                                    DialogHelper dh = new DialogHelper(activity);

                                    dh.setMessageContent(data.getTitle());

                                    boolean flag = false;

                                    for (int i = 0; i < data.getList().size(); i++) {
                                        final MMButton.MBtn btn = (MMButton.MBtn) data.getList().get(i);
                                        switch (btn.getType()) {
                                            case "0":
                                                dh.setNegativeButton(btn.getTitle(), null);
                                                break;
                                            case "1":
                                                dh.setNeutralButton(btn.getTitle(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        BrowserActivity.start(activity, btn.getArgs());
                                                    }
                                                });
                                                break;
                                            case "2":
                                                dh.setPositiveButton(btn.getTitle(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        reloadWithArgs(btn.getArgs());
                                                    }
                                                });
                                                flag = true;
                                                break;
                                        }
                                    }

                                    if (!flag) {
                                        dh.setPositiveButton("", null);
                                    }

                                    dh.show();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                    if (j.has("errno") && j.optString("errno").equals("201")) {// 未登录
                        ApiRequest.getQueue().cancelAll(new RequestQueue.RequestFilter() {
                            @Override
                            public boolean apply(Request<?> request) {
                                return true;
                            }
                        });

                        CookiesManager.getInstance().clearAll();
                        SettingsStore.put("settings", "password", "");
                        SettingsStore.put("settings", "uid", "");
                        SettingsStore.put("settings", "username", "");

                        AppConfig.logout();

                    } else {
                        responseCallback.onResult(s);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    responseCallback.onResult(s);
                }
            }

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
        };

        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(tag, error.toString());

                errorCallback.onError(error);
            }
        };

        appType = app;
        this.path = path;
        this.responseCallback = responseCallback;
        this.errorCallback = errorCallback;
        initParams(header, params);
    }

    public ApiRequest(int app, String path, ResponseCallback responseCallback, ErrorCallback errorCallback,
                      Map<String, String> header,
                      Map<String, String> params, FormData session) {
        // 表单数据请求不使用 params
        this(app, path, responseCallback, errorCallback, header, null);
        this.session = session;
    }

    public ApiRequest(int app, String path, boolean cacheEnabled, ResponseCallback responseCallback, ErrorCallback errorCallback,
                      Map<String, String> header,
                      Map<String, String> params) {
        this(app, path, responseCallback, errorCallback, header, params);
        this.cacheEnabled = cacheEnabled;
    }

    private void reloadWithArgs(String args) {
        if (!TextUtils.isEmpty(args)) {
            headers.put("args", args);
            params.put("args", args);
        }
        reload();
    }

    private void sendRequest(String url, int timeout, int num) {
        Logger.debug(tag, "[URL]"+ url);

        String key = CryptoUtil.md5(url);

        if (timeout <= 0) {
            timeout = 20 * 1000;
        }

        if (session == null) {
            CookieStringRequest request = new CookieStringRequest(appType, url, responseListener, errorListener, this.params);
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, num, 1.0f));
            getQueue().cancelAll(key);
            request.setTag(key);
            getQueue().add(request);
        } else {
            CookieMultipartRequest request = new CookieMultipartRequest(appType, url, responseListener, errorListener, this.session);
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, num, 1.0f));
            getQueue().cancelAll(key);
            request.setTag(key);
            ApiRequest.getQueue().add(request);
        }
    }

    /**
     * 初始化查询参数和表单参数
     * @param header 附加的查询参数
     * @param params 表单参数
     */
    private void initParams(Map<String, String> header, Map<String, String> params) {
        this.params = params;
        if (this.params == null) {
            this.params = new HashMap<>();
        }

        headers = new HashMap<>();
        headers.put("logid", AppConfig.getLogId());

        if (appType == Request.Method.POST) {
            this.params.put("from", "mobile");
        }else{
            headers.put("from", "mobile");
        }

        headers.put("","app");

        headers.put("app_version_code", AppConfig.getVersionCode());
        headers.put("app_version_name", AppConfig.getVersionName());
        headers.put("phone_model", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL);
        headers.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("os_type", "android");
        headers.put("app_name", "manager");
        headers.put("app_type", "thirdparty");
        headers.put("product_name", "manager");

        if (header != null && !header.isEmpty()) {
            headers.putAll(header);
        }
    }

    public static RequestQueue getQueue() {
        if (requestQueue == null) {
            synchronized (ApiRequest.class) {
                if(requestQueue == null){
                    requestQueue = Volley.newRequestQueue(AppConfig.getContext());
                }
            }
        }
        return requestQueue;
    }

    @Override
    public void reload() {
        reloadWithTimeout(20 * 1000);
    }

    public void reloadWithTimeout(int timeout) {
        Message msg = handler.obtainMessage(MSG_SEND_REQUEST);
        msg.arg1 = timeout;
        handler.sendMessage(msg);
    }

    public interface ResponseCallback {
        void onResult(String response);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }
}
