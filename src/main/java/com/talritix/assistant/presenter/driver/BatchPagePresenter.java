/*
 * Loads one page of past job batches through DriverRemoteModel. The type and paging values are
 * sent exactly as the caller supplies them. onResponse passes the error message to onFailure.
 * onResponseFailed parses the data into a BatchInfoList for onSuccess.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.HistoryJobContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.driver.BatchInfoList;
import com.talritix.assistant.util.RequestParams;

public class BatchPagePresenter  implements HistoryJobContract.Callback2{

    HistoryJobContract.ResultCallback view;
    HistoryJobContract.Request2 model;

    public BatchPagePresenter(HistoryJobContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String type, String page_num, String page_size) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // page_num and page_size arrive already as strings and are forwarded without checks or
        // conversion, so the caller owns their format.
        params.put("page_num", page_num);
        params.put("page_size", page_size);
        // 异步请求数据
        model.submitHistoryJob(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // No has-more flag is derived here, unlike the CRM list presenters; the view
                // receives the parsed list object, possibly null, and decides itself.
                BatchInfoList info = GsonProvider.getGson().fromJson(mmResponse.getData(), BatchInfoList.class);
                view.onSuccess(info);
            }
        });
    }
}
