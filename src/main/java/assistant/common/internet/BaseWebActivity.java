/*
 * Hosts an in-app web page inside a pull-to-refresh screen, driven by a title, URL, feature bits
 * and a GET or POST type read from the activity bundle. onCreate sets the layout and calls
 * loadArguments. loadArguments finishes the activity when the URL is empty; otherwise it finds the
 * WebView and progress bar, applies settings through configureWebView and then loads the page
 * through loadEntryUrl. The bits decide cookie reset, JavaScript and plugin setup, DOM storage,
 * long-press handling, page titles, back-key history and downloads. BrowserChromeClient reads the
 * package-private progressBar, flag, title and pageTitles fields directly.
 */
package assistant.common.internet;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import assistant.common.R;
import assistant.common.internet.webplugin.engine.JsBridge;
import assistant.common.internet.webplugin.engine.WebPluginHost;
import assistant.common.util.PhoneUtils;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.NestRefreshLayout;
import com.talritix.library.app.refresh.RefreshPanel;

import okhttp3.Cookie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础H5页面
 * 基础配置
 * 不使用：URL为空不允许打开
 * 使用：设置FLAG值，可空
 */
public abstract class BaseWebActivity extends BaseRefreshActivity {

    // 标题
    Map<String, String> pageTitles = new HashMap<>();
    protected static final int NO_LIMIT = Integer.MAX_VALUE;
    /**
     * Bit set used when the bundle has no "flag" entry; BrowserActivity also passes it from its
     * start methods.
     */
    protected static final int DEFAULT_FLAG = 123;
    /**
     * Log tag taken from the runtime subclass name, so BrowserActivity logs under its own name;
     * BrowserChromeClient logs with it too.
     */
    final String tag = getClass().getSimpleName();
    /**
     * Set by markClearHistory; the next onPageFinished clears the WebView history once and resets
     * it, so back navigation cannot return past that load.
     */
    private boolean doRestore = false;
    /**
     * loadArguments overwrites this from the bundle, and loadEntryUrl picks webView.loadUrl or
     * webView.postUrl from it.
     */
    @BrowserType
    private int type = TYPE_GET;
    /**
     * 开启JS支持
     */
    protected JsBridge jsBridge;

    /**
     * Single-bit values combined with bitwise OR into one int and tested with hasFlag; for example
     * FLAG_JAVASCRIPT | FLAG_DOM_STORAGE gives 258, which turns on just those two of the tested
     * features.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_CLEAR_COOKIES = 1;
    public static final int FLAG_JAVASCRIPT = 2;
    public static final int FLAG_RESERVED_4 = 4;
    public static final int FLAG_LONG_CLICK = 8;
    public static final int FLAG_PAGE_TITLE = 16;
    public static final int FLAG_BACK_NAVIGATION = 32;
    public static final int FLAG_DOWNLOAD = 64;
    public static final int FLAG_WEB_PLUGIN = 128;
    public static final int FLAG_DOM_STORAGE = 256;
    /**
     * Source-only annotation that lets lint check arguments against these constants; it has no
     * effect at runtime.
     */
    @IntDef({
            FLAG_NONE, FLAG_CLEAR_COOKIES, FLAG_JAVASCRIPT, FLAG_RESERVED_4,
            FLAG_LONG_CLICK, FLAG_PAGE_TITLE, FLAG_BACK_NAVIGATION,
            FLAG_DOWNLOAD, FLAG_WEB_PLUGIN, FLAG_DOM_STORAGE,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface BrowserFlags {
    }

    /**
     * Use GET
     */
    public static final int TYPE_GET = 1000;
    /**
     * Use POST
     */
    public static final int TYPE_POST = 1001;

    @IntDef({
            TYPE_GET, TYPE_POST
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface BrowserType {
    }

    /**
     * configureWebView and loadEntryUrl read this during onCreate, so a change made with setFlag
     * afterwards only affects later checks such as onKeyDown and the title handling in
     * BrowserChromeClient.
     */
    int flag = DEFAULT_FLAG;
    /**
     * Bundle title; BrowserChromeClient compares received page titles against it.
     */
    String title = "";
    /**
     * Entry URL with every space removed; an empty value makes loadArguments finish the activity
     * without loading.
     */
    private String url = "";

    /**
     * Created in initPlugins only when JavaScript is enabled and null otherwise, which is why
     * onActivityResult checks it before forwarding.
     */
    protected WebPluginHost webPluginHost;

    /**
     * True only when every bit of flag is present in flags, e.g. hasFlag(258, 256) is true and
     * hasFlag(258, 64) is false; FLAG_NONE (0) always gives true because x & 0 == 0.
     */
    boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Subclass hook, called from initPlugins only when FLAG_WEB_PLUGIN is set; the default does
     * nothing.
     */
    @TargetApi(17)
    protected void onWebViewReady(final WebView webView) {

    }

    /**
     * Must run after webView is assigned and before loadEntryUrl starts loading. It resets
     * history, form data and cache, then applies the bits. With FLAG_CLEAR_COOKIES the WebView
     * cookie store is emptied and refilled from CookiesManager for the entry URL, so the page
     * starts with the app's stored cookies only.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(final int flags) {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        if (hasFlag(flags, FLAG_CLEAR_COOKIES)) {
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().removeSessionCookie(); // clean up session cookie
            CookieManager.getInstance().removeAllCookie();
            // CookiesManager returns only unexpired cookies and, for a non-HTTPS URL, only
            // non-secure ones; each is written back in its Set-Cookie text form.
            List<Cookie> cookies = CookiesManager.getInstance().getCookies(url);
            if (null != cookies) {
                for (Cookie item : cookies) {
                    CookieManager.getInstance().setCookie(url, item.toString());
                }
            }
            // Flushes the cookie changes before the first request goes out.
            CookieSyncManager.getInstance().sync();
        }
        WebSettings settings = webView.getSettings();
        // The JsBridge and plugin host are created only on this branch.
        if (hasFlag(flag, FLAG_JAVASCRIPT)) {
            settings.setJavaScriptEnabled(true);//支持 javascript
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            initPlugins(webView);
        } else {
            settings.setJavaScriptEnabled(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
        }
        // DOM storage also turns on the application cache in the app cache directory, capped at 8
        // * 1024 * 1024 = 8388608 bytes, and allows file access.
        if (hasFlag(flag, FLAG_DOM_STORAGE)) {
            settings.setDomStorageEnabled(true);
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
            settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
        }
        // On API 21 and up, mixed HTTP content on HTTPS pages follows the compatibility mode
        // instead of the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed here when FLAG_LONG_CLICK is set and left to the
                // WebView otherwise.
                return BaseWebActivity.this.hasFlag(flags, FLAG_LONG_CLICK);
            }
        });

        ((RefreshPanel) getRefreshPanel()).setOnChildScrollUpCallback(new NestRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(NestRefreshLayout refreshLayout, @Nullable View view) {
                // 页面未滚动到顶部时不触发下拉刷新
                return webView.getScrollY() > 0;
            }
        });
    }

    /**
     * Reads the same bundle keys that BrowserActivity writes; a url like "a b" becomes "ab". On an
     * empty url the method returns before webView is assigned, leaving it null, which onDestroy
     * tolerates with its null check.
     */
    private void loadArguments() {
        title = getBundle().getString("title", "");
        url = getBundle().getString("url", "").replace(" ", "");
        flag = getBundle().getInt("flag", DEFAULT_FLAG);
        // With no "type" in the bundle the field's GET default stays.
        type = getBundle().getInt("type", type);
        Log.d(tag, String.format("Browser Url %s", url));
        if (TextUtils.isEmpty(url)) {
            Log.e(tag, "entrance url is empty !!!");
            finish();
            return;
        }
        initAppBar(title, true);

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        configureWebView(flag);
        loadEntryUrl();
    }

    /**
     * Installs the page, chrome and optional download handlers before issuing the first request,
     * so every load, including the entry page, goes through them.
     */
    private void loadEntryUrl() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clearing only after the page finishes keeps the just-loaded page as the sole
                // history entry.
                if (doRestore) {
                    doRestore = false;
                    webView.clearHistory();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Pull-to-refresh is on only when the started URL contains a fixed host string and
                // off for every other page.
                if (s.contains("app-host.example")) {
                    // 仅在本站页面中开启下拉刷新
                    setRefreshEnable(true);
                } else {
                    setRefreshEnable(false);
                }
                String url = s.replaceAll("\\#(.*)?", "");//去除掉#之后的字符串
                String title = pageTitles.get(url);
                if (!TextUtils.isEmpty(title)) {
                    resetTitle(title);
                }
            }

            // Any SSL error cancels the load, so pages with certificate errors are not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Always returns true, so the WebView never follows a link on its own. App-launch URLs
            // become Intents, tel: URLs with a number go to PhoneUtils.call, and everything else
            // is loaded again through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppScheme(url)) {
                    try {
                        Uri.parse(url);
                        // The parsed Intent gets the browsable category and has its component and
                        // selector cleared, so it resolves through normal intent matching rather
                        // than a target named in the URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Parse or start failures, such as no matching app, are only logged; the
                        // current page stays.
                        Log.e(tag, "cannot open app url " + url, e);

                    }
                } else if (!TextUtils.isEmpty(url) && url.startsWith("tel:") && url.length() > 4) {
                    String tel = url.substring(4);
                    PhoneUtils.call(BaseWebActivity.this, tel);

                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new BrowserChromeClient(this));
        // With FLAG_DOWNLOAD, a download opens in an external ACTION_VIEW handler and this
        // activity finishes.
        if (hasFlag(flag, FLAG_DOWNLOAD)) {
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String urlDownload, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // use browser to download
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlDownload)));
                    finish();
                }
            });
        }
        if (type == TYPE_GET) {
            webView.loadUrl(url); // GET
        } else if (type == TYPE_POST) { // POST
            int index = url.indexOf("?");
            String postUrl = "";
            String postData = "";
            if (index != -1) {
                postUrl = url.substring(0, index);
                postData = url.substring(index + 1, url.length());
            }
            if (TextUtils.isEmpty(postUrl) || TextUtils.isEmpty(postData)) {
                webView.postUrl(url, null);
            } else { // URL与postData不为空的正常发送
                webView.postUrl(postUrl, postData.getBytes());
            }
        }
    }

    /**
     * Matches a fixed path fragment anywhere in the URL, not the scheme.
     */
    public boolean isAppScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        }
        return false;
    }


    /**
     * Called from configureWebView only when FLAG_JAVASCRIPT is set.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void initPlugins(WebView webView) {
        jsBridge = new JsBridge(webView);
        webPluginHost = new WebPluginHost(this, webView);
        if (hasFlag(flag, FLAG_WEB_PLUGIN)) {
            onWebViewReady(webView);
        }
    }

    /**
     * Package-private so BrowserChromeClient can drive it; assigned in loadArguments.
     */
    ProgressBar progressBar;
    /**
     * Null before loadArguments assigns it, after an empty-URL finish and after onDestroy.
     */
    private WebView webView;

    /**
     * On API 19 and up the call runs through evaluateJavascript and valueCallback receives the
     * result; on older versions it runs as a javascript: URL and valueCallback is never called.
     */
    public void callJs(String function, ValueCallback<String> valueCallback, String... data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(buildJsCall(function, data), valueCallback);
        } else {
            webView.loadUrl("javascript:" + buildJsCall(function, data));
        }
    }

    /**
     * Each argument is URL-encoded and double-quoted, so the page receives encoded text: function
     * "f" with "a b" and "c" gives f("a+b","c"). Null or no arguments give f().
     */
    private String buildJsCall(String function, String[] data) {
        StringBuilder builder = new StringBuilder();
        builder.append(function).append("(");
        if (null != data) {
            for (int index = 0; index < data.length; index++) {
                builder.append("\"").append(URLEncoder.encode(data[index]));
                if (index != data.length - 1) {
                    builder.append("\",");
                } else {
                    builder.append("\"");
                }
            }
        }
        builder.append(")");
        return builder.toString();
    }

    protected void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Takes effect on the next onPageFinished.
     */
    public void markClearHistory() {
        this.doRestore = true;
    }

    @Override
    public void onRefresh() {
        // The refresh indicator ends right away instead of waiting for the reload; load progress
        // still shows on the progress bar.
        webView.reload();
        finishRefresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results, such as those from pickers started by plugins, only when JavaScript
        // setup created the plugin host.
        if (null != webPluginHost) {
            webPluginHost.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before loadArguments, which looks up R.id.web_view and
        // R.id.progress_bar in it.
        setContentLayout(R.layout.com_activity_browser);
        loadArguments();
        finishRefresh(true);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page and history, detaches the WebView from its parent before destroying it,
        // then deletes all web storage data for the app.
        if (null != webView) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back walks the WebView history only with FLAG_BACK_NAVIGATION set and an earlier page
        // present; otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasFlag(flag, FLAG_BACK_NAVIGATION) && webView.canGoBack()) {
            webView.goBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
