/*
 * Deletes a point by uuid through the request model and tells the view the result. onDeleted
 * starts the request. The model's onResponse path sends the response error message to
 * view.onError, and its onResponseFailed path calls view.onSuccess without reading any response
 * data.
 */
package com.talritix.manager.presenter.netpoint;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline2.LogisticsPointDelete;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class NetPointRemovePresenter implements LogisticsPointDelete.DeleteCallback {
    private final LogisticsPointDelete.DeleteResultCallback view;
    private final LogisticsPointDelete.DeleteListener model;

    public NetPointRemovePresenter(LogisticsPointDelete.DeleteResultCallback view) {
        this.view = view;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onDeleted(String uuid) {
        // Which view method runs depends only on which of the two callback methods the model
        // invokes.
        model.deletePoint(uuid, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess();
            }
        });
    }
}
