/*
 * Opens a page in a WebView with the app's JavaScript bridge and adjusts the action bar to the
 * page. The titles passed to resetTitle set menuMode, which decides the options menu. In mode 0
 * the menu opens SwitchAccountActivity and marks the page for a reload on the next resume.
 * RefreshFlag events on RxBus switch pull-to-refresh on or off between registration in onCreate
 * and unregistration in onDestroy.
 */
package com.talritix.assistant.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import assistant.common.internet.BaseWebActivity;
import assistant.common.internet.webplugin.engine.WebPluginJsBridge;

import com.talritix.assistant.R;
import com.talritix.assistant.jsbridge.plugin.AccountPlugin;
import com.talritix.assistant.jsbridge.plugin.CommonPlugin;
import com.talritix.assistant.jsbridge.plugin.NativePlugin;
import com.talritix.assistant.jsbridge.plugin.PagePlugin;
import com.talritix.assistant.plugin.RefreshFlag;
import com.talritix.assistant.jsbridge.plugin.RouterPlugin;
import com.talritix.assistant.plugin.SelectActionPlugin;
import com.talritix.assistant.plugin.SettingPlugin;
import com.talritix.assistant.jsbridge.plugin.StatusPlugin;
import com.talritix.assistant.plugin.TimePlugin;
import com.talritix.assistant.plugin.VoicePlugin;
import com.talritix.rxbus.RxBus;

public class AssBrowserActivity extends BaseWebActivity implements RxBus.OnEventListener {

    /**
     * -1 means no custom menu; 0 shows the company-switch entry.
     */
    private int menuMode = -1;
    /**
     * Set when the account switch screen opens, so the page refreshes once on return.
     */
    private boolean needsReload = false;

    public static void startWithUrl(Context ctx, String url) {

        // Passes an empty title and Integer.MAX_VALUE as the flag.
        startBrowser(ctx, "", url, Integer.MAX_VALUE);

    }

    public static void startBrowser(Context ctx, String title, String url, int flag) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putInt("flag", flag);
        // The bundle goes under "default_bundle_key", the same key AllFunctionActivity.start uses.
        bundle.putInt("type", 1000);

        Intent intent = new Intent(ctx, AssBrowserActivity.class);
        intent.putExtra("default_bundle_key", bundle);

        ctx.startActivity(intent);

    }

    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initPlugins(WebView webView) {
        super.initPlugins(webView);

        // 增加Assistant层JsInterface
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the page gets no AppJSBridge object. On later versions the wrapper
            // around jsBridge is exposed to page scripts as a global of that name.
            webView.addJavascriptInterface(new WebPluginJsBridge(jsBridge), "AppJSBridge");
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onWebViewReady(WebView webView) {
        // All ten plugins share webPluginHost and are registered on jsBridge, the object that the
        // AppJSBridge wrapper from initPlugins uses.
        jsBridge.register(new TimePlugin(webPluginHost));
        jsBridge.register(new CommonPlugin(webPluginHost));
        jsBridge.register(new RouterPlugin(webPluginHost));
        jsBridge.register(new PagePlugin(webPluginHost));
        jsBridge.register(new NativePlugin(webPluginHost));
        jsBridge.register(new SelectActionPlugin(webPluginHost));
        jsBridge.register(new SettingPlugin(webPluginHost));
        jsBridge.register(new StatusPlugin(webPluginHost));
        jsBridge.register(new VoicePlugin(webPluginHost));
        jsBridge.register(new AccountPlugin(webPluginHost));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        // Only RefreshFlag events are requested, and onEvent handles nothing else.
        RxBus.getDefault().register(this, new Class[]{RefreshFlag.class});
        if (actionBar != null) {
            Drawable upArrow = getResources().getDrawable(R.mipmap.ass_navi_close);
            // SRC_ATOP tints the close icon's opaque pixels with the primary text color and keeps
            // its shape.
            upArrow.setColorFilter(getResources().getColor(R.color.ass_text_primary), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = false;
        // Non-negative modes inflate the shared menu and retitle its first item; any mode other
        // than 0 leaves that title empty.
        if (menuMode >= 0) {
            getMenuInflater().inflate(R.menu.ass_common_menu, menu);

            String title = "";
            switch (menuMode) {
                case 0:
                    title = "切换公司";
                    break;
                default:
                    break;
            }

            menu.getItem(0).setTitle(title);
            ret = true;
        } else {
            ret = super.onCreateOptionsMenu(menu);
        }

        return ret;
    }

    @Override
    public void resetTitle(String newTitle) {
        super.resetTitle(newTitle);

        // Only these two page titles enable the switch entry, and every other title clears it.
        // invalidateOptionsMenu makes onCreateOptionsMenu run again with the new mode.
        if (TextUtils.equals("车费确认", newTitle) || TextUtils.equals("任务列表", newTitle)) {
            menuMode = 0;
        } else {
            menuMode = -1;
        }

        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_btn) {
            switch (menuMode) {
                case 0:
                    // The flag is set before the switch screen opens, so any return to this page
                    // triggers one refresh, whether or not an account was switched.
                    needsReload = true;
                    SwitchAccountActivity.start(this);
                    break;
                default:
                    break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsReload) {
            // Cleared before refreshing, so later resumes do not reload again.
            needsReload = false;
            autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate before the base class tears down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object o) {
        if (o != null && o instanceof RefreshFlag) {
            // Passes the event's refreshable value straight to setRefreshEnable.
            setRefreshEnable(((RefreshFlag) o).getRefreshable());
        }
    }
}
