/*
 * Fetches one car's details. onError(carId) is the entry point: it asks OrderPushApiImpl for that
 * car. The model replies through onValue with the detail or through onMessage with an error text,
 * and both are forwarded to the view.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.CarDetailContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCarDetail;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class CarDetailPresenter implements CarDetailContract.CarDetailCallback, ValueCallback2 {
    private Context context;
    private CarDetailContract.CarDetailView view;
    private CarDetailContract.CarDetailPresenter model;

    public CarDetailPresenter(Context context, CarDetailContract.CarDetailView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onValue(Object result) {
        // The cast requires the model to deliver an MMCarDetail; any other type throws
        // ClassCastException here.
        view.showDetail((MMCarDetail) result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String carId) {
        model.loadCarDetail(carId, this);
    }
}
