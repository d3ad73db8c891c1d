/*
 * Uploads a batch of location points through DriverRemoteModel. The caller's JSONArray goes into
 * the body under poi, and the reply's error message is passed to onFailure or onSuccess.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.UploadPoiContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class PoiPresenter  implements UploadPoiContract.Callback2{

    UploadPoiContract.ResultCallback view;
    UploadPoiContract.Request2 model;

    public PoiPresenter(UploadPoiContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(JSONArray array) {
        RequestParams params = new RequestParams();
        // The array is passed in as given, with no size check, so an empty array is still
        // submitted.
        params.put("poi", array);
        // 异步请求数据
        model.submitUploadPoi(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Success carries only the reply's message text; no data is parsed.
                view.onSuccess(mmResponse.getErrmsg());
            }
        });
    }
}
