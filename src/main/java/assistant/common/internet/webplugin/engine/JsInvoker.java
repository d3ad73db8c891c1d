/*
 * Sends results back to the page by calling the JavaScript function named by the callback id. Each
 * argument is URL-encoded and wrapped in double quotes. sendSuccess and sendResult wrap a status
 * and a text in a PluginResult and pass its toString as the single argument. All sends go through
 * execute, which drops the call when callbackId is empty. The script runs through
 * evaluateJavascript on KitKat and later, and through a javascript: URL before that.
 */
package assistant.common.internet.webplugin.engine;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;

import java.net.URLEncoder;

public class JsInvoker {

    private WebView webView;
    private String callbackId;

    public JsInvoker(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    /**
     * Builds a call expression. For example, function cb with arguments {"a b", "x"} gives
     * cb("a+b","x"), because URLEncoder turns a space into '+'. A null or empty array gives cb().
     */
    private String buildScript(String function, String[] arguments) {
        StringBuilder script = new StringBuilder();
        script.append(function).append("(");

        if (arguments != null) {
            for (int index = 0; index < arguments.length; index++) {
                // The encoded text contains only letters, digits, a few symbols, '+' and '%'
                // escapes, so an argument cannot close the quoted literal.
                script.append("\"").append(URLEncoder.encode(arguments[index]));
                if (index != (arguments.length - 1)) {
                    script.append("\",");
                } else {
                    script.append("\"");
                }
            }
        }

        script.append(")");
        return script.toString();
    }

    private void evaluate(final String function, final ValueCallback<String> resultCallback, final String... arguments) {
        // The script is built and run in onPostExecute of the task handed to AsyncTaskRunner;
        // doInBackground does no work.
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
            @Override
            public Object doInBackground(Object object) {
                return null;
            }

            @Override
            public void onPostExecute(Object object, Object exception) {
                // evaluateJavascript exists only from API 19. The loadUrl path ignores
                // resultCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(buildScript(function, arguments), resultCallback);
                } else {
                    webView.loadUrl("javascript:" + buildScript(function, arguments));
                }
            }
        });
    }

    /**
     * A success result whose text is empty.
     */
    public void sendEmpty() {
        sendSuccess("");
    }

    public void sendResult(int statusCode, String result) {
        PluginResult pluginResult = new PluginResult(statusCode, result);
        send(pluginResult.toString());
    }

    public void execute(ValueCallback<String> resultCallback, String... arguments) {
        if (!TextUtils.isEmpty(callbackId)) {
            evaluate(callbackId, resultCallback, arguments);
        }
    }

    public void sendSuccess(String result) {
        PluginResult pluginResult = new PluginResult(PluginStatus.SUCCESS, result);
        send(pluginResult.toString());
    }

    public void send(String ... arguments) {
        execute(null, arguments);
    }
}
