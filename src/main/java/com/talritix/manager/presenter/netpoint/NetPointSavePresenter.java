/*
 * Saves an edited NetPoint under a uuid through the request model and relays the outcome to the
 * view. onEdited passes both values to the model. Its onResponse path forwards the response error
 * message to view.onError, and its onResponseFailed path calls view.onSuccess without reading the
 * response data.
 */
package com.talritix.manager.presenter.netpoint;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline2.LogisticsPointEdit;
import com.talritix.manager.model.entity.point.NetPoint;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class NetPointSavePresenter implements LogisticsPointEdit.EditedCallback {
    private final LogisticsPointEdit.EditResultCallback view;
    private final LogisticsPointEdit.EditListener model;

    public NetPointSavePresenter(LogisticsPointEdit.EditResultCallback view) {
        this.view = view;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onEdited(String uuid, NetPoint point) {
        // The uuid and point are handed to the model as they are, with no null or content checks
        // here.
        model.onResult(uuid, point, new ResponseFailureCallback() {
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
