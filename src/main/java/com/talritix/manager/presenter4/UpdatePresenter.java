/*
 * Closes an entry for a close view. onError(editKey) asks OrderPushApiImpl to close using that
 * key. The model reports back through onComplete, which calls the view's onSuccess, or through
 * onMessage, which shows the error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingCloseContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class UpdatePresenter implements ShuntingCloseContract.CloseCallback, TextCallback {
    private Context context;
    private ShuntingCloseContract.CloseView view;
    private ShuntingCloseContract.ClosePresenter model;

    public UpdatePresenter(Context context, ShuntingCloseContract.CloseView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onComplete() {
        view.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String editKey) {
        // Passing this makes onComplete or onMessage receive the model's outcome.
        model.close(editKey, this);
    }
}
