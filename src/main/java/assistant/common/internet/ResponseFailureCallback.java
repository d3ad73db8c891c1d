/*
 * Response callback with a separate entry for failed responses.
 */
package assistant.common.internet;

public interface ResponseFailureCallback extends ResponseCallback {
    void onResponseFailed(MMResponse response);
}
