/*
 * Declares contracts for reading and setting an on/off value. Action either loads the value or
 * sends a new boolean, both with a ValueCallback2. Progress and Result each expose onToggle for
 * the boolean, and Result also has empty, error and cancel outcomes.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;

public interface SwitchCallbacks {

    interface Action {
        void onAction(ValueCallback2 callback);
        void onToggleAction(boolean value, ValueCallback2 callback);
    }

    interface Progress {
        void run();
        void onToggle(boolean value);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
        void onToggle(boolean value);
        void onCancel(String message);
    }
}
