/*
 * Sends a list of ids to the model's checkCdModify and turns the numeric reply into two progress
 * values for the view. Unlike its neighbours, it handles the reply with an anonymous callback
 * instead of implementing one itself, and it keeps no Context.
 */
package com.talritix.manager.presenter3;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.OrderBatchCallbacks;

import java.util.ArrayList;

public class LoadListPresenter implements OrderBatchCallbacks.Loader {
    private final OrderBatchCallbacks.Listener view;
    private final OrderBatchCallbacks.Request model;

    public LoadListPresenter(final OrderBatchCallbacks.Listener view) {
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onList(ArrayList<String> list) {
        model.checkCdModify(list, new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                // The result carries two values: the tens and the units digit
                int num = (Integer) o;
                // For example, 37 gives onProgress(3, 7) and 123 gives onProgress(12, 3). A null
                // result fails on unboxing with NullPointerException.
                view.onProgress(num/10, num%10);
            }

            @Override
            public void onMessage(String message) {
                view.onError(message);
            }
        });
    }
}
