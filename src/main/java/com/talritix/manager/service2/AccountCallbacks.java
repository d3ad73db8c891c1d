/*
 * Declares an Action taking a username and type with no reply hook, and a Result for an untyped
 * success value or an error.
 */
package com.talritix.manager.service2;

public interface AccountCallbacks {

    interface Action {
        void onAction(String username, String type);
    }

    interface Result {
        void onSuccess(Object message);
        void onError(String message);
    }
}
