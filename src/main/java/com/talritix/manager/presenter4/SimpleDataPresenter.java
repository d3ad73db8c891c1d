/*
 * Loads shunting data for a load view. onError(method) asks OrderPushApiImpl to load with the
 * given method. The model reports back through onComplete, which calls the view's onStart, or
 * through onMessage, which shows the error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingLoadContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class SimpleDataPresenter implements ShuntingLoadContract.LoadCallback, TextCallback {
    private Context context;
    private ShuntingLoadContract.LoadView view;
    private ShuntingLoadContract.LoadPresenter model;

    public SimpleDataPresenter(Context context, ShuntingLoadContract.LoadView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onComplete() {
        view.onStart();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String method) {
        // Passing this routes the model's outcome to onComplete or onMessage above.
        model.loadShunting(method, this);
    }
}
