/*
 * Connects a YouZanLoginCallbacks.Listener view to a new ApiModelImpl. onStart passes this object
 * to the model as its callback, and the reply comes back through the two ResponseFailureCallback
 * methods. onResponse sends the response's errmsg to view.onError. onResponseFailed parses the
 * response data with MallModel.parse and sends the result to view.onLogin.
 */
package com.talritix.manager.presenter5;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import com.talritix.manager.youzan.callback.YouZanLoginCallbacks;
import com.talritix.manager.model.impl.ApiModelImpl;

public class QueryPresenterImpl implements ResponseFailureCallback, YouZanLoginCallbacks.Loader {

    private YouZanLoginCallbacks.Callback model;
    private YouZanLoginCallbacks.Listener view;

    public QueryPresenterImpl(YouZanLoginCallbacks.Listener view) {
        this.view = view;
        this.model = new ApiModelImpl();
    }

    @Override
    public void onStart() {
        model.onResponse(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLogin(MallModel.parse(response.getData()));
    }
}
