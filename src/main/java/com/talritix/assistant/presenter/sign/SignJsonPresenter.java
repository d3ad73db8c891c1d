/*
 * Submits a signature for one waybill as a prepared JsonObject through ConsignorModel and decides
 * success from the parsed SignResponseModel rather than from which callback fired. Both callback
 * methods call handleSignResult, which needs at least one success id and no failure details to
 * report success. Only then does it post a SignBusEvent and call view.onResponse. Otherwise the
 * view gets onResponseFailed with the response error message attached.
 */
package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.sign.SignJsonContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonObject;

public class SignJsonPresenter implements SignJsonContract.SignJsonCallback {

    private final SignJsonContract.SignJsonRequestCallback model;
    private final SignJsonContract.SignJsonListener view;

    public SignJsonPresenter(SignJsonContract.SignJsonListener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    private void handleSignResult(MMResponse response) {
        SignResponseModel signResponseModel = GsonProvider.getGson().fromJson(response.getData(), SignResponseModel.class);

        // successIds ["a"] with an empty or null failedDetail counts as success. successIds ["a"]
        // with one failedDetail entry, or an empty successIds, counts as failure.
        boolean signOk = signResponseModel != null &&
                signResponseModel.successIds != null && !signResponseModel.successIds.isEmpty()
                && (signResponseModel.failedDetail == null || signResponseModel.failedDetail.isEmpty());
        if (signOk) {
            RxBus.getDefault().post(new SignBusEvent());
            view.onResponse(signResponseModel);
        } else if (signResponseModel != null) {
            signResponseModel.errMsg = response.getErrmsg();
            view.onResponseFailed(signResponseModel);
        } else {
            // When Gson yields null, a blank SignResponseModel is created so the view still gets
            // an object carrying errMsg.
            signResponseModel = new SignResponseModel();
            signResponseModel.errMsg = response.getErrmsg();
            view.onResponseFailed(signResponseModel);
        }
    }

    @Override
    public void sign(String waybillId, JsonObject signJson, boolean isSameName) {
        ResponseFailureCallback responseCallback = new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                handleSignResult(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                handleSignResult(response);
            }
        };

        model.sign(waybillId, signJson, isSameName, responseCallback);
    }
}
