/*
 * Reads and sets an on/off setting through the collection model and tells the view. run fetches
 * the current state and maps it to a boolean for view.onToggle. onToggle sends the new state to
 * the model, then reports view.onEmpty on success or view.onCancel with the message on failure.
 */
package com.talritix.manager.presenter.payment;

import com.talritix.manager.payment.SwitchCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MkCollectionModelImpl;

public class SwitchPresenter implements SwitchCallbacks.Progress {

    private final SwitchCallbacks.Result view;
    private final SwitchCallbacks.Action model;

    public SwitchPresenter(SwitchCallbacks.Result view) {
        this.view = view;
        this.model = new MkCollectionModelImpl();
    }

    @Override
    public void run() {
        model.onAction(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // Only the String "1" counts as on. Any other value, such as "0", null or a
                // non-String, shows as off.
                view.onToggle(value instanceof String && "1".equals(value));
            }

            @Override
            public void onMessage(String message) {
                view.onError(message);
            }
        });
    }

    @Override
    public void onToggle(boolean enable) {
        model.onToggleAction(enable, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // The model's returned value is ignored; success is signalled to the view with no
                // data.
                view.onEmpty();
            }

            @Override
            public void onMessage(String message) {
                view.onCancel(message);
            }
        });
    }
}
