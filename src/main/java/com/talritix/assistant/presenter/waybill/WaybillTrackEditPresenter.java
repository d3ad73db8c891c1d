/*
 * Sends an edited tracking record to ConsignorModel and hands the stored record back to the view.
 * The model calls back into this presenter, which gives the view either the error message or the
 * reply data parsed into a WaybillTrackItemInfo.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SfStateFollowModify;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * 修改一条跟踪记录：各项拼成 req，返回修改后的记录交给界面。
 */
public class WaybillTrackEditPresenter implements ResponseFailureCallback, SfStateFollowModify.Callback {

    private final SfStateFollowModify.Listener view;
    private final SfStateFollowModify.Receiver model;

    public WaybillTrackEditPresenter(SfStateFollowModify.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String logId, String orderId, String logTypeKey, String logType,
                         String logTime, String description, String userVisible) {
        // These are the same keys used when adding a record, plus order_log_id, which picks the
        // record to change. Null arguments become JSON null rather than being dropped.
        String req = new RequestParams()
                .put("order_log_id", logId)
                .put("order_id", orderId)
                .put("order_log_type_key", logTypeKey)
                .put("order_log_type", logType)
                .put("log_time", logTime)
                .put("description", description)
                .put("user_visible", userVisible)
                .build();
        model.submitModifyFollow(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the text message reaches the view; the rest of the response is dropped.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(WaybillTrackItemInfo.objectFromData(response.getData()));
    }
}
