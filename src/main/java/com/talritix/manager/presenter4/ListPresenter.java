/*
 * Pages through drivers for a driver list view. onSuccess passes the verify status, car type and
 * length, city, list type, search text, flag and offset unchanged to OrderPushApiImpl. The model
 * returns a page through onItems or an error text through onMessage.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.DriverListContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class ListPresenter implements DriverListContract.DriverListCallback, ListFlagCallback {
    private Context context;
    private DriverListContract.DriverListView view;
    private DriverListContract.DriverListPresenter model;

    public ListPresenter(Context context, DriverListContract.DriverListView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String verifyStatus, String carType, String carLength,
                          String cityId, String listType, String search, int flag, int offset) {
        model.loadDrivers(verifyStatus, carType, carLength, cityId, listType, search, flag, offset, this);
    }

    @Override
    public void onItems(ArrayList list, boolean isEmpty) {
        // The boolean arrives as isEmpty and is handed to showList as it is, so the view decides
        // how to treat an empty result.
        view.showList(list, isEmpty);
    }
}
