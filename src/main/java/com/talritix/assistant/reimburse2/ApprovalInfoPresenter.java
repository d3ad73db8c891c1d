/*
 * Loads the audit log for one application: loadAuditLog builds a request and passes this presenter
 * as the callback. onResponseFailed parses the data into an ApprovalInfoBean and hands its appLog
 * list to the view, while onResponse passes on only the error message.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.AuditLogApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;
import com.talritix.assistant.util.RequestParams;

public class ApprovalInfoPresenter implements ResponseFailureCallback, AuditLogApi.Callback {

    private AuditLogApi.Listener view;
    AuditLogApi.ResultCallback model;

    public ApprovalInfoPresenter(AuditLogApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onLoadFailed(response.getErrmsg());

    }

    @Override
    public void loadAuditLog(String id) {
        RequestParams params = new RequestParams();
        // put returns the same RequestParams, so both keys land in one object; operation is always
        // create_expense, whatever id is given.
        params.put("operation", "create_expense").put("apply_id", id);
        model.onAuditLogResult(params.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        ApprovalInfoBean object = ApprovalInfoBean.objectFromData(response.getData());
        view.onLogListReceived(object.appLog);
    }
}
