/*
 * Base callback receiving a raw MMResponse, extended by the typed callbacks.
 */
package assistant.common.internet;

public interface ResponseCallback {
    void onResponse(MMResponse response);
}
