/*
 * Forwards a stock list query to a ConsignorModel with an anonymous callback. The reply data is
 * then handed to an RxJava Subscriber, which turns it into a StockListResponse for the view. Parse
 * errors reach the view through the same showError method as server errors.
 */
package com.talritix.assistant.presenter.stock;

import android.os.Bundle;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;

import com.talritix.assistant.contract.stock.StockContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.stock.StockListResponse;

import rx.Subscriber;

/**
 * 库存运单列表：筛选条件交给模型，结果解析成 StockListResponse 交给界面。
 */
public class ApplyPresenterImpl implements StockContract.ResultCallback {

    private final StockContract.StockListView view;
    private final StockContract.DetailCallback model;

    public ApplyPresenterImpl(StockContract.StockListView view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(int whichSelect, int whichOper, Bundle select) {
        model.onDetailResult(whichSelect, whichOper, select, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.showError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // obtainFromJson reports its result through onNext or onError and does not return
                // it.
                StockListResponse.obtainFromJson(response.getData(), new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The full stack trace is logged under this class tag. The view gets only
                        // the exception message, which Throwable allows to be null.
                        AppConfig.log("ApplyPresenterImpl", Log.getStackTraceString(e));
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber supplies a plain Object, so it is cast here. A value
                        // of any other type would throw ClassCastException.
                        view.showStockList((StockListResponse) o);
                    }
                });
            }
        });
    }
}
