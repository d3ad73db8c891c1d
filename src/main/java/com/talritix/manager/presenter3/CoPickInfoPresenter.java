/*
 * Loads pick information for one waybill. onLoad passes the waybill id to the model, with this
 * presenter as the callback. The answer comes back through onValue, cast to MMCoPickInfo for the
 * view, or through onMessage as error text.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoPickInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.CoPickCallbacks;

public class CoPickInfoPresenter implements CoPickCallbacks.Loader, ValueCallback2 {
    private Context context;

    private CoPickCallbacks.Listener view;

    private OrderModelImpl model;

    public CoPickInfoPresenter(Context context, CoPickCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A result of any other type makes this cast throw ClassCastException before the view is
        // reached.
        MMCoPickInfo info = (MMCoPickInfo) o;
        view.onPickInfo(info);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String waybillId) {
        model.loadCoPickTemplate(waybillId, this);
    }
}
