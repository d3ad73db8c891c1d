package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.CheckOfflineCoContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

/**
 * Asks the server whether offline order creation may be switched on. ApiClient hands an errno 0
 * answer to onResponseFailed, so that path is the allowed one; refusals pass only the message on.
 */
public class OfflinePresenterImpl implements CheckOfflineCoContract.View2 {
    private CheckOfflineCoContract.Callback2 view;
    private CheckOfflineCoContract.Presenter model;

    public OfflinePresenterImpl(CheckOfflineCoContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showCheckOfflineCo() {
        model.checkEnableOfflineCo(new RequestParams().build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {
                view.onCheckOfflineCoError(mm.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mm) {
                view.onCheckOfflineCoSuccess(mm);
            }
        });
    }
}
