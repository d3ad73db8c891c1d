/*
 * Runs three batch actions on sign records (settle, print pick order and cancel sign), each
 * through ConsignorModel with the list of sign master ids. Each call gets its own anonymous
 * callback tagged with an action code of 1, 2 or 3, so the view can tell which action a result
 * belongs to. On the onResponseFailed path the presenter posts a SignBusEvent on the default RxBus
 * before telling the view the action is done. On onResponse it passes the code and error message
 * to view.onActionResult.
 */
package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class SignBatchPresenter implements SignSettleContract.SignSettleCallback {

    private final SignSettleContract.SignSettleRequestCallback model;
    private final SignSettleContract.SignSettleListener view;

    public SignBatchPresenter(SignSettleContract.SignSettleListener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void settle(ArrayList<String> signMasterIds) {
        model.settle(signMasterIds, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onActionResult(1, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Code 1 marks settle. All three actions post the same bare SignBusEvent, so bus
                // subscribers cannot tell which action caused it.
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(1);
            }
        });
    }

    @Override
    public void printPickOrder(ArrayList<String> signMasterIds) {
        model.printPickOrder(signMasterIds, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // Code 2 marks the pick-order print, and code 3 below marks cancel sign. The view
                // must use the same numbering when matching results.
                view.onActionResult(2, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(2);
            }
        });
    }

    @Override
    public void cancelSign(ArrayList<String> signMasterIds) {
        model.cancelSign(signMasterIds, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onActionResult(3, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                RxBus.getDefault().post(new SignBusEvent());
                view.onActionDone(3);
            }
        });
    }
}
