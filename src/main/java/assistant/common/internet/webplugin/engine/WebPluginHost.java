/*
 * Implements PluginHost for a BaseWebActivity and tracks the one plugin waiting for an activity
 * result. startActivityForResult stores the plugin and request code and then launches. The
 * activity must forward its results to onActivityResult, which hands each result to the waiting
 * plugin once and then clears it. A new request cancels any earlier one that is still waiting.
 * finish only calls markClearHistory on the activity.
 */
package assistant.common.internet.webplugin.engine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import assistant.common.internet.BaseWebActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebPluginHost implements PluginHost {

    protected BaseWebActivity activity;
    private final WebView webView;
    protected ExecutorService executor;

    protected WebPlugin pendingPlugin;
    protected int requestCode;

    public WebPluginHost(BaseWebActivity activity, WebView webView) {
        // Without an explicit executor, a cached thread pool is used.
        this(activity, webView, Executors.newCachedThreadPool());
    }

    public WebPluginHost(BaseWebActivity activity, WebView webView, ExecutorService executor) {
        this.activity = activity;
        this.webView = webView;
        this.executor = executor;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void setPendingPlugin(WebPlugin plugin) {
        if (pendingPlugin != null) {
            // The plugin being replaced gets RESULT_CANCELED with a null intent and its own
            // request code, since requestCode is updated only after this call.
            pendingPlugin.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
        pendingPlugin = plugin;
    }

    @Override
    public void startActivityForResult(WebPlugin plugin, Intent intent, int requestCode) {
        setPendingPlugin(plugin);
        this.requestCode = requestCode;

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // If the launch throws, the plugin is no longer left waiting, and the exception still
            // reaches the caller.
            pendingPlugin = null;
            throw e;
        }
    }

    /**
     * Returns true only when a plugin was waiting. The result goes to that plugin whatever request
     * code arrives.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        WebPlugin plugin = pendingPlugin;
        // Cleared before the callback, so a plugin may start a new request inside onActivityResult
        // without cancelling itself.
        pendingPlugin = null;
        boolean handled = false;
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, intent);
            handled = true;
        }
        return handled;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void finish() {
        activity.markClearHistory();
    }


}
