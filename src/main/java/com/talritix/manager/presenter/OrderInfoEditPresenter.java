/*
 * Fetches an order's editable info by order number from OrderModelImpl and shows the
 * MMOrderInfoForEdit result on a ListResultView, or shows the error text through showMessage.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderInfoForEdit;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.ListResultView;

public class OrderInfoEditPresenter implements OrderInfoPresenter, ValueCallback2 {
    private ListResultView view;
    private Context context;
    private BillingApi model;

    public OrderInfoEditPresenter(ListResultView view, Context context) {
        this.view = view;
        this.context = context;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to deliver an MMOrderInfoForEdit.
        view.showData((MMOrderInfoForEdit) object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void fetchOrderInfoForEdit(String order_num) {
        // The stored Context is passed to the model along with the order number.
        model.loadOrderForEdit(context, order_num, this);
    }
}
