/*
 * Object exposed to page JavaScript. Its exec method passes each call unchanged to JsBridge.exec.
 */
package assistant.common.internet.webplugin.engine;

import android.webkit.JavascriptInterface;

/**
 * JS 调用 Android 接口
 */
public class WebPluginJsBridge {

    private final JsBridge manager;

    public WebPluginJsBridge(JsBridge webPluginManager) {
        this.manager = webPluginManager;
    }

    @JavascriptInterface
    public void exec(String service, String action, String callbackId, String paramsStr) {
        manager.exec(service, action, callbackId, paramsStr);
    }
}
