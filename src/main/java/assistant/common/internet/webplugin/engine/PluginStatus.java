/*
 * Status codes put in a PluginResult; JsBridge reports dispatch failures with 1–3.
 */
package assistant.common.internet.webplugin.engine;

public interface PluginStatus {
    int SUCCESS = 0;
    int INVALID_SERVICE = 1;
    int INVALID_ACTION = 2;
    int EXEC_ERROR = 3;
}
