/*
 * Routes calls from page JavaScript to registered WebPlugin objects by service name. Each call
 * gets a JsInvoker bound to its callback id, so errors and plugin results go back to the same page
 * function. Plugins are stored under their getName() value, so a plugin's name must be set before
 * it is registered.
 */
package assistant.common.internet.webplugin.engine;

import android.util.Log;
import android.webkit.WebView;

import java.util.HashMap;

public class JsBridge {

    private static final String TAG = "WebPluginManager";

    /**
     * One plugin per name; registering a second plugin with the same name replaces the first.
     */
    private HashMap<String, WebPlugin> plugins = new HashMap<>();
    private WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public WebPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void register(WebPlugin plugin) {
        if (plugin != null) {
            plugins.put(plugin.getName(), plugin);
        }
    }

    public void exec(String service, String action, String callbackId, String params) {
        WebPlugin plugin = getPlugin(service);

        // A new invoker per call; with an empty or null callbackId every send from it does
        // nothing.
        JsInvoker invoker = new JsInvoker(callbackId, webView);
        if (plugin == null) {
            invoker.sendResult(PluginStatus.INVALID_SERVICE, "invalid service");
        } else {
            try {
                // A false return means the plugin did not handle the action; the base
                // WebPlugin.execute always returns false.
                if (!plugin.execute(action, params, invoker)) {
                    Log.e(TAG, action + " is invalid action for " + plugin.getName());
                    invoker.sendResult(PluginStatus.INVALID_ACTION, "invalid action");
                }
            } catch (Exception e) {
                // Any exception from the plugin becomes an EXEC_ERROR result instead of reaching
                // the JavaScript caller.
                invoker.sendResult(PluginStatus.EXEC_ERROR, "exec error");
                Log.e(TAG, action + " for " + plugin.getName() + "exec failed");
                e.printStackTrace();
            }
        }
    }

}
