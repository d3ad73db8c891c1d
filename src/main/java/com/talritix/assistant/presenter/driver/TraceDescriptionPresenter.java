/*
 * Records why an order in a batch was not signed, through DriverRemoteModel. The batch id and
 * order link id are always sent, and the description only when it is non-empty. The reply's error
 * message is then passed to onFailure or onSuccess.
 */
package com.talritix.assistant.presenter.driver;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.UnsignOrderContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class TraceDescriptionPresenter  implements UnsignOrderContract.Callback2{
    UnsignOrderContract.ResultCallback view;
    UnsignOrderContract.Request2 model;

    public TraceDescriptionPresenter(UnsignOrderContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, String od_link_id, String description) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("od_link_id", od_link_id);
        // A null or empty description leaves the key out, so the body then holds only the two ids.
        if (!TextUtils.isEmpty(description)) {
            params.put("description", description);
        }
        // 异步请求数据
        model.submitUnsignOrder(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Only errmsg reaches the view; the reply's data is not examined.
                view.onSuccess(mmResponse.getErrmsg());
            }
        });
    }
}
