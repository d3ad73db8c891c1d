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
    public void onResult(String orderId, String comId, String typeCat, String eventTypeId,
                         String followTypeId, String canDelFlag, String rpt) {
        String req = new RequestParams()
                .put("order_id", orderId)
                .put("com_id", comId)
                .put("type_cat", typeCat)
                .put("event_type_id", eventTypeId)
                .put("follow_type_id", followTypeId)
                .put("can_del_flag", canDelFlag)
                .put("rpt", rpt)
                .build();
        model.submitModifyFollow(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(WaybillTrackItemInfo.objectFromData(response.getData()));
    }
}
