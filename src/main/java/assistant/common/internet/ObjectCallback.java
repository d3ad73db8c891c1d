/*
 * Response callback that also delivers one parsed object.
 */
package assistant.common.internet;

public interface ObjectCallback extends ResponseCallback {
    void onObject(Object object);
}
