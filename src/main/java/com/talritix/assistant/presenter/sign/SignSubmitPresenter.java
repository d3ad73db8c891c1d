/*
 * Submits a sign action for a list of waybills, with signer name, phone, time and photo, through
 * ConsignorModel and judges the outcome from the parsed SignResponseModel. Whichever callback
 * method fires, handleSignResult parses the data and treats the call as successful only when
 * successIds is non-empty and failedDetail is null or empty. Success posts a SignBusEvent on RxBus
 * and then calls view.onResponse. Any other result reaches view.onResponseFailed with errMsg
 * copied from the response.
 */
package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.sign.SignContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class SignSubmitPresenter implements SignContract.SignCallback {

    private final SignContract.SignRequestCallback model;
    private final SignContract.SignListener view;

    public SignSubmitPresenter(SignContract.SignListener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    private void handleSignResult(MMResponse response) {
        SignResponseModel signResponseModel = GsonProvider.getGson().fromJson(response.getData(), SignResponseModel.class);

        // A partial result is reported as a failure, and the view receives the model with both
        // lists intact. For example, three waybills with two in successIds and one in failedDetail
        // count as a failure.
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
            // A null parse, such as from empty data, still yields a non-null model so the view can
            // read errMsg.
            signResponseModel = new SignResponseModel();
            signResponseModel.errMsg = response.getErrmsg();
            view.onResponseFailed(signResponseModel);
        }
    }

    @Override
    public void sign(ArrayList<WaybillInfo> waybillInfos, String signRealName, String signTel, String signTime, String signPhoto, boolean isSameName) {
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

        model.sign(waybillInfos, signRealName,signTel, signTime, signPhoto, isSameName, responseCallback);
    }
}
