/*
 * Shows a web page and lets its script close it. open sends the URL inside the
 * "default_bundle_key" extra. The page can reach this activity as "wst", and closeSelf posts an
 * MMLoanManYi event before finishing.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import assistant.common.internet.BaseWebActivity;

import com.talritix.manager.model.entity.loan.MMLoanManYi;
import com.talritix.rxbus.RxBus;

public class WebManYiActivity extends BaseWebActivity {
    public static void open(Activity context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", url);
        bundle.putInt("flag", 123);
        bundle.putInt("type", 1001);
        Intent intent = new Intent(context, WebManYiActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initPlugins(WebView wv) {
        // The bridge is added only from API 17, where script can call only the
        // @JavascriptInterface methods.
        if (Build.VERSION.SDK_INT >= 17) {
            wv.addJavascriptInterface(this, "wst");
        }
    }

    @JavascriptInterface
    public void closeSelf(int code) {
        // Script calls arrive off the UI thread, so the event post and finish are moved onto it.
        WebManYiActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new MMLoanManYi());
                WebManYiActivity.this.finish();
            }
        });
    }
}
