/*
 * Requests a count from the abnormal model via loadDelivery and passes the reply to the view as a
 * String through onSuccess, or as a message through onFailure.
 */
package com.talritix.manager.presenter2;

import com.talritix.manager.callback.common.CommonCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class DeliveryPresenter implements CommonCallbacks.Presenter, ValueCallback2 {

    private CommonCallbacks.Model model;
    private CommonCallbacks.View view;

    public DeliveryPresenter(CommonCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void loadDelivery() {
        model.getAbnormalNum(this);
    }

    @Override
    public void onValue(Object object) {
        // The cast needs a String or null; any other type throws ClassCastException.
        view.onSuccess((String) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
