/*
 * Loads one sign record by id through ConsignorModel and maps the response to a
 * SignInfoResponseModel for the view. A fresh anonymous callback is created per call. Its
 * onResponseFailed deserializes response data with the shared Gson instance, and its onResponse
 * reports the error message through view.onLoadFailed.
 */
package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.sign.SignInfoContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignInfoResponseModel;

public class SignInfoPresenter implements SignInfoContract.SignInfoCallback {

    private final SignInfoContract.SignInfoRequestCallback model;
    private final SignInfoContract.SignInfoListener view;

    public SignInfoPresenter(SignInfoContract.SignInfoListener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void loadSignInfo(String signId) {

        model.request(signId, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onLoadFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The parsed model is passed on without a null check, and Gson returns null for
                // null or empty data, so the view may receive null.
                SignInfoResponseModel signInfoResponseModel = GsonProvider.getGson().fromJson(response.getData(), SignInfoResponseModel.class);
                view.onResponse(signInfoResponseModel);
            }
        });
    }
}
