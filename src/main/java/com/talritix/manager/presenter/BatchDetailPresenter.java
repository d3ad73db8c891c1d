/*
 * Fetches the waybills of one batch through DeliveryModelImpl and forwards them to a
 * BatchDetailCallback, with the presenter itself receiving the model's result or error message.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.view.view.BatchDetailCallback;

import java.util.ArrayList;

public class BatchDetailPresenter implements BatchWaybillPresenter, ValueCallback2 {
    private BatchDetailCallback view;
    private DeliveryApi model;

    public BatchDetailPresenter(BatchDetailCallback view) {
        this.view = view;
        model = new DeliveryModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The result must be an ArrayList for the cast to succeed; the second argument is false on
        // every load from this presenter.
        view.onWaybillsLoaded((ArrayList) object, false);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadWaybills(String batch_id) {
        model.loadDeliveryById(batch_id, this);
    }
}
