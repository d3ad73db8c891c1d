package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacySevenParamCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.DataLoadView;

import java.util.ArrayList;

public class SearchPresenter implements LegacySevenParamCallback, ValueCallback2, ListFlagCallback {
    private Context context;
    private DataLoadView view;
    private OrderListener model;

    public SearchPresenter(Context context, DataLoadView view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void loadDetail() {
        model.requestDetail(this);
    }

    @Override
    public void onValue(Object object) {
        view.showDetail(object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void submit(String search_type, String order_verify_code, String car_no, String pickup_name_code, String start_time, int from, int to) {
        model.submitFullForm(search_type, order_verify_code, car_no, pickup_name_code, start_time, from, to, this);
    }

    @Override
    public void onItems(ArrayList items, boolean isLast) {
        view.showData(items);
    }

}
