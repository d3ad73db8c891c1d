/*
 * Connects a UtilCallbacks.Mode view to PayPasswordImpl: run, onError and onCancel each start a
 * model request with this presenter as the callback, and replies come back through onValue or
 * onMessage.
 */
package com.talritix.manager.presenter.impl;

import com.talritix.manager.util.UtilCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.PayPasswordImpl;

public class TransferPresenter implements UtilCallbacks.Action, ValueCallback2 {

    UtilCallbacks.Model model;
    UtilCallbacks.Mode view;

    public TransferPresenter(UtilCallbacks.Mode view) {
        this.view = view;
        model = new PayPasswordImpl();
    }

    @Override
    public void run() {
        model.onAction(this);
    }

    @Override
    public void onValue(Object object) {

        // Only a UtilCallbacks.Pair produces a view call, split into its first and second parts
        // for onMode; other values are ignored.
        if (object instanceof UtilCallbacks.Pair) {

            UtilCallbacks.Pair pair = (UtilCallbacks.Pair) object;
            view.onMode(pair.getFirst(), pair.getSecond());

        }

    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onError(String id) {
        model.onActionWithId(id, this);
    }

    @Override
    public void onCancel(String value) {
        model.onUpdate(value, this);
    }
}
