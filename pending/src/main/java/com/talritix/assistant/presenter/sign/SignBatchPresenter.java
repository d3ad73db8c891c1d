package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;

import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * Batch actions on sign records. The codes 1, 2 and 3 passed to the view mark receive, return and
 * deliver, and each code must match on both the success and the failure path.
 */
public class SignBatchPresenter implements SignSettleContract.SignSettleCallback {

    private final SignSettleContract.SignSettleRequestCallback model;
    private final SignSettleContract.SignSettleListener view;

    public SignBatchPresenter(SignSettleContract.SignSettleListener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void receiveSigns(ArrayList<String> signMasterIds) {
        model.requestReceiveSigns(signMasterIds, new ResponseCallback() {
            @Override
            public void onFailure(MMResponse response) {
                view.onActionResult(1, response.getErrmsg());
            }

            @Override
            public void onSuccess( MMResponse response) {
                // Posted before onActionDone so that listeners refresh even if the view finishes.
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(1);
            }
        });
    }

    @Override
    public void returnSigns(ArrayList<String> signMasterIds) {
        model.requestReturnSigns(signMasterIds, new ResponseCallback() {
            @Override
            public void onFailure(MMResponse response) {
                view.onActionResult(2, response.getErrmsg());
            }

            @Override
            public void onSuccess( MMResponse response) {
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(2);
            }
        });
    }

    @Override
    public void deliverSigns(ArrayList<String> signMasterIds) {
        model.requestDeliverSigns(signMasterIds, new ResponseCallback() {
            @Override
            public void onFailure(MMResponse response) {
                view.onActionResult(3, response.getErrmsg());
            }

            @Override
            public void onSuccess( MMResponse response) {
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(3);
            }
        });
    }
}
