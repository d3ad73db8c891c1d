/*
 * Holds a plugin's status code and result text; toString builds the JSON text that is sent back.
 */
package assistant.common.internet.webplugin.engine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件执行结果，以 JSON 文本 {"status": 状态码, "result": 结果} 回传给页面的回调函数。
 */
public class PluginResult {
    private final int status;
    private final String result;

    public PluginResult(int status, String result) {
        this.status = status;
        this.result = result;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            // A null result becomes an empty string, so the result key is always present. If
            // building the JSON fails, the text is {}.
            json.put("result", result == null ? "" : result);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
