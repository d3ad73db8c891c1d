/*
 * Declares a deprecated callback with one method that reports an error message and one that
 * signals completion.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface AccountCallback {
    void onError(String message);
    void onComplete();
}
