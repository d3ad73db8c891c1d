package com.talritix.manager.presenter.finance;

import android.content.Context;

import com.talritix.manager.finance.PayHistoryApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.FinanceModelImpl;

import java.util.ArrayList;

public class FilterPresenter implements PayHistoryApi.PayHistoryExportCallback, ListFlagCallback {

    private Context context;
    private PayHistoryApi.PayHistoryCallback view;
    private PayHistoryApi.PayHistoryRequest model;

    public FilterPresenter(Context context, PayHistoryApi.PayHistoryCallback view) {
        this.context = context;
        this.view = view;
        this.model = new FinanceModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void export(String type, String operateTime, String payTime, String batchNum, String driverName, String carNumber, String startStation, int pageNum, int count) {
        model.request(type, operateTime, payTime, batchNum, driverName, carNumber, startStation, pageNum, count, this);
    }

    @Override
    public void onItems(ArrayList items, boolean isLastPage) {
        view.onSuccess(items, isLastPage);
    }
}
