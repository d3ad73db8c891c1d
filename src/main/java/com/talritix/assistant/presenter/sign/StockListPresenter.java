/*
 * Runs a paged stock search through ConsignorModel and delivers a StockListResponse to the view
 * with a hasMore flag set. The search passes the page number, page size and filter Bundle along
 * with an anonymous callback. That callback's onResponseFailed hands the data to
 * StockListResponse.obtainFromJson with an rx Subscriber: onNext fills hasMore and calls
 * view.onResponse, and onError logs and reports the message. The callback's onResponse reports the
 * error message directly.
 */
package com.talritix.assistant.presenter.sign;

import android.os.Bundle;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;

import com.talritix.assistant.sign.OrderSearchContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.stock.StockListResponse;

import rx.Subscriber;

public class StockListPresenter implements OrderSearchContract.OrderSearchCallback {

    private final OrderSearchContract.OrderSearchRequestCallback model;
    private final OrderSearchContract.OrderSearchListener view;

    public StockListPresenter(OrderSearchContract.OrderSearchListener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void search(int pageNum, final int pageSize, Bundle bundle) {

        // This local is also named model and shadows the field, which is why the request below
        // goes through this.model.
        ResponseFailureCallback model = new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                StockListResponse.obtainFromJson(response.getData(), new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppConfig.log("SignListPresenterImpl", Log.getStackTraceString(e));
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // With pageSize 20, a page of 20 items sets hasMore true and a page of 19
                        // sets it false. wayBillInfos must be non-null here.
                        StockListResponse stockListResponse = (StockListResponse) o;
                        // a full page means more items may follow
                        stockListResponse.hasMore = pageSize <= stockListResponse.wayBillInfos.size();
                        view.onResponse(stockListResponse);
                    }
                });
            }
        };
        this.model.search(pageNum, pageSize, bundle, model);
    }
}
